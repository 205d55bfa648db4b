/*
 * Toggles a frozen mark on players for the freeze command, using the public static map as the
 * shared state: a key that is present means frozen, and each run flips it. Only players with op or
 * the "ees.god" node may use the command. They can target themselves with no argument or a named
 * online player with one. Targeting another player also makes the sender announce the change in
 * public chat.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import com.elroren.EasyEssentials.EasyEssentials;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandFreeze implements CommandExecutor{
	
	/**
	 * The field is static, so each new instance replaces the reference seen by every instance.
	 */
	public static EasyEssentials plugin;

	public commandFreeze(EasyEssentials instance) {
        plugin = instance;
    }
	
	/**
	 * Only the key set carries meaning. The stored value is always the executor that did the
	 * freeze.
	 */
	public static HashMap<Player, commandFreeze> hashmap = new HashMap<Player, commandFreeze>();
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p, tP;
		if(sender instanceof Player){
			if (!(sender instanceof Player)){
				tP = sender.getServer().getPlayer(args[0]);
				if (hashmap.containsKey(tP)){
					hashmap.remove(tP);
					((Player) sender).chat(ChatColor.AQUA + "I just unfroze " + ChatColor.RED + tP + ChatColor.AQUA + "!");
					sender.sendMessage(ChatColor.RED + "Unfroze " + tP.getDisplayName());
					return true;
				}
				else{
					hashmap.put(tP, this);
					((Player) sender).chat(ChatColor.AQUA + "I just froze " + ChatColor.RED + tP + ChatColor.AQUA + "!");
					sender.sendMessage(ChatColor.GREEN + "Froze " + tP.getDisplayName());
					return true;
				}
			}
			else{
				p = (Player)sender;
				if (!p.hasPermission("ees.god") && !p.isOp()){
					p.sendMessage( ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this."); 
					return true;
				}
				else{
					// With no argument the sender toggles their own mark, and only they are told.
					if (args.length == 0){
						if (hashmap.containsKey(p)){
							hashmap.remove(p);
							p.sendMessage(ChatColor.RED + "Unfroze yourself");
							return true;
						}
						else{
							hashmap.put(p, this);
							p.sendMessage(ChatColor.GREEN + "Froze yourself");
							return true;
						}
					}
					if (args.length == 1){
						tP = p.getServer().getPlayer(args[0]);
						if (tP == null){
							p.sendMessage(ChatColor.RED + "There is no such player!");
							return true;
						}
						if (hashmap.containsKey(tP)){
							hashmap.remove(tP);
							// chat sends the line as if the sender had typed it, so other players
							// see it. sendMessage then gives the sender a private confirmation.
							p.chat(ChatColor.AQUA + "I just unfroze " + ChatColor.RED + tP.getDisplayName() + ChatColor.AQUA + "!");
							p.sendMessage(ChatColor.RED + "Unfroze " + tP.getDisplayName());
							return true;
						}
						else{
							hashmap.put(tP, this);
							p.chat(ChatColor.AQUA + "I just froze " + ChatColor.RED + tP.getDisplayName() + ChatColor.AQUA + "!");
							p.sendMessage(ChatColor.GREEN + "Froze " + tP.getDisplayName());
							return true;
						}
					}
				}
			}
		}
		// Console senders and players giving two or more arguments end here, so Bukkit shows the
		// usage text.
		return false;
	}
}
