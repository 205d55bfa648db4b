// Stand-in for the Bukkit host: a mob that attacks.
package org.bukkit.entity;

import org.bukkit.Location;

public class Monster extends LivingEntity {
	public Monster(EntityType type, Location location) {
		super(type, location);
	}
}
