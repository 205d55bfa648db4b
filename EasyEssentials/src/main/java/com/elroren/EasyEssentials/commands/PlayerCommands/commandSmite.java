/*
 * Strikes lightning either at the block the sender player looks at, scanning up to 1000 blocks
 * with only air seen through, or at one named online player's location; the console must name a
 * player. It needs op or ees.smite, and more than one argument gets the usage.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandSmite implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("smite")) {
			if (!sender.isOp() && !sender.hasPermission("ees.smite")) {
				sender.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			if (args.length == 0) {
				if (!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You must be a player!");
					return true;
				}
				Player player = (Player) sender;
				player.getWorld().strikeLightning(player.getTargetBlock(null, 1000).getLocation());
				player.sendMessage(ChatColor.GRAY + "Lightning struck the block you were looking at!");
			} else if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(ChatColor.RED + "There is no such player!");
					return true;
				}
				// Only the sender is told; the struck player gets no message.
				target.getWorld().strikeLightning(target.getLocation());
				sender.sendMessage(ChatColor.GRAY + "Smote " + target.getName() + "!");
			} else {
				sender.sendMessage(ChatColor.RED + "Usage: /smite [player]");
			}
		}
		// True on every path, so the server's own usage is never printed.
		return true;
	}
}
