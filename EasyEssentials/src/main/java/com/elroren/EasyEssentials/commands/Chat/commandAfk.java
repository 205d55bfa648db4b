/*
 * Keeps the AFK players as keys of a static map that AfkListener also reads and clears, so the
 * state is shared between the command and the listener. The command adds or removes the sender on
 * each use, and a move ends the state from the listener side; both ways of leaving send the same
 * broadcast. Console senders are refused before the map is touched.
 */
package com.elroren.EasyEssentials.commands.Chat;

import com.elroren.EasyEssentials.EasyEssentials;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Toggles the sender's AFK state and tells the server.
 */
public class commandAfk implements CommandExecutor {
	/**
	 * Static, so the last instance built sets it for every instance.
	 */
	public static EasyEssentials plugin;

	public commandAfk(EasyEssentials instance) {
		plugin = instance;
	}

	/**
	 * Keyed by the Player object; the value is the executor that added the entry, and nothing here
	 * reads it back.
	 */
	public static HashMap<Player, commandAfk> hashmap = new HashMap<Player, commandAfk>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("afk")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player!");
				return true;
			}
			Player player = (Player) sender;
			if (!player.hasPermission("ees.afk") && !player.isOp()) {
				player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			if (hashmap.containsKey(player)) {
				hashmap.remove(player);
				Bukkit.broadcastMessage(ChatColor.GRAY + player.getName() + " is no longer AFK");
			} else {
				hashmap.put(player, this);
				Bukkit.broadcastMessage(ChatColor.GRAY + player.getName() + " is now AFK");
			}
			return true;
		}
		return false;
	}
}
