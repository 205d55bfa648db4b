/*
 * Drives each command through the scripted server from ServerTest, then checks world state, player
 * state, the config or the messages received. Lines of the form 'name: /cmd' are typed by that
 * player and a bare '/cmd' by the console; other lines move, turn, damage, join, quit or tick. The
 * expected values assume players start at x 0.5, y 65, z 0.5, standing on blocks at y 64.
 */
package com.elroren.EasyEssentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.Test;

/** One test a command, typed as a player or the console types it. */
public class CommandsTest extends ServerTest {
	private World world() {
		return server.getWorld("world");
	}

	@Test
	public void testAnswers() {
		run("alice: /test");
		assertEquals(ChatColor.GREEN + "EasyEssentials is working!", last("alice"));
	}

	@Test
	public void tpMovesTheSenderOrNamesBothFromTheConsole() {
		// From a player, '/tp <name>' moves the sender to that player. From the console, '/tp a b'
		// moves a to b, and b is told.
		run("bob move 5 65 5", "alice: /tp bob");
		assertEquals(5, player("alice").getLocation().getX(), 0);
		run("bob move 9 65 9", "/tp alice bob");
		assertEquals(9, player("alice").getLocation().getX(), 0);
		assertTrue(told("bob", "Teleported alice to bob"));
	}

	@Test
	public void tphereBringsThePlayer() {
		run("bob move 5 65 5", "alice: /tphere bob");
		// /tphere brings the named player to the sender, who is still at the start x of 0.5.
		assertEquals(0.5, player("bob").getLocation().getX(), 0);
	}

	@Test
	public void timeAndPtime() {
		// /time changes the world clock, while /ptime sets only the sender's own time, which
		// getPlayerTime reports.
		run("alice: /time night", "alice: /ptime midnight");
		assertEquals(14000, world().getTime());
		assertEquals(18000, player("alice").getPlayerTime());
	}

	@Test
	public void healFeedAndKill() {
		player("bob").setFoodLevel(3);
		// Food starts at 3 and health drops by 6 before /heal and /feed bring both back to 20;
		// '/kill <name>' then kills that player, and /k alone kills the sender.
		run("bob damage 6", "alice: /heal bob", "alice: /feed bob");
		assertEquals(20, player("bob").getHealth(), 0);
		assertEquals(20, player("bob").getFoodLevel());
		run("alice: /kill bob", "alice: /k");
		assertEquals(0, player("bob").getHealth(), 0);
		assertEquals(0, player("alice").getHealth(), 0);
	}

	@Test
	public void killallKillsEveryone() {
		// Both players' health summing to 0 shows that /killall kills the sender too.
		run("alice: /killall");
		assertEquals(0, player("alice").getHealth() + player("bob").getHealth(), 0);
	}

	@Test
	public void smiteAndExplosions() {
		// Pitch 90 looks straight down, so /explode hits the block at y 64 under the sender, which
		// ends as air; /smite and /bigexplode act on the named player's spot at 5 65 5.
		run("bob move 5 65 5", "alice look 0 90", "alice: /smite bob", "alice: /explode", "alice: /bigexplode bob");
		assertTrue(logged("lightning at world 5.0 65.0 5.0"));
		assertTrue(logged("explosion of power 4.0 at world 0.0 64.0 0.0"));
		assertTrue(logged("explosion of power 20.0 at world 5.0 65.0 5.0"));
		assertEquals(Material.AIR, block(0, 64, 0));
	}

	@Test
	public void weather() {
		// storm must set both flags, and sun only needs the storm off.
		run("alice: /weather storm");
		assertTrue(world().hasStorm() && world().isThundering());
		run("alice: /weather sun");
		assertFalse(world().hasStorm());
	}

	@Test
	public void godAndItsListener() {
		// The first /god blocks 5 damage, so health stays 20; the second turns god mode off, and
		// the next 5 damage leaves 15.
		run("alice: /god", "alice damage 5");
		assertEquals(20, player("alice").getHealth(), 0);
		run("alice: /god", "alice damage 5");
		assertEquals(15, player("alice").getHealth(), 0);
	}

	@Test
	public void afkAndItsListener() {
		run("alice: /afk");
		assertTrue(told("bob", "alice is now AFK"));
		// The move ends AFK through the listener and still takes place, because that listener does
		// not cancel it.
		run("alice move 1 65 1");
		assertTrue(told("bob", "alice is no longer AFK"));
		assertEquals(1, player("alice").getLocation().getX(), 0);
	}

	@Test
	public void freezeAndItsListener() {
		// While the player is frozen the move is cancelled and x stays at 0.5; a second /freeze
		// lifts it, and the same move reaches 5.
		run("alice: /freeze bob", "bob move 5 65 5");
		assertEquals(0.5, player("bob").getLocation().getX(), 0);
		run("alice: /freeze bob", "bob move 5 65 5");
		assertEquals(5, player("bob").getLocation().getX(), 0);
	}

