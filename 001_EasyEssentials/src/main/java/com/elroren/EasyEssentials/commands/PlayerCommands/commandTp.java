package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandTp implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("tp")) {
			if(!(sender instanceof Player)) {
				if(args.length == 0) {
					sender.sendMessage(ChatColor.RED + "Too little arguments!");
					sender.sendMessage(ChatColor.DARK_RED + "Use /tp <player> <target>");
					return true;
				} else if(args.length == 1){
					sender.sendMessage(ChatColor.RED + "When you are not a player, you can't tp to another!");
					return true;
				} else if(args.length ==2){
					Player targetPlayer = Bukkit.getPlayer(args[0]);
					Player targetPlayer1 = Bukkit.getPlayer(args[1]);
					Location targetPlayer1Location = targetPlayer1.getLocation();
					sender.sendMessage(ChatColor.GREEN + "Teleported " + targetPlayer.getDisplayName() + " to " + targetPlayer1.getDisplayName());
					targetPlayer.sendMessage(ChatColor.GREEN + "Teleported " + targetPlayer.getDisplayName() + " to " + targetPlayer1.getDisplayName());
					targetPlayer1.sendMessage(ChatColor.GREEN + "Teleported " + targetPlayer.getDisplayName() + " to " + targetPlayer1.getDisplayName());
					targetPlayer.teleport(targetPlayer1Location);
					return true;
				}
			}
			
			Player player = (Player) sender;
			
			if(args.length == 0) {
				if(sender.isOp() || player.hasPermission("ees.tp")) {
					player.sendMessage(ChatColor.DARK_RED + "Too little arguments");
					player.sendMessage(ChatColor.DARK_RED + "Use /tp <target>");
					return true;
				} else {
					player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
					return true;
				}
			} else if(args.length == 1) {
				if(sender.isOp() || player.hasPermission("ees.tp")) {
					//Uses <sender>.getServer() to find the player. The target player.
					Player targetPlayer = player.getServer().getPlayer(args[0]);
					
					//If the target player is online in the server, teleport the player who sent the command to the player.
					if(targetPlayer != null) {
						//Uses our target player as a Player object to "find" said player's location.
						Location targetPlayerLocation = targetPlayer.getLocation();
						
						player.sendMessage(ChatColor.GREEN + "Teleporting... Please wait.");
						player.teleport(targetPlayerLocation);
						return true;
					}
				} else {
					player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
					return true;
				}
			} else if(args.length ==2){
				if(sender.isOp() || player.hasPermission("ees.tp")) {
					Player targetPlayer = player.getServer().getPlayer(args[0]);
					Player targetPlayer1 = player.getServer().getPlayer(args[1]);
					Location targetPlayer1Location = targetPlayer1.getLocation();

					sender.sendMessage(ChatColor.GREEN + "Teleported " + targetPlayer.getDisplayName() + " to " + targetPlayer1.getDisplayName());
					targetPlayer.sendMessage(ChatColor.GREEN + "Teleported " + targetPlayer.getDisplayName() + " to " + targetPlayer1.getDisplayName());
					targetPlayer1.sendMessage(ChatColor.GREEN + "Teleported " + targetPlayer.getDisplayName() + " to " + targetPlayer1.getDisplayName());
					targetPlayer.teleport(targetPlayer1Location);
					return true;
				} else {
					player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
					return true;
				}
			} else if(args.length > 2) {
				return false;

			}
			return true;
		}
		return false;
	}

}
