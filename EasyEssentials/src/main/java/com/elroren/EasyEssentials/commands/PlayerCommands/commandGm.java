/*
 * Changes game modes for the sender or for a named online player, choosing the mode from the first
 * letter of the first argument: "a" for adventure, "c" for creative, "s" for survival. The console
 * must name a target player, while in game the sender needs op or "ees.gm". With no argument, the
 * sender flips between survival and creative. When a target is named, its mode is first toggled
 * between survival and creative and then overwritten when the letter matches, so the letter
 * decides the final mode.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class commandGm extends JavaPlugin implements CommandExecutor {

	public static commandGm gm;

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Matched against the typed label, so only "/gm" itself reaches this code.
		if(commandLabel.equalsIgnoreCase("gm")) {
			if(!(sender instanceof Player)) {
				// Console input needs both a mode letter and a player name, for example "gm c
				// Steve".
				if(args.length < 2) {
					sender.sendMessage(ChatColor.RED + "/gm [a/c/s] {player}");
					return true;
				}
				Player targetPlayer = sender.getServer().getPlayer(args[1]);
				if(targetPlayer == null) {
					sender.sendMessage(ChatColor.RED + "There is no such player!");
					return true;
				}
				// Trace for "gm a Steve" with Steve in survival: the toggle sets creative, the
				// sender is told CREATIVE, and Steve gets a gray creative notice; the letter
				// branch then sets adventure and Steve also gets a green adventure notice.
				if(targetPlayer.getGameMode().equals(GameMode.SURVIVAL)) {
					targetPlayer.setGameMode(GameMode.CREATIVE);
					sender.sendMessage("Changed gamemode of " + targetPlayer.getDisplayName() + " to CREATIVE");
					targetPlayer.sendMessage(ChatColor.GRAY + "Switched to Creative Mode");
				} 
				else if(targetPlayer.getGameMode().equals(GameMode.CREATIVE)) {
					targetPlayer.setGameMode(GameMode.SURVIVAL);
					sender.sendMessage("Changed gamemode of " + targetPlayer.getDisplayName() + " to SURVIVAL");
					targetPlayer.sendMessage(ChatColor.GRAY + "Switched to Survival Mode");
				}
				
				// startsWith is case-sensitive, so "A" matches no branch, and a letter that
				// matches none leaves the toggled mode in place.
				if(args[0].startsWith("a")) {
					targetPlayer.setGameMode(GameMode.ADVENTURE);
					targetPlayer.sendMessage(ChatColor.GREEN + "Switched to Adventure Mode");
					return true;
				}else if (args[0].startsWith("c")) {
					targetPlayer.setGameMode(GameMode.CREATIVE);
					targetPlayer.sendMessage(ChatColor.GREEN + "Switched to Creative Mode");
					return true;
				}else if (args[0].startsWith("s")) {
					targetPlayer.setGameMode(GameMode.SURVIVAL);
					targetPlayer.sendMessage(ChatColor.GREEN + "Switched to Survival Mode");
					return true;
				}
				return true;

			}
			Player player = (Player) sender;
			if(sender.isOp() || player.hasPermission("ees.gm")) {
					if(args.length == 0) {
						// Any mode other than survival, adventure included, switches to survival.
						if(player.getGameMode().equals(GameMode.SURVIVAL)) {
							player.setGameMode(GameMode.CREATIVE);
							player.sendMessage(ChatColor.GREEN + "Switched to Creative Mode");
							return true;
						}
						else {
							player.setGameMode(GameMode.SURVIVAL);
							player.sendMessage(ChatColor.GREEN + "Switched to Survival Mode");
							return true;
						}
					}
					// A single argument that starts with none of the three letters falls through
					// to the end and returns true with no message.
					if(args.length == 1) {
						if(args[0].startsWith("a")) {
							player.setGameMode(GameMode.ADVENTURE);
							player.sendMessage(ChatColor.GREEN + "Switched to Adventure Mode");
							return true;
						}
						else if(args[0].startsWith("c")) {
							player.setGameMode(GameMode.CREATIVE);
							player.sendMessage(ChatColor.GREEN + "Switched to Creative Mode");
							return true;
						}
						else if (args[0].startsWith("s")) {
							player.setGameMode(GameMode.SURVIVAL);
							player.sendMessage(ChatColor.GREEN + "Switched to Survival Mode");
							return true;
						}
					}

					if(args.length == 2) {
						// A null result means no online player matched the name, and nothing is
						// changed.
						Player targetPlayer = player.getServer().getPlayer(args[1]);
						if(targetPlayer == null) {
							player.sendMessage(ChatColor.RED + "There is no such player!");
							return true;
						}
						if(targetPlayer.getGameMode().equals(GameMode.SURVIVAL)) {
							targetPlayer.setGameMode(GameMode.CREATIVE);
							player.sendMessage("Changed gamemode of " + targetPlayer.getDisplayName() + " to CREATIVE");
							targetPlayer.sendMessage(ChatColor.GRAY + "Switched to Creative Mode");
						} 
						else if(targetPlayer.getGameMode().equals(GameMode.CREATIVE)) {
							targetPlayer.setGameMode(GameMode.SURVIVAL);
							player.sendMessage("Changed gamemode of " + targetPlayer.getDisplayName() + " to SURVIVAL");
							targetPlayer.sendMessage(ChatColor.GRAY + "Switched to Survival Mode");
						}
						
						if(args[0].startsWith("a")) {
							targetPlayer.setGameMode(GameMode.ADVENTURE);
							targetPlayer.sendMessage(ChatColor.GREEN + "Switched to Adventure Mode");
							return true;
						}else if (args[0].startsWith("c")) {
							targetPlayer.setGameMode(GameMode.CREATIVE);
							targetPlayer.sendMessage(ChatColor.GREEN + "Switched to Creative Mode");
							return true;
						}else if (args[0].startsWith("s")) {
							targetPlayer.setGameMode(GameMode.SURVIVAL);
							targetPlayer.sendMessage(ChatColor.GREEN + "Switched to Survival Mode");
							return true;
						}
					}

					// Three or more arguments change nothing and only print the syntax.
					if(args.length > 2) {
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Proper Syntax:");
						player.sendMessage(ChatColor.RED + "/gm [a/c/s] {player}");
						return true;
					}
			}

			else {
				// Players without op or the permission get only this message.
				player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
			}
		}
		// Every path in this method returns true, so Bukkit never shows the command's usage text
		// for it.
		return true;
		
	}
}
