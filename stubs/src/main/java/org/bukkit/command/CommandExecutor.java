// Stand-in for the Bukkit host: what runs a command; returning false asks the host to send its usage.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
