// Stand-in for the Bukkit host: a player known by name, online or not.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
}
