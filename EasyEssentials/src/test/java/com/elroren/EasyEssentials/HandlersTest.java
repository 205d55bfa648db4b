/*
 * Drives the plug-in's listeners through console lines on the server that ServerTest starts,
 * flipping config keys with set between runs. Each test then checks the messages players received,
 * the console transcript, blocks in the world or inventories. Setup has already joined alice and
 * bob and opped alice, so message histories and the transcript start with those lines. told and
 * logged match any earlier line, while last sees only the newest, so the order of run and assert
 * decides what a check can see.
 */
package com.elroren.EasyEssentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.block.BlockIgniteEvent;
import org.junit.Test;

/** The event handlers, each with its config switch off and on. */
public class HandlersTest extends ServerTest {
	@Test
	public void joinAndQuitMessagesWithTheOpNoticeAndMotd() {
		// alice joined before bob during setup, so she was online to get his yellow join message.
		assertTrue(told("alice", ChatColor.YELLOW + "bob joined the game."));
		// alice rejoins now that she is op, which is what shows the op notice; bob quits so alice
		// sees the quit text.
		run("quit alice", "join alice", "quit bob");
		assertTrue(told("alice", "Welcome to the server!"));
		assertTrue(told("alice", "Welcome, alice, you are an op here."));
		// Broadcasts also go to the console sender, and the transcript records them with a
		// [CONSOLE] prefix.
		assertTrue(logged("[CONSOLE] \u00A7c[Op] " + ChatColor.YELLOW + "alice joined the game."));
		assertTrue(told("alice", ChatColor.YELLOW + "bob left the game."));
		// No console line has the bare join text right after a closing bracket, so only the
		// prefixed form was broadcast.
		assertFalse(logged("] alice joined the game"));
	}

	@Test
	public void firstJoinGetsTheGiftThenWelcomeAgain() {
		set("join.give.enable", true);
		// Setup deleted the world folder, so carol has no saved player file and this is her first
		// join.
		run("join carol");
		assertTrue(told("alice", "carol" + ChatColor.DARK_PURPLE + " has joined the server for the first time!"));
		assertEquals(1, count("carol", Material.BREAD));
		// Quitting writes carol's player file, so the rejoin is not a first join; the server
		// builds a new Player each time, so a count of 0 shows no second gift.
		run("quit carol", "join carol");
		assertTrue(told("alice", "carol" + ChatColor.YELLOW + ", welcome again!"));
		assertEquals(0, count("carol", Material.BREAD));
	}

	@Test
	public void displayNameAtJoinFromNickOrOpsColour() {
		set("names.bob", "&bBo");
		// Both players rejoin because display names are applied at join.
		run("quit alice", "join alice", "quit bob", "join bob");
		// alice has no nick, so as an op her name is red followed by RESET.
		assertEquals(ChatColor.RED + "alice" + ChatColor.RESET, player("alice").getDisplayName());
		assertEquals("\u00A7bBo" + ChatColor.RESET, player("bob").getDisplayName());
	}

	@Test
	public void blockPlaceRules() {
		// bob looks straight down (pitch 90) from spawn, so the TNT lands at 0, 65, 0.
		run("bob look 0 90", "bob place TNT");
		assertEquals(Material.TNT, block(0, 65, 0));
		set("blocks.disable.tnt", true);
		// bob's TNT is refused, while alice, who is op, stacks bedrock on top of the TNT at y 66.
		run("bob place TNT", "alice look 0 90", "alice place BEDROCK");
		// This is the fifth message bob has received, so any message added to bob earlier in setup
		// or in this test moves it.
		assertEquals(ChatColor.RED + "You can't place TNT on this server!", player("bob").getMessages().get(4));
		assertTrue(told("alice", "<bob> I just tried to place " + ChatColor.RED + "TNT"));
		assertEquals(Material.BEDROCK, block(0, 66, 0));
		set("blocks.disable.bedrock", true);
		run("bob place BEDROCK");
		// The refused bedrock is undone by restoring the previous block, which is air at y 67.
		assertEquals(Material.AIR, block(0, 67, 0));
		// bob moves to a fresh column, and the ees.place.bedrock node then lets him past the ban.
		run("bob move 5 65 5", "perm bob ees.place.bedrock true", "bob place BEDROCK");
		assertEquals(Material.BEDROCK, block(5, 65, 5));
		set("items.disable.flint-steel", true);
		// Igniting raises a place event for flint and steel after the ignite event, so the item
		// ban removes the fire that was just set.
		run("bob move 7 65 7", "bob ignite");
		assertEquals(Material.AIR, block(7, 65, 7));
		assertTrue(told("bob", "You can't use FLINT AND STEEL on this server!"));
	}

