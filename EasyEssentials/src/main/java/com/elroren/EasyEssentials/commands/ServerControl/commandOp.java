/*
 * Gives op to one named online player. A console sender skips the permission check but must name
 * someone; a player needs op or ees.op. Any argument count other than one, an unknown name, or a
 * target who is already op ends with a message and no change.
 */
package com.elroren.EasyEssentials.commands.ServerControl;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandOp implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("op")) {
			// The console's no-argument case gets its own reply here; two or more arguments fall
			// through to the usage check below.
			if (!(sender instanceof Player)) {
				if (args.length == 0) {
					sender.sendMessage("You can't op yourself in the console!");
					return true;
				}
			} else if (!sender.isOp() && !sender.hasPermission("ees.op")) {
				sender.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			if (args.length != 1) {
				sender.sendMessage(ChatColor.RED + "Usage: /op <player>");
				return true;
			}
			Player targetPlayer = Bukkit.getPlayer(args[0]);
			if (targetPlayer == null) {
				sender.sendMessage(ChatColor.RED + "There is no such player!");
				return true;
			}
			if (targetPlayer.isOp()) {
				sender.sendMessage(ChatColor.RED + "That person is already an op!");
				return true;
			}
			targetPlayer.setOp(true);
			targetPlayer.sendMessage(ChatColor.YELLOW + "You are now op!");
			Bukkit.broadcastMessage(ChatColor.GRAY + targetPlayer.getDisplayName() + ChatColor.GRAY + " is now op!");
		}
		return true;
	}
}
