/*
 * Replies only to the sender with the value of the plugin's static version field, after the usual
 * permission-or-op check; any other command name gets false so the server can show that command's
 * own usage.
 */
package com.elroren.EasyEssentials.commands.Chat;

import com.elroren.EasyEssentials.EasyEssentials;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Tells the sender the plug-in's version.
 */
public class commandEESVersion implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("eesv")) {
			if (!sender.hasPermission("ees.eesv") && !sender.isOp()) {
				sender.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			sender.sendMessage(ChatColor.GREEN + "EasyEssentials version " + EasyEssentials.version);
			return true;
		}
		return false;
	}
}
