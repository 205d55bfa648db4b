/*
 * Builds one shared lookup table from short lowercase item words to Bukkit Material constants, so
 * command code can turn a typed name into a material. The table is a public static HashMap that
 * starts empty. setItems must run before any lookup, or every get returns null. setItems only
 * performs put calls, so a repeat call writes the same pairs again and the size stays the same.
 * Where one key is put twice, the later put decides what that word resolves to.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import java.util.HashMap;

import org.bukkit.Material;

/**
 * All members are static, so callers reach the table through the class name and never need an
 * instance.
 */
public class HashMapItems
{
	/**
	 * Keys are compared with String.equals, so lookups are case-sensitive: "diamondsword" finds
	 * DIAMOND_SWORD while "Diamond_Sword" or "DiamondSword" returns null. Every key is lowercase,
	 * so callers must lowercase input before a get. Values hold only a Material, with no data or
	 * damage value, so a key cannot pick a variant inside one material. The map is public and
	 * mutable, so any class can add or overwrite entries after setItems runs.
	 */
	public static HashMap<String, Material> items = new HashMap<String, Material>();

	/**
	 * Puts run in the alphabetical order of the Material constant, not of the key, so a renamed
	 * key such as "steak" sits beside COMPASS and COOKED_CHICKEN. Nothing is cleared first, so
	 * entries added by other code survive a repeat call unless they share a key listed here.
	 */
	public static void setItems(){
			// Most keys are the constant name lowercased with underscores dropped, so BLAZE_POWDER
			// becomes "blazepowder". The entries that break this pattern map a plainer word to a
			// differently named constant.
			items.put("arrow", Material.ARROW);
			items.put("bed", Material.BED);
			items.put("bedrock", Material.BEDROCK);

			items.put("blazepowder", Material.BLAZE_POWDER);
			items.put("blazerod", Material.BLAZE_ROD);

			items.put("boat", Material.BOAT);
			items.put("bone", Material.BONE);
			items.put("book", Material.BOOK);
			items.put("bookshelf", Material.BOOKSHELF);
			items.put("bow", Material.BOW);
			items.put("bowl", Material.BOWL);
			items.put("bread", Material.BREAD);
			// The key drops the _ITEM suffix, so "brewingstand" yields BREWING_STAND_ITEM;
			// "cauldron" further down works the same way for CAULDRON_ITEM.
			items.put("brewingstand", Material.BREWING_STAND_ITEM);

			// A second put further down maps "brick" to CLAY_BRICK and replaces this value, so a
			// lookup of "brick" returns CLAY_BRICK and no key reaches BRICK itself.
			items.put("brick", Material.BRICK);
			items.put("brickstairs", Material.BRICK_STAIRS);

			items.put("brownmushroom", Material.BROWN_MUSHROOM);
			items.put("bucket", Material.BUCKET);
			// This is the only key that contains a hyphen, so a caller must type "furnace-on"
			// exactly to get BURNING_FURNACE, while "furnace" maps to FURNACE.
			items.put("furnace-on", Material.BURNING_FURNACE);
			items.put("cactus", Material.CACTUS);
			items.put("cake", Material.CAKE);
			items.put("cauldron", Material.CAULDRON_ITEM);
			// Armour keys shorten the piece names, so "chainchest" is CHAINMAIL_CHESTPLATE and
			// "chainlegs" is CHAINMAIL_LEGGINGS. The diamond, iron and leather sets follow the
			// same short form. The gold set spells out "goldchestplate" and "goldleggings"
			// instead, so "goldchest" and "goldlegs" return null.
			items.put("chainboots", Material.CHAINMAIL_BOOTS);
			items.put("chainchest", Material.CHAINMAIL_CHESTPLATE);
			items.put("chainhelmet", Material.CHAINMAIL_HELMET);
			items.put("chainlegs", Material.CHAINMAIL_LEGGINGS);
			items.put("chest", Material.CHEST);
			items.put("clay", Material.CLAY);
			items.put("clayball", Material.CLAY_BALL);
			// This put overwrites the earlier "brick" entry, because the map keeps one value per
			// key and the last put wins.
			items.put("brick", Material.CLAY_BRICK);
			items.put("coal", Material.COAL);
			items.put("coalore", Material.COAL_ORE);
			items.put("cobblestone", Material.COBBLESTONE);
			items.put("cobblestonestairs", Material.COBBLESTONE_STAIRS);
			items.put("compass", Material.COMPASS);
			// "steak" is one of the renamed keys, so a lookup of "cookedbeef" returns null.
			items.put("steak", Material.COOKED_BEEF);
			items.put("cookedchicken", Material.COOKED_CHICKEN);
			items.put("cookedfish", Material.COOKED_FISH);

			items.put("cookie", Material.COOKIE);
			items.put("crops", Material.CROPS);
			items.put("deadbush", Material.DEAD_BUSH);
			items.put("detectorrail", Material.DETECTOR_RAIL);
			items.put("diamond", Material.DIAMOND);
			items.put("diamondaxe", Material.DIAMOND_AXE);
			items.put("diamondblock", Material.DIAMOND_BLOCK);
			items.put("diamondboots", Material.DIAMOND_BOOTS);
			items.put("diamondchest", Material.DIAMOND_CHESTPLATE);
			items.put("diamondhelmet", Material.DIAMOND_HELMET);
			items.put("diamondhoe", Material.DIAMOND_HOE);
			items.put("diamondlegs", Material.DIAMOND_LEGGINGS);
			items.put("diamondore", Material.DIAMOND_ORE);
			items.put("diamondpickaxe", Material.DIAMOND_PICKAXE);
			// Tool keys say "shovel" where the constants say SPADE, for diamond here and for the
			// gold, iron, stone and wood sets below, so "diamondspade" finds nothing.
			items.put("diamondshovel", Material.DIAMOND_SPADE);
			items.put("diamondsword", Material.DIAMOND_SWORD);
			// "redstonerepeater" is the only key for DIODE.
			items.put("redstonerepeater", Material.DIODE);
			items.put("dirt", Material.DIRT);
			items.put("dispenser", Material.DISPENSER);
			items.put("doublestep", Material.DOUBLE_STEP);
			items.put("dragonegg", Material.DRAGON_EGG);
			items.put("egg", Material.EGG);
			items.put("enchantmenttable", Material.ENCHANTMENT_TABLE);
			items.put("enderpearl", Material.ENDER_PEARL);
			items.put("endportal", Material.ENDER_PORTAL);
			items.put("endportalframe", Material.ENDER_PORTAL_FRAME);
			items.put("endstone", Material.ENDER_STONE);
			items.put("xpbottle", Material.EXP_BOTTLE);
			items.put("eyeofender", Material.EYE_OF_ENDER);
			items.put("feather", Material.FEATHER);
			items.put("fence", Material.FENCE);
			items.put("fencegate", Material.FENCE_GATE);

			items.put("fermentedspidereye", Material.FERMENTED_SPIDER_EYE);
			items.put("fire", Material.FIRE);
			items.put("fireball", Material.FIREBALL);
			items.put("fishingrod", Material.FISHING_ROD);
			items.put("flint", Material.FLINT);
			items.put("flintandsteel", Material.FLINT_AND_STEEL);
			items.put("furnace", Material.FURNACE);

			items.put("ghasttear", Material.GHAST_TEAR);
			items.put("glass", Material.GLASS);
			items.put("glassbottle", Material.GLASS_BOTTLE);
			items.put("glowstone", Material.GLOWSTONE);
			items.put("glowstonedust", Material.GLOWSTONE_DUST);
			items.put("goldaxe", Material.GOLD_AXE);
			items.put("goldblock", Material.GOLD_BLOCK);
			items.put("goldboots", Material.GOLD_BOOTS);
			items.put("goldchestplate", Material.GOLD_CHESTPLATE);
			items.put("goldhelmet", Material.GOLD_HELMET);
			items.put("goldhoe", Material.GOLD_HOE);
			items.put("goldingot", Material.GOLD_INGOT);
			items.put("goldleggings", Material.GOLD_LEGGINGS);
			items.put("goldnugget", Material.GOLD_NUGGET);
			items.put("goldore", Material.GOLD_ORE);
			items.put("goldpickaxe", Material.GOLD_PICKAXE);
			items.put("goldrecord", Material.GOLD_RECORD);
			items.put("goldshovel", Material.GOLD_SPADE);
			items.put("goldsword", Material.GOLD_SWORD);
			items.put("goldapple", Material.GOLDEN_APPLE);
			items.put("grass", Material.GRASS);
			items.put("gravel", Material.GRAVEL);
			items.put("greenrecord", Material.GREEN_RECORD);
			items.put("cookedpork", Material.GRILLED_PORK);
			// The two huge mushroom keys differ only in the trailing digit, which matches the
			// digit in HUGE_MUSHROOM_1 and HUGE_MUSHROOM_2.
			items.put("hugemushroom1", Material.HUGE_MUSHROOM_1);
			items.put("hugemushroom2", Material.HUGE_MUSHROOM_2);
			items.put("ice", Material.ICE);

			// "bonemeal" maps to INK_SACK. The map holds no data value, so this lookup gives back
			// the plain INK_SACK material, the same as any other INK_SACK lookup would.
			items.put("bonemeal", Material.INK_SACK);
			items.put("ironaxe", Material.IRON_AXE);
			items.put("ironblock", Material.IRON_BLOCK);
			items.put("ironboots", Material.IRON_BOOTS);
			items.put("ironchest", Material.IRON_CHESTPLATE);
			items.put("irondoor", Material.IRON_DOOR);
			items.put("ironfence", Material.IRON_FENCE);
			items.put("ironhelmet", Material.IRON_HELMET);
			items.put("ironhoe", Material.IRON_HOE);
			items.put("ironingot", Material.IRON_INGOT);
			items.put("ironlegs", Material.IRON_LEGGINGS);
			items.put("ironore", Material.IRON_ORE);
			items.put("ironpickaxe", Material.IRON_PICKAXE);
			items.put("ironshovel", Material.IRON_SPADE);
			items.put("ironsword", Material.IRON_SWORD);
			items.put("jackolantern", Material.JACK_O_LANTERN);
			items.put("jukebox", Material.JUKEBOX);
			items.put("ladder", Material.LADDER);
			items.put("lapisblock", Material.LAPIS_BLOCK);
			items.put("lapisore", Material.LAPIS_ORE);
			items.put("lava", Material.LAVA);
			items.put("lavabucket", Material.LAVA_BUCKET);
			items.put("leather", Material.LEATHER);
			items.put("leatherboots", Material.LEATHER_BOOTS);
			items.put("leatherchest", Material.LEATHER_CHESTPLATE);
			items.put("leatherhelmet", Material.LEATHER_HELMET);
			items.put("leatherlegs", Material.LEATHER_LEGGINGS);
			items.put("leaves", Material.LEAVES);
			items.put("lever", Material.LEVER);
			items.put("lockedchest", Material.LOCKED_CHEST);
			items.put("log", Material.LOG);
			items.put("tallgrass", Material.LONG_GRASS);
			items.put("magmacream", Material.MAGMA_CREAM);
			items.put("map", Material.MAP);
			items.put("melon", Material.MELON);
			items.put("melonblock", Material.MELON_BLOCK);
			items.put("melonseeds", Material.MELON_SEEDS);
			items.put("milkbucket", Material.MILK_BUCKET);
			items.put("minecart", Material.MINECART);
			items.put("mobspawner", Material.MOB_SPAWNER);
			// "monsteregg" and "monstereggs" are separate keys for MONSTER_EGG and MONSTER_EGGS,
			// so one extra letter in the typed word selects a different constant.
			items.put("monsteregg", Material.MONSTER_EGG);
			items.put("monstereggs", Material.MONSTER_EGGS);
			items.put("mossycobblestone", Material.MOSSY_COBBLESTONE);
			items.put("mushroomsoup", Material.MUSHROOM_SOUP);
			items.put("mycelium", Material.MYCEL);
			items.put("netherbrick", Material.NETHER_BRICK);
			items.put("netherbrickstairs", Material.NETHER_BRICK_STAIRS);
			items.put("netherfence", Material.NETHER_FENCE);
			// "netherwart" gives NETHER_STALK and "netherwartblock" gives NETHER_WARTS, so the
			// longer word is the one that ends in the WARTS constant.
			items.put("netherwart", Material.NETHER_STALK);
			items.put("netherwartblock", Material.NETHER_WARTS);
			items.put("netherrack", Material.NETHERRACK);
			items.put("noteblock", Material.NOTE_BLOCK);
			items.put("obsidian", Material.OBSIDIAN);
			items.put("painting", Material.PAINTING);
			items.put("paper", Material.PAPER);
			items.put("piston", Material.PISTON_BASE);
			items.put("pistonextension", Material.PISTON_EXTENSION);
			items.put("pistonmovingpiece", Material.PISTON_MOVING_PIECE);
			items.put("stickypiston", Material.PISTON_STICKY_BASE);
			items.put("pork", Material.PORK);
			items.put("portal", Material.PORTAL);
			items.put("potion", Material.POTION);
			items.put("poweredminecart", Material.POWERED_MINECART);
			items.put("poweredrail", Material.POWERED_RAIL);
			items.put("pumpkin", Material.PUMPKIN);
			items.put("pumpkinseeds", Material.PUMPKIN_SEEDS);
			items.put("rails", Material.RAILS);
			items.put("rawbeef", Material.RAW_BEEF);
			items.put("rawchicken", Material.RAW_CHICKEN);
			items.put("rawfish", Material.RAW_FISH);
			// Record keys keep the digits of their constants, and there is no "record1" or
			// "record2" key. GOLD_RECORD and GREEN_RECORD are listed above under "goldrecord" and
			// "greenrecord".
			items.put("record10", Material.RECORD_10);
			items.put("record11", Material.RECORD_11);
			items.put("record3", Material.RECORD_3);
			items.put("record4", Material.RECORD_4);
			items.put("record5", Material.RECORD_5);
			items.put("record6", Material.RECORD_6);
			items.put("record7", Material.RECORD_7);
			items.put("record8", Material.RECORD_8);
			items.put("record9", Material.RECORD_9);
			items.put("redmushroom", Material.RED_MUSHROOM);
			items.put("rose", Material.RED_ROSE);
			items.put("redstone", Material.REDSTONE);
			// The plain word "redstonelamp" gives the OFF lamp, but below the plain word
			// "redstonetorch" gives the ON torch. For each of them the other state needs the
			// suffixed key.
			items.put("redstonelamp", Material.REDSTONE_LAMP_OFF);
			items.put("redstonelampon", Material.REDSTONE_LAMP_ON);
			items.put("redstoneore", Material.REDSTONE_ORE);
			items.put("redstonetorchoff", Material.REDSTONE_TORCH_OFF);
			items.put("redstonetorch", Material.REDSTONE_TORCH_ON);
			items.put("redstonewire", Material.REDSTONE_WIRE);
			items.put("rottenflesh", Material.ROTTEN_FLESH);
			items.put("saddle", Material.SADDLE);
			items.put("sand", Material.SAND);
			items.put("sandstone", Material.SANDSTONE);
			items.put("sapling", Material.SAPLING);
			items.put("seeds", Material.SEEDS);
			items.put("shears", Material.SHEARS);
			items.put("sign", Material.SIGN);
			items.put("slimeball", Material.SLIME_BALL);
			items.put("stonebrick", Material.SMOOTH_BRICK);
			items.put("stonebrickstairs", Material.SMOOTH_STAIRS);
			items.put("snow", Material.SNOW);
			items.put("snowball", Material.SNOW_BALL);
			items.put("snowblock", Material.SNOW_BLOCK);
			items.put("soil", Material.SOIL);
			items.put("soulsand", Material.SOUL_SAND);
			items.put("speckledmelon", Material.SPECKLED_MELON);
			items.put("spidereye", Material.SPIDER_EYE);
			items.put("sponge", Material.SPONGE);
			items.put("step", Material.STEP);
			items.put("stick", Material.STICK);
			items.put("stone", Material.STONE);
			items.put("stoneaxe", Material.STONE_AXE);
			items.put("stonebutton", Material.STONE_BUTTON);
			items.put("stonehoe", Material.STONE_HOE);
			items.put("stonepickaxe", Material.STONE_PICKAXE);
			items.put("stonepressureplate", Material.STONE_PLATE);
			items.put("stoneshovel", Material.STONE_SPADE);
			items.put("stonesword", Material.STONE_SWORD);
			items.put("minecartchest", Material.STORAGE_MINECART);
			items.put("sugar", Material.SUGAR);
			items.put("sugarcane", Material.SUGAR_CANE);
			// "gunpowder" is the only key for SULPHUR, and "clock" further down is the only key
			// for WATCH.
			items.put("gunpowder", Material.SULPHUR);
			items.put("glasspane", Material.THIN_GLASS);
			items.put("tnt", Material.TNT);
			items.put("torch", Material.TORCH);
			items.put("trapdoor", Material.TRAP_DOOR);
			items.put("vine", Material.VINE);
			items.put("wallsign", Material.WALL_SIGN);
			items.put("clock", Material.WATCH);
			items.put("water", Material.WATER);
			items.put("waterbucket", Material.WATER_BUCKET);

			items.put("lilypad", Material.WATER_LILY);
			items.put("web", Material.WEB);
			items.put("wheat", Material.WHEAT);
			items.put("wood", Material.WOOD);
			items.put("woodaxe", Material.WOOD_AXE);
			// "door" gives WOOD_DOOR and "wooddoorblock" gives WOODEN_DOOR, two different
			// constants that share no key pattern.
			items.put("door", Material.WOOD_DOOR);
			items.put("woodhoe", Material.WOOD_HOE);
			items.put("woodpickaxe", Material.WOOD_PICKAXE);
			// The wooden plate key ends in "pressurepad", while the stone one above ends in
			// "pressureplate".
			items.put("woodpressurepad", Material.WOOD_PLATE);
			items.put("woodshovel", Material.WOOD_SPADE);
			items.put("woodstairs", Material.WOOD_STAIRS);
			items.put("woodsword", Material.WOOD_SWORD);
			items.put("wooddoorblock", Material.WOODEN_DOOR);
			items.put("wool", Material.WOOL);
			items.put("workbench", Material.WORKBENCH);
			items.put("yellowflower", Material.YELLOW_FLOWER);
		
	}
}
