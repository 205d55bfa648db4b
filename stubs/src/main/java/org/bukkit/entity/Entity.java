// Stand-in for the Bukkit host: something in the world with an id and a place.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;

/**
 * Keeps an entity's id, type and its own copy of its location; remove takes it out of the world's
 * live list only the first time.
 */
public class Entity {
	private final int id;
	private final EntityType type;
	protected Location location;
	private boolean removed;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
		this.id = getServer().nextEntityId();
	}

	public int getEntityId() {
		return id;
	}

	public EntityType getType() {
		return type;
	}

	public String getName() {
		return type.getName() + "#" + id;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Server getServer() {
		return getWorld().getServer();
	}

	/** A new Location each call. */
	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		getServer().log(getName() + " now at " + location);
		return true;
	}

	/** What is in the box around this entity, without it. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity other : getWorld().getEntities()) {
			Location at = other.location;
			if (other != this && Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
					&& Math.abs(at.getZ() - location.getZ()) <= z) {
				near.add(other);
			}
		}
		return near;
	}

	public boolean isValid() {
		return !removed;
	}

	public void remove() {
		if (!removed) {
			removed = true;
			getWorld().getEntities().remove(this);
			getServer().log(getName() + " removed");
		}
	}
}