	@Test
	public void meAndBroadcast() {
		// The console's broadcast has its & code turned into green, checked as the last line the
		// other player received.
		run("alice: /me waves", "/broadcast &aHi all");
		assertTrue(told("bob", "* alice waves"));
		assertEquals(ChatColor.GREEN + "Hi all", last("bob"));
	}

	@Test
	public void kickRemovesThePlayerWithTheReason() {
		// The player object is kept before the kick, because player(...) is expected to give null
		// afterwards and the reason must be read from the old object.
		Player bob = player("bob");
		run("alice: /kick bob Spam");
		assertNull(player("bob"));
		assertTrue(bob.getMessages().contains("Spam"));
	}

	@Test
	public void aboveBelowAndBlockfall() {
		// From feet at y 65, /above sets y 67 and /below sets y 64; /blockfall, looking straight
		// down, is expected to leave sand at y 65 on top of that stone.
		run("alice: /above GLASS", "alice: /below STONE", "alice look 0 90", "alice: /blockfall SAND");
		assertEquals(Material.GLASS, block(0, 67, 0));
		assertEquals(Material.STONE, block(0, 64, 0));
		assertEquals(Material.SAND, block(0, 65, 0));
	}

	@Test
	public void eesvTellsTheVersion() {
		run("alice: /eesv");
		assertEquals(ChatColor.GREEN + "EasyEssentials version 0.9", last("alice"));
	}

	@Test
	public void opAndDeop() {
		run("alice: /op bob");
		assertTrue(player("bob").isOp());
		run("alice: /deop bob");
		assertFalse(player("bob").isOp());
	}

	@Test
	public void setwarpWarpAndDelwarpKeepWarpsDat() {
		// Each warp step is checked both by teleporting and through EasyEssentials.load(), which
		// reads the saved warp store; the console can send another player with '/warp <player>
		// <name>'.
		run("alice move 5 65 5", "alice: /setwarp mine", "alice move 9 65 9", "alice: /warp mine");
		assertEquals(5, player("alice").getLocation().getX(), 0);
		assertTrue(EasyEssentials.load().containsKey("mine"));
		run("/warp bob mine");
		assertEquals(5, player("bob").getLocation().getX(), 0);
		run("alice: /delwarp mine", "alice: /warp mine");
		assertFalse(EasyEssentials.load().containsKey("mine"));
		assertEquals(ChatColor.RED + "Warp mine not found.", last("alice"));
	}

	@Test
	public void nickLastsOverAJoin() {
		// Quitting and joining again must keep the coloured nickname, including the RESET that
		// /nick appends.
		run("alice: /nick &cAl", "quit alice", "join alice");
		assertEquals(ChatColor.RED + "Al" + ChatColor.RESET, player("alice").getDisplayName());
	}

	@Test
	public void lookupTellsWhereThePlayerIs() {
		run("alice: /lookup bob");
		// /lookup shows whole numbers, 0 for the 0.5 start, unlike the decimals of /ees location
		// further down.
		assertEquals(ChatColor.GREEN + "Location: X: 0, Y: 65, Z: 0", last("alice"));
	}

	@Test
	public void clearchatPushesTheChatAway() {
		run("alice: /clearchat");
		// The check asks for at least 100 empty lines rather than exactly 100; the notice must
		// come after them.
		assertTrue(player("bob").getMessages().stream().filter(String::isEmpty).count() >= 100);
		assertEquals(ChatColor.GRAY + "The chat was cleared by alice", last("bob"));
	}

	@Test
	public void sethomeHomeAndDelhome() {
		run("alice move 5 65 5", "alice: /sethome", "alice move 9 65 9", "alice: /home");
		assertEquals(5, player("alice").getLocation().getX(), 0);
		run("alice: /delhome");
		// Reloading reads the file again, so the 'no home' reply checks that /delhome saved its
		// change to disk.
		plugin.reloadConfig();
		run("alice: /home");
		assertEquals(ChatColor.RED + "You have no home set. Use /sethome first.", last("alice"));
		// The second player sets a home while op; with op removed and only ees.jump granted,
		// /delhome must leave the home in place, and granting ees.delhome lets it go.
		run("perm bob ees.jump true", "/op bob", "bob: /sethome", "/deop bob", "bob: /delhome");
		assertTrue(plugin.getConfig().contains("homes.bob"));
		run("perm bob ees.delhome true", "bob: /delhome");
		assertFalse(plugin.getConfig().contains("homes.bob"));
	}

	@Test
	public void spawnmobSpawnsWhereThePlayerLooks() {
		run("alice: /spawnmob zombie 2");
		assertEquals(2, world().getEntities().stream().filter(e -> e.getType() == EntityType.ZOMBIE).count());
	}

