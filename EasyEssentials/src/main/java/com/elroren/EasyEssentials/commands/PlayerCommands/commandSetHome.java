/*
 * Saves an in-game player's current position, facing and world name under homes.<player name> in
 * the plugin's configuration, then writes the file and reloads it. The sender must be an operator
 * and also hold ees.sethome. Exactly one argument is refused with an argument-count message, and
 * any other count, including none, sets the home.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import com.elroren.EasyEssentials.EasyEssentials;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandSetHome implements CommandExecutor { 
	public EasyEssentials plugin;
	/**
	 * Keeps the plugin to reach its configuration.
	 */
	public commandSetHome(EasyEssentials s) {
		plugin = s;
	}
	
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { 
		if(cmd.getName().equalsIgnoreCase("sethome")) {
			
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "You can't set homes if your the console!!");
			return true;
		}
		
        Player player = (Player) sender;
        
         // Both conditions must hold, so an operator without the permission node is also refused.
         if((sender.isOp() && player.hasPermission("ees.sethome"))) {
			
			if(args.length == 1) {
				player.sendMessage(ChatColor.RED + "Invalid amount of arguments.");
			}
			
			else {
			// Starts a fresh section at this path, and the six keys below fill it.
			plugin.getConfig().createSection("homes." + player.getName());
			plugin.getConfig().set("homes." + player.getName() + "." + "x", player.getLocation().getX());
			plugin.getConfig().set("homes." + player.getName() + "." + "y", player.getLocation().getY());
			plugin.getConfig().set("homes." + player.getName() + "." + "z", player.getLocation().getZ());
			plugin.getConfig().set("homes." + player.getName() + "." + "pitch", player.getLocation().getPitch());
			plugin.getConfig().set("homes." + player.getName() + "." + "yaw", player.getLocation().getYaw());
			plugin.getConfig().set("homes." + player.getName() + "." + "world", player.getWorld().getName());		
			// Saving and then reloading writes the new values to disk and reads the file back into
			// memory.
			plugin.saveConfig();
			plugin.reloadConfig();
			player.sendMessage(ChatColor.GREEN + "Your home has been set, use /home to go home anytime.");
			}
			return true;
		}
		else {
			    player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
		}

				
				}						
        // Console senders return earlier; refused players and other command names end here with
        // false, which also prints the usage text.
        return false;
    }
}
