// Stand-in for the Bukkit host: a player's inventory with the helmet and chestplate slots.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
	private ItemStack helmet;
	private ItemStack chestplate;

	public PlayerInventory(Player holder) {
		super(holder);
	}

	/** Null when the slot is empty. */
	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = empty(helmet) ? null : helmet;
		changed("helmet " + this.helmet);
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = empty(chestplate) ? null : chestplate;
		changed("chestplate " + this.chestplate);
	}

	private static boolean empty(ItemStack item) {
		return item == null || item.getType() == Material.AIR;
	}
}
