// Stand-in for the Bukkit host: whoever sends a command, a player or the console.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean isOp();

	boolean hasPermission(String node);

	Server getServer();
}