	@Test
	public void bedNotices() {
		set("notify.bed.enter", true);
		// With only the enter switch on, leaving a bed says nothing.
		run("bob bed enter", "bob bed leave");
		assertTrue(told("alice", "bob" + ChatColor.GREEN + " is now sleeping in a bed."));
		assertFalse(told("alice", "just left a bed."));
		set("notify.bed.exit", true);
		run("bob bed leave");
		assertTrue(told("alice", "[EasyEssentials" + ChatColor.WHITE + "] " + ChatColor.RED + "bob" + ChatColor.GREEN + " just left a bed."));
	}

	@Test
	public void autoOpPhrase() {
		run("bob: please make me op");
		assertFalse(player("bob").isOp());
		set("ops.chat.enable-auto-op", true);
		// The op is not granted while the chat line is handled; it comes one tick later from the
		// scheduler.
		run("bob: please make me op");
		assertFalse(player("bob").isOp());
		run("tick 1");
		assertTrue(player("bob").isOp());
	}

	@Test
	public void fusRoDahAndYolToorShul() {
		// Nothing is struck before the scheduler runs, since the shouts' effects wait for ticks.
		run("bob: FUS RO DAH!", "alice: FUS RO DAH!");
		assertFalse(logged("lightning at"));
		run("tick 30");
		assertTrue(told("bob", "Sorry, you do not have enough permission to do Skyrim Shouts!"));
		// This counts over the whole transcript, so any other explosion logged in this test would
		// change it.
		assertEquals(13, server.getTranscript().stream().filter(l -> l.contains("explosion of power 0.0")).count());
		run("alice: YOL TOOR SHUL!", "tick 1");
		// This also counts over the whole transcript, so it includes any lightning logged earlier
		// in the test.
		assertEquals(26, server.getTranscript().stream().filter(l -> l.contains("lightning at")).count());
	}

	@Test
	public void fireIgnitionRules() {
		run("bob ignite");
		// With the default yaw and pitch, bob's fire lands in the air 5 blocks ahead at eye
		// height.
		assertEquals(Material.FIRE, block(0, 66, 5));
		set("fire.events.hurt-when-ignited", true);
		set("fire.events.notify-ignition", true);
		set("fire.events.cancel-ignition", true);
		// This ignite event has no player (null) and is passed straight to the handler, with all
		// three switches on.
		plugin.onBlockIgnition(new BlockIgniteEvent(server.getWorld("world").getBlockAt(0, 65, 9), null));
		run("bob look 0 90", "bob ignite", "alice look 0 90", "alice ignite");
		// bob drops from 20 to 10 for lighting a fire.
		assertEquals(10, player("bob").getHealth(), 0);
		assertTrue(told("alice", "<bob> " + ChatColor.GREEN + "I just lit a block on fire at " + ChatColor.RED + "0, 65, 0"));
		// alice, an op, keeps full health and her fire stands at 0, 65, 0, so the hurt and cancel
		// rules skip her.
		assertEquals(20, player("alice").getHealth(), 0);
		assertEquals(Material.FIRE, block(0, 65, 0));
		// The bypass node spares bob: his fire stays and his health stays at 10 rather than
		// dropping again.
		run("perm bob ees.bypass.fire true", "bob move 3 65 3", "bob ignite");
		assertEquals(10, player("bob").getHealth(), 0);
		assertEquals(Material.FIRE, block(3, 65, 3));
	}

	@Test
	public void noFireSpread() {
		set("fire.events.no-spread", true);
		// burn clears the block unless the event is cancelled; spread raises an ignite event and
		// then a spread event.
		run("burn 0 64 0", "spread 0 65 0");
		assertEquals(Material.GRASS, block(0, 64, 0));
		assertEquals(Material.AIR, block(0, 65, 0));
		set("fire.events.no-spread", false);
		run("burn 0 64 0", "spread 0 65 0");
		assertEquals(Material.AIR, block(0, 64, 0));
		assertEquals(Material.FIRE, block(0, 65, 0));
	}

	@Test
	public void craftingBroadcast() {
		run("alice craft BREAD");
		assertFalse(told("bob", "crafted"));
		set("broadcast.crafting", true);
		run("alice craft INK_SACK");
		assertEquals("alice crafted BONE MEAL", last("bob"));
	}

