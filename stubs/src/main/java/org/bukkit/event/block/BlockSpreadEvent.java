// Stand-in for the Bukkit host: fire burning a block away or spreading into it; cancelling it stops it.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockSpreadEvent extends BlockEvent {
	public BlockSpreadEvent(Block block) {
		super(block);
	}
}
