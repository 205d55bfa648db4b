// Stand-in for the Bukkit host: a block set on fire by a player, or by spreading fire (no player);
// cancelling it undoes it.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockIgniteEvent extends BlockEvent {
	private final Player player;

	public BlockIgniteEvent(Block block, Player player) {
		super(block);
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
