// Stand-in for the Bukkit host: fire burning a block away or spreading into it; cancelling it stops it.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockBurnEvent extends BlockEvent {
	public BlockBurnEvent(Block block) {
		super(block);
	}
}
