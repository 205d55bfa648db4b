// Stand-in for the Bukkit host: an entity with health; at 0 it dies.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class LivingEntity extends Entity {
	private double health = 20;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public double getHealth() {
		return health;
	}

	/**
	 * 20 for every type here; Bukkit's depends on the mob, such as 10 for a cow.
	 */
	public double getMaxHealth() {
		return 20;
	}

	public void setHealth(double health) {
		if (health < 0 || health > getMaxHealth()) {
			throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
		}
		boolean dies = health == 0 && this.health > 0;
		this.health = health;
		getServer().log(getName() + " health " + health);
		if (dies) {
			getServer().getPluginManager().callEvent(new EntityDeathEvent(this));
			getServer().log(getName() + " died");
			if (!(this instanceof Player)) {
				remove();
			}
		}
	}

	/** Fires EntityDamageEvent first; a cancelled one leaves the health as it is. */
	public void damage(double amount) {
		if (getServer().getPluginManager().callEvent(new EntityDamageEvent(this, amount)).isCancelled()) {
			getServer().log(getName() + " took no damage");
		} else {
			setHealth(Math.max(0, health - amount));
		}
	}
}
