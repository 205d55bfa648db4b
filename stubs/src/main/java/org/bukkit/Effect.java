// Stand-in for the Bukkit host: visual effects a world can play.
package org.bukkit;

public enum Effect {
	SMOKE
}
