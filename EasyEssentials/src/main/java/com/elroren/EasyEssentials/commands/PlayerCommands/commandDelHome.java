/*
 * Deletes the sender's saved home from the plugin config when they run delhome with no arguments.
 * A home is stored at "homes." plus the player's name, and that same path is checked, cleared and
 * then written to disk.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import com.elroren.EasyEssentials.EasyEssentials;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandDelHome implements CommandExecutor{
	public EasyEssentials plugin;

	public commandDelHome(EasyEssentials s) {
		plugin = s;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {		
		if(cmd.getName().equalsIgnoreCase("delhome")){
			Player player;
			if(!(sender instanceof Player)){
				sender.sendMessage(ChatColor.RED + "You need to be in-game to delete your home");
				return true;
			}
			player = (Player)sender;

			// Senders without op or the "ees.delhome" node get no reply.
			if (player.isOp()||player.hasPermission("ees.delhome") ){
				if(args.length!=0)
				{
					// Any argument at all returns false, so Bukkit prints the usage text and
					// nothing is deleted.
					return false;
				}
				else
				{    
					if(plugin.getConfig().contains("homes."+player.getName()))
					{
						// Setting the path to null removes it from the loaded config. saveConfig
						// then writes the file so the removal outlasts a restart.
						plugin.getConfig().set("homes."+player.getName(), null);
						plugin.saveConfig();
						player.sendMessage(ChatColor.GREEN+"The home has been removed.");
					}                          
					else
					{
						player.sendMessage(ChatColor.RED+"Home not found.");
						return true;
					}
				}
			}
		}
		return true;
	}
}
