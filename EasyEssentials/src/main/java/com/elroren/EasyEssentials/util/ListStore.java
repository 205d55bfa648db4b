/*
 * Declares a class with no fields or methods.
 */
package com.elroren.EasyEssentials.util;

public class ListStore {
}
