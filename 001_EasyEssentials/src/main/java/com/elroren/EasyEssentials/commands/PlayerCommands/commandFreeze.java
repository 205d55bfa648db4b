package com.elroren.EasyEssentials.commands.PlayerCommands;

import com.elroren.EasyEssentials.EasyEssentials;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandFreeze implements CommandExecutor {
	
	public static EasyEssentials plugin;
	
	public commandFreeze(EasyEssentials instance) {
		plugin = instance;
	}
	
	public static HashMap<Player, commandFreeze> hashmap = new HashMap<Player, commandFreeze>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(sender instanceof Player) {
			if(!(sender instanceof Player)) {
				Player targetPlayer = sender.getServer().getPlayer(args[0]);
				if(!hashmap.containsKey(targetPlayer)) {
					hashmap.put(targetPlayer, this);
					sender.sendMessage(ChatColor.GREEN + "Froze " + targetPlayer.getDisplayName());
					return true;
				} else {
					hashmap.remove(targetPlayer);
					sender.sendMessage(ChatColor.RED + "Unfroze " + targetPlayer.getDisplayName());
					return true;
				}
			} else {
				Player player = (Player) sender;
				if(player.hasPermission("ees.god") || player.isOp()) {
					if(args.length == 0) {
						if(!hashmap.containsKey(player)) {
							hashmap.put(player, this);
							player.sendMessage(ChatColor.GREEN + "Froze yourself");
							return true;
						} else {
							hashmap.remove(player);
							player.sendMessage(ChatColor.RED + "Unfroze yourself");
							return true;
						}
						
					} else if(args.length == 1) {
						
						Player targetPlayer = player.getServer().getPlayer(args[0]);
						if(!hashmap.containsKey(targetPlayer)) {
							hashmap.put(targetPlayer, this);
							player.sendMessage(ChatColor.GREEN + "Froze " + targetPlayer.getDisplayName());
							return true;
						} else {
							hashmap.remove(targetPlayer);
							player.sendMessage(ChatColor.RED + "Unfroze " + targetPlayer.getDisplayName());
							return true;
						}
						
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
