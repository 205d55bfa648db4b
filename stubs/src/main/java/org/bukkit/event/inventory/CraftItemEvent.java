// Stand-in for the Bukkit host: a player crafts an item; cancelling it keeps the item out of the inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent extends Event {
	private final Player player;
	private final ItemStack item;

	public CraftItemEvent(Player player, ItemStack item) {
		this.player = player;
		this.item = item;
	}

	public Player getWhoClicked() {
		return player;
	}

	public ItemStack getCurrentItem() {
		return item;
	}
}
