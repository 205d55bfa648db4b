// Stand-in for the Bukkit host: the flat world "world". Solid at y 64 and below (grass on top, bedrock
// at 0), air above unless set; it keeps its entities, time and weather, and prints every change.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class World {
	private final Server server;
	private final String name;
	private final Map<List<Integer>, Material> changed = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private long time;
	private boolean storm;
	private boolean thundering;

	public World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	/** A new Location each call. */
	public Location getSpawnLocation() {
		return new Location(this, 0.5, 65, 0.5);
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public Material getType(int x, int y, int z) {
		Material type = changed.get(List.of(x, y, z));
		if (type != null) {
			return type;
		}
		return y == 0 ? Material.BEDROCK : y == 64 ? Material.GRASS : y > 0 && y < 64 ? Material.DIRT : Material.AIR;
	}

	public void setType(int x, int y, int z, Material type) {
		changed.put(List.of(x, y, z), type);
		server.log("block " + x + " " + y + " " + z + " is now " + type);
	}

	/** The live list: players, mobs and objects. */
	public List<Entity> getEntities() {
		return entities;
	}

	/**
	 * Only logs here; Bukkit spawns a real lightning strike.
	 */
	public void strikeLightning(Location location) {
		server.log("lightning at " + location);
	}

	/** Every block within the power's radius but bedrock becomes air. */
	public boolean createExplosion(Location location, float power) {
		int destroyed = 0;
		int r = (int) power;
		for (int x = -r; x <= r; x++) {
			for (int y = -r; y <= r; y++) {
				for (int z = -r; z <= r; z++) {
					int bx = location.getBlockX() + x, by = location.getBlockY() + y, bz = location.getBlockZ() + z;
					Material type = getType(bx, by, bz);
					if (x * x + y * y + z * z < power * power && type != Material.AIR && type != Material.BEDROCK) {
						changed.put(List.of(bx, by, bz), Material.AIR);
						destroyed++;
					}
				}
			}
		}
		server.log("explosion of power " + power + " at " + location + ", " + destroyed + " blocks destroyed");
		return true;
	}

	/**
	 * Does nothing here; Bukkit shows the effect to nearby players.
	 */
	public void playEffect(Location location, Effect effect, int data) {
	}

	/** The block falls to the first solid block below and lands on it. A null material throws, as the host's does. */
	public Entity spawnFallingBlock(Location location, Material material, byte data) {
		if (material == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		Entity block = spawnEntity(location, EntityType.FALLING_BLOCK);
		Location landing = location.clone();
		while (landing.getY() > 0 && landing.clone().subtract(0, 1, 0).getBlock().getType() == Material.AIR) {
			landing.subtract(0, 1, 0);
		}
		// The returned entity is already removed and the block set at once; Bukkit's falls over
		// later ticks.
		block.remove();
		landing.getBlock().setType(material);
		return block;
	}

	/** A primed TNT fires ExplosionPrimeEvent after its fuse of 80 ticks and explodes with the event's radius. */
	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = !type.isAlive() ? new Entity(type, location)
				: type.monster ? new Monster(type, location) : new LivingEntity(type, location);
		entities.add(entity);
		server.log("spawned " + entity.getName() + " at " + location);
		if (type == EntityType.PRIMED_TNT) {
			server.getScheduler().scheduleSyncDelayedTask(null, () -> {
				ExplosionPrimeEvent event = server.getPluginManager().callEvent(new ExplosionPrimeEvent(entity, 4F));
				entity.remove();
				if (!event.isCancelled()) {
					createExplosion(entity.getLocation(), event.getRadius());
				}
			}, 80);
		}
		return entity;
	}

	/** Throws ClassCastException for a type that is not alive, as the host does. */
	public LivingEntity spawnCreature(Location location, EntityType type) {
		return (LivingEntity) spawnEntity(location, type);
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
		server.log(name + " time " + time);
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
		server.log(name + " storm " + storm);
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
		server.log(name + " thundering " + thundering);
	}
}
