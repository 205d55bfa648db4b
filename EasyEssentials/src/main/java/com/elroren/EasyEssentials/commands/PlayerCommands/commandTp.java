/*
 * Handles the tp command, which moves one online player to another player's current location. The
 * kind of sender decides the branch. The console must name both the player to move and the
 * destination player. An in-game sender needs operator status plus the ees.tp permission, and can
 * either go to a named player or move one named player to another. Names are resolved against
 * online players only, and a miss stops with a message before anything moves.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandTp implements CommandExecutor {
 
 /**
  * Returns false for an unmatched label or more than two arguments, which lets Bukkit show the
  * command's usage text. Every other outcome is reported by message and returns true.
  */
 public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
   if(commandLabel.equalsIgnoreCase("tp")){
	   
	   // The console has no location of its own, so it can only move one named player to another,
	   // and exactly two arguments are needed.
	   if(!(sender instanceof Player)){
		   if(args.length == 0){
			   // Too little arguments
			   sender.sendMessage(ChatColor.RED + "Too little arguments!");
			   sender.sendMessage(ChatColor.DARK_RED + "Use /tp <player> <target>");
			   return true;
		   }else if(args.length == 1){
			   // The console has no location to teleport anyone to itself
			   sender.sendMessage(ChatColor.RED + "When you are not a player, you can't tp to another!");
			   return true;
		   }else if(args.length == 2){
			   // Run teleport action
			   Player targetPlayer = Bukkit.getPlayer(args[0]);
			   Player destinationPlayer = Bukkit.getPlayer(args[1]);
			   if(targetPlayer == null || destinationPlayer == null){
				   sender.sendMessage(ChatColor.RED + "Player not found.");
				   return true;
			   }
			   // The destination is read before the three notices go out, and the teleport uses
			   // that captured position.
			   Location destination = destinationPlayer.getLocation();
			   
			   sender.sendMessage(ChatColor.GREEN + "Teleported " + targetPlayer.getDisplayName() + " to " + destinationPlayer.getDisplayName());
			   targetPlayer.sendMessage(ChatColor.GREEN + "Teleported " + targetPlayer.getDisplayName() + " to " + destinationPlayer.getDisplayName());
			   destinationPlayer.sendMessage(ChatColor.GREEN + "Teleported " + targetPlayer.getDisplayName() + " to " + destinationPlayer.getDisplayName());
			   
			   targetPlayer.teleport(destination);
			   return true;
		   }else{
			   // Too many arguments
			   return false;
		   }
	   }
	   // From here on the sender is known to be a Player, so the cast cannot fail.
	   Player player = (Player) sender;
	   if(args.length == 0){
		   // Both checks must pass: an operator without ees.tp, or a holder of ees.tp who is not
		   // an operator, gets the refusal. With permission, the usage lines are sent and control
		   // drops to the final return true.
		   if(sender.isOp() && player.hasPermission("ees.tp")){
			   // Too little arguments
			   player.sendMessage(ChatColor.DARK_RED + "Too little arguments");
			   player.sendMessage(ChatColor.DARK_RED + "Use /tp <target>");
		   }else{
			   player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() +", You do not have enough permissions to do this.");
		    return true;
		   }
	   }else if(args.length == 1){
		   // Run teleport action
		   if(sender.isOp() && player.hasPermission("ees.tp")){
			   // With one argument the sender is the one moved, so /tp <name> places the sender at
			   // that player's position.
			   Player targetPlayer = player.getServer().getPlayer(args[0]);
			   if(targetPlayer == null){
				   player.sendMessage(ChatColor.RED + "Player not found.");
				   return true;
			   }
			   Location l = targetPlayer.getLocation();
			   
			   player.sendMessage(ChatColor.GREEN + "Teleporting... Please wait.");
			   
			   player.teleport(l);	   
		   }else{
			   player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() +", You do not have enough permissions to do this.");
			   return true;
		   }
	   }else if(args.length == 2){
		   if(sender.isOp() && player.hasPermission("ees.tp")){
		   // Run teleport action
		   Player targetPlayer = player.getServer().getPlayer(args[0]);
		   // With two arguments the first named player is moved to the second, and the sender
		   // stays put unless named.
		   Player destinationPlayer = player.getServer().getPlayer(args[1]);
		   if(targetPlayer == null || destinationPlayer == null){
			   sender.sendMessage(ChatColor.RED + "Player not found.");
			   return true;
		   }
		   
		   Location destination = destinationPlayer.getLocation();
		   
		   sender.sendMessage(ChatColor.GREEN + "Teleported " + targetPlayer.getDisplayName() + " to " + destinationPlayer.getDisplayName());
		   targetPlayer.sendMessage(ChatColor.GREEN + "Teleported " + targetPlayer.getDisplayName() + " to " + destinationPlayer.getDisplayName());
		   destinationPlayer.sendMessage(ChatColor.GREEN + "Teleported " + targetPlayer.getDisplayName() + " to " + destinationPlayer.getDisplayName());
		   
		   targetPlayer.teleport(destination);
		  }else{
			  sender.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() +", You do not have enough permissions to do this.");
			  return true;
		  }
	   }else if(args.length > 2){
		   // Too many arguments
		   return false;
	   }
	   return true;
   }else{
	   return false;
   }
 }
}
