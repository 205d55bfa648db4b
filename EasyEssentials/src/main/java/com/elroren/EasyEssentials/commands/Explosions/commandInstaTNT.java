/*
 * Toggles the boolean "explosions.instatnt" in the plugin's config for a player who has the
 * "ees.instatnt" permission or is op, then saves and reloads the config so the new value is
 * written out and read back. Only a bare /instatnt with no arguments changes anything, and a
 * console sender falls through to false.
 */
package com.elroren.EasyEssentials.commands.Explosions;

import com.elroren.EasyEssentials.EasyEssentials;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandInstaTNT implements CommandExecutor {
	
	public EasyEssentials plugin;
	
	public commandInstaTNT(EasyEssentials instance) {
		this.plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			if(cmd.getName().equalsIgnoreCase("instatnt")) {
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You must be a player!");
					return true;
				}
				
				Player player = (Player) sender;
				// Op status alone is enough, even without the permission node.
				if(player.hasPermission("ees.instatnt") || player.isOp()) {
					if(args.length == 0) {
						// getBoolean yields false when the key is absent, so a missing setting
						// counts as off and the first use turns it on.
						if(plugin.getConfig().getBoolean("explosions.instatnt") == false) {
							plugin.getConfig().set("explosions.instatnt", true);
							plugin.saveConfig();
							plugin.reloadConfig();
							player.sendMessage(ChatColor.GREEN + "Insta-TNT enabled");
							return true;
						}
						if(plugin.getConfig().getBoolean("explosions.instatnt") == true) {
							plugin.getConfig().set("explosions.instatnt", false);
							player.sendMessage(ChatColor.GREEN + "Insta-TNT disabled");
							plugin.saveConfig();
							plugin.reloadConfig();
							return true;
						} else {
							return false;
						}
					} else {
						return false;
					}
				} else {
					player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
					return true;
				}
			
			}
		}
		return false;
	}

}
