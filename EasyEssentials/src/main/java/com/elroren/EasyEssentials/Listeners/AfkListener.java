/*
 * Runs on every player move event and checks whether the mover is a key in the static map that
 * /afk fills; if so, it removes the entry and tells the whole server.
 */
package com.elroren.EasyEssentials.Listeners;

import com.elroren.EasyEssentials.EasyEssentials;
import com.elroren.EasyEssentials.commands.Chat.commandAfk;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Ends a player's AFK state as soon as they move.
 */
public class AfkListener implements Listener {
	public EasyEssentials plugin;

	public AfkListener(EasyEssentials instance) {
		plugin = instance;
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		// Only the first move after going AFK finds an entry, so later moves send nothing and do
		// no work.
		if (commandAfk.hashmap.containsKey(player)) {
			commandAfk.hashmap.remove(player);
			Bukkit.broadcastMessage(ChatColor.GRAY + player.getName() + " is no longer AFK");
		}
	}
}