	@Test
	public void oreNotice() {
		// break first sets the targeted block to the named ore and then breaks it, so any ore can
		// be tested.
		run("bob break DIAMOND_ORE");
		assertFalse(told("alice", "just found"));
		set("chat.ore-notify", true);
		run("bob break GOLD_ORE");
		assertEquals("bob just found " + ChatColor.GOLD + "GOLD" + ChatColor.RESET + "!", last("alice"));
	}

	@Test
	public void swearFilter() {
		run("bob: oh shit");
		assertEquals("<bob> oh shit", last("alice"));
		set("chat.disable.swearing", true);
		// hell passes unmasked; tick 1 applies the penalty, taking bob from 20 to 15.
		run("bob: oh shit", "bob: hello hell", "tick 1");
		assertTrue(told("alice", "<bob> oh s***"));
		assertEquals("<bob> hello hell", last("alice"));
		assertEquals(15, player("bob").getHealth(), 0);
		assertTrue(told("bob", "You are not allowed to swear in this server!"));
		// Each banned word keeps its first letter and stars the rest: bitch gives b**** and
		// asshole gives a******, while pass and glass stay whole.
		run("bob: hello, you bitch", "bob: pass the glass, you asshole");
		assertTrue(told("alice", "<bob> hello, you b****"));
		assertEquals("<bob> pass the glass, you a******", last("alice"));
	}

	@Test
	public void respawnAtTheSetSpawnWithTheGift() {
		// With no spawn set, respawn uses the world spawn at x 0.5.
		run("bob damage 20", "bob respawn");
		assertEquals(0.5, player("bob").getLocation().getX(), 0);
		set("respawn.give.enable", true);
		// alice stands at x 5 when she runs /setspawn, so bob's respawn point moves there.
		run("alice move 5 65 5", "alice: /setspawn", "bob damage 20", "bob respawn");
		assertEquals(5, player("bob").getLocation().getX(), 0);
		assertEquals(1, count("bob", Material.BREAD));
		assertTrue(told("alice", "bob" + ChatColor.YELLOW + " has respawned!"));
	}

	@Test
	public void tntWithoutBlockDamage() {
		set("explosions.no-blocks-destroyed", true);
		// The grass under the primed TNT survives only while the switch is on.
		run("prime 0 64 0", "tick 80");
		assertEquals(Material.GRASS, block(0, 64, 0));
		set("explosions.no-blocks-destroyed", false);
		run("prime 0 64 0", "tick 80");
		assertEquals(Material.AIR, block(0, 64, 0));
	}

	@Test
	public void noChatAndChatColours() {
		// &a is turned into green even while chat is allowed.
		run("bob: &aHi");
		assertEquals("<bob> " + ChatColor.GREEN + "Hi", last("alice"));
		set("chat.no-chat", true);
		run("bob: again");
		assertFalse(told("alice", "again"));
		assertEquals(ChatColor.RED + "There is no chatting on this server!", last("bob"));
	}

	@Test
	public void mobsNoFollow() {
		run("target ZOMBIE bob");
		// The #3 and #4 come from the server's running entity number, so spawning any entity
		// earlier shifts them.
		assertTrue(logged("Zombie#3 targets bob"));
		set("mobs.no-follow", true);
		run("target ZOMBIE bob", "target COW bob");
		assertTrue(logged("Zombie#4 does not follow bob"));
		// The rule stops the zombie but lets the cow target bob.
		assertTrue(logged("Cow#5 targets bob"));
	}

	@Test
	public void enableWritesTheDefaultsAndLoadsWarpsDat() throws Exception {
		// Setup deleted the plugins folder, so this config was written by this test's onEnable.
		assertTrue(Files.readString(Path.of("plugins/EasyEssentials/config.yml")).contains("no-chat: false"));
		EasyEssentials.warps.put("old", "world,1.0,65.0,1.0,0.0,0.0");
		EasyEssentials.save();
		// Emptying the static map before reloading shows that the warp comes back from the saved
		// file, not from memory.
		EasyEssentials.warps = new HashMap<String, String>();
		// A new Server also becomes the one Bukkit returns, since its constructor sets it.
		plugin = (EasyEssentials) new Server().loadPlugin(getClass().getClassLoader());
		assertEquals(1, EasyEssentials.getWarp("old").getX(), 0);
	}

	@Test
	public void disableCancelsTheScheduledTasks() {
		run("alice: FUS RO DAH!");
		// stop calls onDisable, and the ticks afterwards bring no explosion, so the pending shout
		// was cancelled.
		server.stop();
		run("tick 30");
		assertFalse(logged("explosion"));
	}
}
