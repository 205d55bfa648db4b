/*
 * Teleports a player to the location stored for them in the shared static
 * EasyEssentials.deathLocations map, then removes that entry so each stored location can be used
 * only once.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import com.elroren.EasyEssentials.EasyEssentials;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandBack implements CommandExecutor {
	
	public EasyEssentials plugin;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("back")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You can't go back if your the console!!");
				return true;
			}
			
			Player player = (Player) sender;
			// Keys are Player objects. With no entry the player is told they have been nowhere,
			// and the method still returns true.
			if(EasyEssentials.deathLocations.containsKey(player)) {
				Location l = EasyEssentials.deathLocations.get(player);
				player.teleport(l);
				EasyEssentials.deathLocations.remove(player);
				sender.sendMessage(ChatColor.GREEN + "You have been teleported back.");
			} else {
				sender.sendMessage(ChatColor.RED + "You have been nowhere.");
			}
		}
		return true;
	}
	

}
