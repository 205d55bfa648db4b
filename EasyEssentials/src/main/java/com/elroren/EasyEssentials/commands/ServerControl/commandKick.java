/*
 * Kicks one online player by name with an optional reason built from the remaining words, then
 * tells the whole server who was kicked and why. Any sender may use it with op or ees.kick.
 */
package com.elroren.EasyEssentials.commands.ServerControl;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandKick implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("kick")) {
			if (!sender.isOp() && !sender.hasPermission("ees.kick")) {
				sender.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Usage: /kick <player> [reason]");
				return true;
			}
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				sender.sendMessage(ChatColor.RED + "There is no such player!");
				return true;
			}
			// Example: '/kick Foo Spam now' gives args [Foo, Spam, now]; copyOfRange(args, 1, 3)
			// keeps [Spam, now], joined to 'Spam now'. With only a name, the fixed default text is
			// used.
			String reason = args.length > 1 ? String.join(" ", Arrays.copyOfRange(args, 1, args.length)) : "Kicked from the server.";
			target.kickPlayer(reason);
			Bukkit.broadcastMessage(ChatColor.GRAY + target.getName() + " was kicked: " + reason);
		}
		return true;
	}
}
