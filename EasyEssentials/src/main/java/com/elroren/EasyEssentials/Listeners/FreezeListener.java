/*
 * Cancels the move event of any player whose key is in the freeze command's static map, so the
 * server holds them where the move began.
 */
package com.elroren.EasyEssentials.Listeners;

import com.elroren.EasyEssentials.EasyEssentials;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandFreeze;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Stops a frozen player from moving.
 */
public class FreezeListener implements Listener {
	public EasyEssentials plugin;

	public FreezeListener(EasyEssentials instance) {
		plugin = instance;
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		if (commandFreeze.hashmap.containsKey(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
}
