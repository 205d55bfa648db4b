/*
 * Handles tphere, which pulls one named online player to the in-game sender's current location.
 * Only players can use it, and they need operator status together with the ees.tp permission. Any
 * argument count other than one produces at most a message.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandTphere implements CommandExecutor {

  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	// An unmatched label returns true, so Bukkit shows no usage text, unlike a false return.
	if (!commandLabel.equalsIgnoreCase("tphere")) {
	  return true;
	  
	  } if (!(sender instanceof Player)) {
	  sender.sendMessage(ChatColor.RED + "You must be in-game!");
	  return true;
	}

	Player player = (Player) sender;

	if (args.length == 0) {
	  if (sender.isOp() && player.hasPermission("ees.tp")) {
		player.sendMessage(ChatColor.DARK_RED + "Too little arguments");
	    player.sendMessage(ChatColor.DARK_RED + "Use /tphere [target]");
	  } else {
	    player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName()
		    + ", You do not have enough permissions to do this.");

	    return true;
	  }
	}

	if (args.length == 1) {
	  if (sender.isOp() && player.hasPermission("ees.tp")) {
		OfflinePlayer oplayer = Bukkit.getOfflinePlayer(args[0]);
		if (oplayer == null) {
		  sender.sendMessage(ChatColor.RED + "There is no such player!");
		  return true;
		}
		// The online lookup decides the outcome, so a known but offline name stops here with the
		// same message as an unknown one.
		Player targetPlayer = player.getServer().getPlayer(args[0]);
		if (targetPlayer == null) {
		  sender.sendMessage(ChatColor.RED + "There is no such player!");
		  return true;
		}
		// Movement runs toward the sender: the named player is moved and the sender stays.
		Location l = player.getLocation();

		player.sendMessage(ChatColor.GREEN + "Teleporting... Please wait.");

		targetPlayer.teleport(l);
	  } else {
		player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName()
			+ ", You do not have enough permissions to do this.");
	  }
	}

	// Reached for zero arguments with permission and for two or more arguments, which are accepted
	// without effect.
	return true;
  }
}
