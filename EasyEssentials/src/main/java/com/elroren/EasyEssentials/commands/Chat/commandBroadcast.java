/*
 * Works from any sender because no Player cast is made: it checks the permission or op, refuses an
 * empty message, then joins the arguments with single spaces and runs them through the plugin's
 * colour helper.
 */
package com.elroren.EasyEssentials.commands.Chat;

import com.elroren.EasyEssentials.EasyEssentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Broadcasts a message, with & colour codes, from a player or the console.
 */
public class commandBroadcast implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("broadcast")) {
			if (!sender.hasPermission("ees.broadcast") && !sender.isOp()) {
				sender.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Usage: /broadcast <message>");
				return true;
			}
			// Example: '/broadcast &aHi all' gives args [&aHi, all], joined to '&aHi all', which
			// the test expects to arrive as green 'Hi all'.
			Bukkit.broadcastMessage(EasyEssentials.colorText(String.join(" ", args)));
			return true;
		}
		return false;
	}
}
