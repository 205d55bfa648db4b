/*
 * Shows an online player's IP address, game mode and block coordinates, answering the lookup
 * label. Non-player senders such as the console get the details without a permission check, while
 * players need operator status or ees.lookup. Both paths resolve the name with getOfflinePlayer
 * and then require the target to be online through getPlayer. No argument gives a usage hint, and
 * two or more arguments send nothing. Every path returns true, so Bukkit never prints its own
 * usage text.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import java.net.InetSocketAddress;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandLookup implements CommandExecutor {
	
	
	 public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		 if(commandLabel.equalsIgnoreCase("lookup")) {
			 
			 // Non-player senders handle everything in this branch and never reach the cast to
			 // Player below.
			 if(!(sender instanceof Player)) {
				 // The ternary keeps args[0] from being read when there are no arguments.
				 final OfflinePlayer oplayer = args.length > 0 ? Bukkit.getOfflinePlayer(args[0]) : null;
					if (args.length > 0 && oplayer == null) { 
						sender.sendMessage(ChatColor.RED + "There is no such player!");
						return true;
					}
			            if(args.length == 0) {
			 		sender.sendMessage(ChatColor.DARK_RED + "Too little arguments");
			 		sender.sendMessage(ChatColor.DARK_RED + "Use /lookup [target]");
			 	}
			 	
			 	else if (args.length == 1) {
			 		// getPlayer needs the target online, so an offline name that passed the check
			 		// above is rejected here.
			 		final Player targetPlayer = sender.getServer().getPlayer(args[0]);
			 		if (targetPlayer == null) {
			 			sender.sendMessage(ChatColor.RED + "There is no such player!");
			 			return true;
			 		}
			 		
			 		final Location loc = targetPlayer.getLocation();
			    // The address is printed through InetSocketAddress's toString, so the message
			    // carries the host and port.
			    final InetSocketAddress ip = targetPlayer.getAddress();
			    
			    sender.sendMessage(ChatColor.GREEN + "[ " + args[0] + "'s info ]");
			    sender.sendMessage(ChatColor.GREEN + "IP: " + ip);
			    sender.sendMessage(ChatColor.GREEN + "Current Game Mode: " + targetPlayer.getGameMode());
			    sender.sendMessage(ChatColor.GREEN + "Location: X: " + loc.getBlockX() + ", Y: "+ loc.getBlockY()+ ", Z: "+ loc.getBlockZ());

	     	}
					return true;
			 }
			 		 	
					 // Only player senders reach this point, so the cast holds.
					 Player player = (Player) sender;
					 final OfflinePlayer oplayer = args.length > 0 ? Bukkit.getOfflinePlayer(args[0]) : null;
						if (args.length > 0 && oplayer == null) {
							sender.sendMessage(ChatColor.RED + "There is no such player!");
							return true;
						}
			 	if (args.length == 0) {
			 		
			 		if(!(sender.isOp()) && !(player.hasPermission("ees.lookup"))) {
				        player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				        	return true;
			 		}
			 		player.sendMessage(ChatColor.DARK_RED + "Too little arguments");
			 		player.sendMessage(ChatColor.DARK_RED + "Use /lookup [target]");
			 	}
			 	
			 	// The permission check is repeated inside each argument-count branch, so a player
			 	// who gives two or more names gets no reply at all, whatever their permission.
			 	if (args.length == 1) {
			 		if(!(sender.isOp()) && !(player.hasPermission("ees.lookup"))) {
			        player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
			        	return true;
			 		}
			 		final Player targetPlayer = player.getServer().getPlayer(args[0]);
			 		if (targetPlayer == null) {
			 			player.sendMessage(ChatColor.RED + "There is no such player!");
			 			return true;
			 		}
			 		
			 		final Location loc = targetPlayer.getLocation();
			    final InetSocketAddress ip = targetPlayer.getAddress();
			    
			    player.sendMessage(ChatColor.GREEN + "[ " + args[0] + "'s info ]");
			    player.sendMessage(ChatColor.GREEN + "IP: " + ip);
			    player.sendMessage(ChatColor.GREEN + "Current Game Mode: " + targetPlayer.getGameMode());
			    player.sendMessage(ChatColor.GREEN + "Location: X: " + loc.getBlockX() + ", Y: "+ loc.getBlockY()+ ", Z: "+ loc.getBlockZ());

	     	}	 	
					return true;
		 }
		 else {
			 return true;
		 }		 
	
	 }
}
