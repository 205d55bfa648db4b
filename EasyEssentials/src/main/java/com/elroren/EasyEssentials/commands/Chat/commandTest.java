/*
 * Replies to the sender with a fixed green line after the ees.test permission-or-op check; any
 * sender type works, and another command name gets false.
 */
package com.elroren.EasyEssentials.commands.Chat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Answers the sender that the plug-in is working.
 */
public class commandTest implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("test")) {
			if (!sender.hasPermission("ees.test") && !sender.isOp()) {
				sender.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			sender.sendMessage(ChatColor.GREEN + "EasyEssentials is working!");
			return true;
		}
		return false;
	}
}
