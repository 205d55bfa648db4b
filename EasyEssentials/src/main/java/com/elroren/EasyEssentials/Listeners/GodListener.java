/*
 * Handles every entity damage event, whatever the cause, and cancels it when the damaged entity is
 * a player listed in the god command's static map; mobs and other entities take damage as usual.
 */
package com.elroren.EasyEssentials.Listeners;

import com.elroren.EasyEssentials.EasyEssentials;
import com.elroren.EasyEssentials.commands.PlayerCommands.commandGod;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Cancels all damage to a player who is in god mode.
 */
public class GodListener implements Listener {
	public EasyEssentials plugin;

	public GodListener(EasyEssentials instance) {
		plugin = instance;
	}

	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player && commandGod.hashmap.containsKey(e.getEntity())) {
			e.setCancelled(true);
		}
	}
}
