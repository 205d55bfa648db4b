// Stand-in for the Bukkit host: a dead player comes back; the host moves them to the respawn location.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
	private Location respawnLocation;
	private final boolean bedSpawn;

	public PlayerRespawnEvent(Player player, Location respawnLocation, boolean bedSpawn) {
		super(player);
		this.respawnLocation = respawnLocation;
		this.bedSpawn = bedSpawn;
	}

	public Location getRespawnLocation() {
		return respawnLocation;
	}

	/**
	 * Null passes here; Bukkit rejects it.
	 */
	public void setRespawnLocation(Location respawnLocation) {
		this.respawnLocation = respawnLocation;
	}

	public boolean isBedSpawn() {
		return bedSpawn;
	}
}
