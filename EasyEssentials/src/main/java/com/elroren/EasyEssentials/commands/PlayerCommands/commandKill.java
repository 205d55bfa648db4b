package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Kills the sender or a named online player by setting their health to 0.
 */
public class commandKill implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {

		//Check if the command label is either "kill" or "k".
		if(commandLabel.equalsIgnoreCase("kill") || commandLabel.equalsIgnoreCase("k")) {
			// The console skips the permission check and may only kill a named player. With two or
			// more arguments nothing happens.
			if(!(sender instanceof Player)) {
				if(args.length == 0) {
					sender.sendMessage("You can't kill yourself in the console!");
				} else if(args.length == 1){
					// getPlayer only finds online players, so null means nobody online matched.
					Player targetPlayer = sender.getServer().getPlayer(args[0]);
					if(targetPlayer == null) {
						sender.sendMessage(ChatColor.RED + "There is no such player!");
						return true;
					}

					targetPlayer.setHealth(0.0);
					targetPlayer.sendMessage(ChatColor.RED + "You have been killed!");
				}
				return true;
			}

			Player player = (Player) sender;
			
			//If the user is neither op nor has the permission, DON'T let the user run the command.
			if(!sender.isOp() && !player.hasPermission("ees.kill")) {
				player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}

			//If the command has no argument...
			if(args.length == 0) {

				// With no argument, the sender kills themself.
				player.setHealth(0.0);

				//Notify the player he was killed.
				player.sendMessage(ChatColor.RED + "You have been killed!");

			//If the command has 1 argument...
			} else if (args.length == 1) {

				//Look up the target player on this server by name.
				Player targetPlayer = player.getServer().getPlayer(args[0]);
				if(targetPlayer == null) {
					player.sendMessage(ChatColor.RED + "There is no such player!");
					return true;
				}

				targetPlayer.setHealth(0.0);

				targetPlayer.sendMessage(ChatColor.RED + "You have been killed!");

			}
		}
		return true;
	}

}
