// Stand-in for the Bukkit host: kinds of entity, by the save names the game knows them by.
package org.bukkit.entity;

public enum EntityType {
	CREEPER("Creeper", true, true), SKELETON("Skeleton", true, true), SPIDER("Spider", true, true),
	ZOMBIE("Zombie", true, true), ENDERMAN("Enderman", true, true), BLAZE("Blaze", true, true),
	PIG("Pig", true, false), SHEEP("Sheep", true, false), COW("Cow", true, false), CHICKEN("Chicken", true, false),
	WOLF("Wolf", true, false), OCELOT("Ozelot", true, false), IRON_GOLEM("VillagerGolem", true, false),
	VILLAGER("Villager", true, false), DROPPED_ITEM("Item", false, false), PRIMED_TNT("PrimedTnt", false, false),
	FALLING_BLOCK("FallingSand", false, false), PLAYER(null, true, false);

	private final String name;
	private final boolean alive;
	/** Mobs that attack are Monsters. */
	public final boolean monster;

	EntityType(String name, boolean alive, boolean monster) {
		this.name = name;
		this.alive = alive;
		this.monster = monster;
	}

	public String getName() {
		return name;
	}

	public boolean isAlive() {
		return alive;
	}

	/** Dropped items and players are not spawned by name. */
	public boolean isSpawnable() {
		return name != null && this != DROPPED_ITEM;
	}

	/** Matches the save name, ignoring case; null when none does. */
	public static EntityType fromName(String name) {
		for (EntityType type : values()) {
			if (type.name != null && type.name.equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}
}
