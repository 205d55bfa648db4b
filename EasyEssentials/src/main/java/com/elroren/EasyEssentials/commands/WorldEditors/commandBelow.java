package com.elroren.EasyEssentials.commands.WorldEditors;

/**
 * /below: /above for the block under the player's feet.
 */
public class commandBelow extends commandAbove {
	public commandBelow() {
		// An offset of -1 is the block under the feet: feet at y 65 set y 64.
		super("below", -1, "under your feet");
	}
}
