/*
 * Toggles a god flag for the sending player, or for a named online player, by adding or removing
 * them in a shared static map, and tells the affected players which way it went. The sender must
 * be a player with the ees.god permission or operator status. With no argument the sender toggles
 * themself, and switching it on also fills their food level. With one argument an online target is
 * toggled, and any other argument count falls through to return false.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import com.elroren.EasyEssentials.EasyEssentials;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandGod implements CommandExecutor {
	
    /**
     * Static, so every instance sees the plugin passed to the most recent constructor call.
     */
    public static EasyEssentials plugin;
    public commandGod(final EasyEssentials instance) {
        commandGod.plugin = instance;
    }
    /**
     * Keyed by Player; membership alone means god mode is on, and the value is only the executor
     * that added the entry.
     */
    public static HashMap<Player, commandGod> hashmap = new HashMap<Player, commandGod>();
		
      
        @Override
        public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
    		// Non-player senders and other command names skip straight to the final return false.
    		if ( (sender instanceof Player) && (cmd.getName().equalsIgnoreCase("god"))){
    		if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "You must be a player!");
                return true;
            }
            final Player player = (Player)sender;
            if (!player.hasPermission("ees.god") && !player.isOp()) {
                player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
                return true;
            }
            if (args.length == 0) {
                if (!hashmap.containsKey(player)) {
                    hashmap.put(player, this);
                    // Only the self-toggle path sets the food level, and only when switching on;
                    // 20 is a full food bar.
                    player.setFoodLevel(20);
                    player.sendMessage(ChatColor.GREEN + "God mode enabled");
                    return true;
                }
                hashmap.remove(player);
                player.sendMessage(ChatColor.RED + "God mode disabled");
                return true;
            }
            else if (args.length == 1) {
            	
            	// The target must also be found by getPlayer, that is, be online, or the sender
            	// gets the "no such player" message.
            	final OfflinePlayer oplayer = Bukkit.getOfflinePlayer(args[0]);
            	final Player targetPlayer = player.getServer().getPlayer(args[0]);
            	
            	if (oplayer == null || targetPlayer == null) {
                    sender.sendMessage(ChatColor.RED + "There is no such player");
                    return true;
                }
            	
                if (!hashmap.containsKey(targetPlayer)) {
                    hashmap.put(targetPlayer, this);
                    targetPlayer.sendMessage(ChatColor.GREEN + "God Mode activated");
                    player.sendMessage(ChatColor.GREEN + "God Mode activated for " + targetPlayer.getDisplayName());
                    return true;
                }
                
                hashmap.remove(targetPlayer);
                targetPlayer.sendMessage(ChatColor.RED + "God Mode deactivated");
                player.sendMessage(ChatColor.RED + "God Mode deactivated for " + targetPlayer.getDisplayName());
                return true;
            	}
            	}
			// Returning false makes Bukkit print the command's usage text.
			return false;
        }
}