	@Test
	public void helmetAndChestplate() {
		run("alice: /helmet diamond_helmet", "alice: /chestplate iron_chestplate");
		assertEquals(Material.DIAMOND_HELMET, player("alice").getInventory().getHelmet().getType());
		assertEquals(Material.IRON_CHESTPLATE, player("alice").getInventory().getChestplate().getType());
		// The first bare /helmet takes the diamond helmet off, and only the second finds none to
		// remove.
		run("alice: /helmet");
		assertFalse(told("alice", "There was no helmet on."));
		run("alice: /helmet");
		assertTrue(told("alice", "There was no helmet on."));
	}

	@Test
	public void jumpGoesOnTheBlockLookedAt() {
		// Looking 45 degrees down is expected to land the jump 2 blocks ahead along z, standing at
		// y 65.
		run("alice look 0 45", "alice: /j");
		assertEquals(2, player("alice").getLocation().getZ(), 0);
		assertEquals(65, player("alice").getLocation().getY(), 0);
	}

	@Test
	public void pmAndR() {
		// /r answers the last private message without naming anyone, and the other player needs
		// ees.r granted first.
		run("alice: /pm bob hi there", "perm bob ees.r true", "bob: /r hello");
		assertTrue(told("bob", "alice" + ChatColor.WHITE + " -> " + ChatColor.GREEN + "bob" + ChatColor.WHITE + " : hi there"));
		assertTrue(told("alice", "bob" + ChatColor.WHITE + " -> " + ChatColor.GREEN + "alice" + ChatColor.WHITE + " : hello"));
	}

	@Test
	public void clearinventoryWithoutUsage() {
		run("alice: /item bread 5", "alice: /clearinventory");
		assertEquals(0, count("alice", Material.BREAD));
		assertEquals(ChatColor.GREEN + "Inventory cleared.", last("alice"));
	}

	@Test
	public void backToThePlaceOfDeath() {
		// /back after a respawn returns the sender to where they died, x 5.
		run("alice move 5 65 5", "alice: /kill", "alice respawn", "alice: /back");
		assertEquals(5, player("alice").getLocation().getX(), 0);
	}

	@Test
	public void killmobRemovesTheMobsAround() {
		run("target ZOMBIE bob", "alice: /killmob");
		// Only two entities, the two players, are expected to remain once /killmob has removed the
		// zombie.
		assertEquals(2, world().getEntities().size());
	}

	@Test
	public void motd() {
		player("alice").getMessages().clear();
		run("alice: /motd");
		assertEquals("Welcome to the server!", last("alice"));
	}

	@Test
	public void setspawnAndSpawn() {
		run("alice move 9 65 9", "alice: /spawn");
		assertEquals(0.5, player("alice").getLocation().getX(), 0);
		assertEquals(ChatColor.BLUE + "Teleported to Spawn!", last("alice"));
		run("alice move 5 65 5", "alice: /setspawn", "alice move 9 65 9", "alice: /spawn");
		assertEquals(5, player("alice").getLocation().getX(), 0);
	}

	@Test
	public void eesReloadsAndTellsThePlace() {
		set("chat.no-chat", true);
		// The flag is true before the reload and expected to be false after it, so reload must
		// read the saved file again.
		run("alice: /ees reload", "alice: /ees location");
		assertFalse(plugin.getConfig().getBoolean("chat.no-chat"));
		assertEquals("X: 0.5 Y: 65.0 Z: 0.5", last("alice"));
	}

	@Test
	public void failTellsEveryone() {
		run("alice: /fail bob");
		// Only the start of the reply is checked: red, the target's name and a space.
		assertTrue(last("alice").startsWith(ChatColor.RED + "bob "));
	}

	@Test
	public void gmTogglesOrSetsTheMode() {
		// With no argument /gm switches the sender to creative; 'a' sets adventure, and a trailing
		// name applies it to that player.
		run("alice: /gm");
		assertEquals(GameMode.CREATIVE, player("alice").getGameMode());
		run("alice: /gm a", "alice: /gm a bob");
		assertEquals(GameMode.ADVENTURE, player("alice").getGameMode());
		assertEquals(GameMode.ADVENTURE, player("bob").getGameMode());
	}

	@Test
	public void itemGivesByName() {
		// /i with no amount gives 64, a full stack, and an unknown name gets the red error.
		run("alice: /item bread 5", "alice: /i stone", "alice: /give nope");
		assertEquals(5, count("alice", Material.BREAD));
		assertEquals(64, count("alice", Material.STONE));
		assertEquals(ChatColor.RED + "Invalid item name", last("alice"));
	}

	@Test
	public void instatntPrimesPlacedTnt() {
		// While /instatnt is on, placed TNT is primed at once and leaves air; once it is toggled
		// off, TNT stays as a block. 80 ticks, the default fuse, is when the earlier primed TNT is
		// expected to explode with power 4 at 0 65 0.
		run("alice: /instatnt", "alice look 0 90", "alice place TNT");
		assertEquals(Material.AIR, block(0, 65, 0));
		run("alice: /instatnt", "alice place TNT");
		assertEquals(Material.TNT, block(0, 65, 0));
		run("tick 80");
		assertTrue(logged("explosion of power 4.0 at world 0.0 65.0 0.0"));
	}
}
