/*
 * Removes operator status from the sender or from a named online player, then tells that player
 * and broadcasts the change to the server. Console senders must name a target. Player senders must
 * first pass a permission check, and they may deop themselves by giving no argument. Every path
 * returns true, so Bukkit never shows the usage text for this command.
 */
package com.elroren.EasyEssentials.commands.ServerControl;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandDeop implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("deop")) {
			// In the console branch there is no self to deop, so a target name is required, and
			// two or more arguments are ignored without any message.
			if (sender instanceof Player == false) {
				if (args.length == 0) {
					sender.sendMessage("You can't deop yourself in the console!");
					return true;
				} else if (args.length == 1) {
					Player targetPlayer = sender.getServer().getPlayer(args[0]);
					if (targetPlayer == null) {
						sender.sendMessage(ChatColor.RED + "There is no such player!");
						return true;
					} else if (targetPlayer.isOp() == false) {
						sender.sendMessage(ChatColor.RED + "That person is not an op!");
						return true;
					} else {
						targetPlayer.setOp(false);
						targetPlayer.sendMessage(ChatColor.YELLOW + "You have been deopped!");
						Bukkit.broadcastMessage(
								ChatColor.GRAY + targetPlayer.getDisplayName() + ChatColor.GRAY + " has been deopped!");
						return true;
					}
				} else {
					return true;
				}
			} else {
				Player player = (Player) sender;
				// A player is refused only when both operator status and ees.deop are missing, so
				// either one is enough to continue.
				if (sender.isOp() == false && player.hasPermission("ees.deop") == false) {
					player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName()
							+ ", You do not have enough permissions to do this.");
					return true;
				} else {
					// With no argument the sender deops themself, even if they hold only the
					// permission and were not an op.
					if (args.length == 0) {
						player.setOp(false);
						player.sendMessage(ChatColor.YELLOW + "You have been deopped!");
						Bukkit.broadcastMessage(ChatColor.GRAY + player.getDisplayName() + " has been deopped!");
						return true;
					} else if (args.length == 1) {
						// Naming another player needs the ees.deop node itself, so an op without
						// that node is refused here.
						if (player.isOp() == true && player.hasPermission("ees.deop") == false) {
							player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName()
									+ ", You do not have enough permissions to do this.");
							return true;
						}
						Player targetPlayer = player.getServer().getPlayer(args[0]);
						if (targetPlayer == null) {
							player.sendMessage(ChatColor.RED + "There is no such player!");
							return true;
						} else if (targetPlayer.isOp() == false) {
							player.sendMessage(ChatColor.RED + "That person is not an op!");
							return true;
						} else {
							targetPlayer.setOp(false);
							targetPlayer.sendMessage(ChatColor.YELLOW + "You have been deopped!");
							Bukkit.broadcastMessage(
									ChatColor.GRAY + targetPlayer.getDisplayName() + ChatColor.GRAY + " has been deopped!");
							return true;
						}
					}
				}

			}
		}

		return true;
	}
}
