/*
 * Requires a player sender, the ees.me permission or op, and at least one word; it then broadcasts
 * a star, the sender's display name and the words joined with single spaces.
 */
package com.elroren.EasyEssentials.commands.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Broadcasts an action of the sender as "* name action".
 */
public class commandMe implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("me")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player!");
				return true;
			}
			Player player = (Player) sender;
			if (!player.hasPermission("ees.me") && !player.isOp()) {
				player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED + "Usage: /me <action>");
				return true;
			}
			// Uses the display name, so a nickname set by /nick shows here; '/me waves' becomes '*
			// <display name> waves'.
			Bukkit.broadcastMessage("* " + player.getDisplayName() + " " + String.join(" ", args));
			return true;
		}
		return false;
	}
}
