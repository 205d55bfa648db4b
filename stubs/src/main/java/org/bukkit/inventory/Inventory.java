// Stand-in for the Bukkit host: a player's 36 slots, filled in order up to each material's stack size.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Inventory {
	protected final Player holder;
	private final ItemStack[] contents = new ItemStack[36];

	protected Inventory(Player holder) {
		this.holder = holder;
	}

	/** Returns what did not fit, by the index of the item given. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			Material type = items[i].getType();
			int amount = items[i].getAmount();
			// Empty slots before a partial stack fill first; Bukkit fills partial stacks first.
			for (int slot = 0; slot < contents.length && amount > 0; slot++) {
				if (contents[slot] == null) {
					contents[slot] = new ItemStack(type, 0);
				}
				if (contents[slot].getType() == type) {
					int moved = Math.min(amount, type.getMaxStackSize() - contents[slot].getAmount());
					contents[slot].setAmount(contents[slot].getAmount() + moved);
					amount -= moved;
				}
			}
			if (amount > 0) {
				left.put(i, new ItemStack(type, amount));
			}
			changed("+ " + (items[i].getAmount() - amount) + " " + type);
		}
		return left;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void clear() {
		Arrays.fill(contents, null);
		changed("cleared");
	}

	protected void changed(String what) {
		holder.getServer().log(holder.getName() + " inventory " + what);
	}
}
