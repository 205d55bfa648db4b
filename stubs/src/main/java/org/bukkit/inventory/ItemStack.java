// Stand-in for the Bukkit host: a stack of one material.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Identity equality here, unlike Bukkit's equals.
 */
public class ItemStack {
	private final Material type;
	private int amount;

	public ItemStack(Material type) {
		this(type, 1);
	}

	/** A null material throws, as the host's does. */
	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
		type.getId();
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return amount + " " + type;
	}
}
