/*
 * Exercises the commands' permission checks and error replies through the same console lines as
 * the handler tests, asserting on a player's last message or on transcript lines. Taking a node
 * away from alice, who is op, with perm tells apart commands that accept op or the node from those
 * that need both. Granting nodes to bob, who is not op, checks the node on its own.
 */
package com.elroren.EasyEssentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.junit.Test;

/** The permission branches and the error paths the commands check. */
public class RulesTest extends ServerTest {
	/**
	 * This is the refusal text addressed to bob.
	 */
	private static final String REFUSED = ChatColor.RED + "Sorry, bob, You do not have enough permissions to do this.";

	@Test
	public void theNodeAloneOrOpAloneOpensWhereEitherDoes() {
		run("bob: /god");
		assertEquals(REFUSED, last("bob"));
		// alice heals bob even with ees.heal false, so op alone opens /heal; the node alone then
		// opens /god for bob.
		run("perm alice ees.heal false", "bob damage 4", "alice: /heal bob", "perm bob ees.god true", "bob: /god");
		assertEquals(20, player("bob").getHealth(), 0);
		assertEquals(ChatColor.GREEN + "God mode enabled", last("bob"));
		// bob has each node but is not op, and each command still works.
		run("perm bob ees.gm true", "bob: /gm", "perm bob ees.ptime true", "bob: /ptime night", "perm bob ees.lookup true", "bob: /lookup alice");
		assertEquals(GameMode.CREATIVE, player("bob").getGameMode());
		assertEquals(14000, player("bob").getPlayerTime());
		assertEquals(ChatColor.GREEN + "Location: X: 0, Y: 65, Z: 0", last("bob"));
	}

	@Test
	public void opWithoutTheNodeIsRefusedWhereBothAreNeeded() {
		// alice is op with both nodes revoked, so neither command runs; bob keeping 20 health is
		// what shows it.
		run("perm alice ees.killall false", "perm alice ees.tp false", "alice: /killall", "alice: /tp bob");
		assertEquals(20, player("bob").getHealth(), 0);
		assertEquals(ChatColor.RED + "Sorry, alice, You do not have enough permissions to do this.", last("alice"));
	}

	@Test
	public void deopOfAnotherNeedsTheNodeEvenForAnOp() {
		// The console ops bob; alice, who is op with ees.deop false, cannot deop bob but can deop
		// herself.
		run("/op bob", "perm alice ees.deop false", "alice: /deop bob");
		assertTrue(player("bob").isOp());
		run("alice: /deop");
		assertFalse(player("alice").isOp());
	}

	@Test
	public void warpNeedsTheWarpsNodeAndOpWarpothersTheNodeAlone() {
		run("alice: /setwarp mine", "alice move 5 65 5", "perm alice ees.warp.mine false", "alice: /warp mine");
		assertEquals(ChatColor.RED + "You don't have permission to do this.", last("alice"));
		// bob uses ees.warpothers alone; the warp was set at spawn, x 0.5, so alice returns there
		// from x 5.
		run("perm bob ees.warpothers true", "bob: /warp alice mine");
		assertEquals(0.5, player("alice").getLocation().getX(), 0);
	}

	@Test
	public void killmobRefusalSendsTheUsageToo() {
		// The refused bob ends with the plugin.yml usage, which the server sends when the executor
		// returns false.
		run("bob: /killmob");
		assertEquals("/killmob [-l] [radius]", last("bob"));
		run("alice: /killmob 1 2 3");
		assertEquals(ChatColor.RED + "Correct Usage: /killmob [[-l]] (radius)", last("alice"));
	}

	@Test
	public void noSuchPlayer() {
		// The console's reply appears in the transcript with the [CONSOLE] prefix.
		run("alice: /tp nobody", "/tp alice nobody");
		assertEquals(ChatColor.RED + "Player not found.", last("alice"));
		assertTrue(logged("[CONSOLE] " + ChatColor.RED + "Player not found."));
		run("alice: /lookup nobody");
		assertEquals(ChatColor.RED + "There is no such player!", last("alice"));
		run("alice: /god nobody");
		assertEquals(ChatColor.RED + "There is no such player", last("alice"));
		run("/kill nobody", "alice: /kill nobody", "/deop nobody", "alice: /deop nobody", "alice: /fail nobody",
				"/clearinventory nobody", "alice: /clearinventory nobody", "alice: /freeze nobody", "/gm c nobody", "alice: /gm c nobody");
		// The ten commands above plus the earlier /lookup make eleven replies. The /god reply
		// lacks the '!' and is not counted; the transcript holds both console and player replies.
		assertEquals(11, server.getTranscript().stream().filter(l -> l.endsWith(ChatColor.RED + "There is no such player!")).count());
	}

	@Test
	public void wrongArgumentCounts() {
		run("alice: /tp alice bob carol");
		assertEquals("/tp <player> [target]", last("alice"));
		run("alice: /item");
		assertEquals("/item <item> [amount]", last("alice"));
		run("alice: /gm a b c");
		assertEquals(ChatColor.RED + "/gm [a/c/s] {player}", last("alice"));
		run("alice: /blockfall");
		assertEquals(ChatColor.RED + "/blockfall [block]", last("alice"));
		run("alice: /ptime", "alice: /spawnmob", "/gm bob");
		assertTrue(told("alice", "/ptime <day|night|midnight|noon>"));
		assertEquals("/spawnmob <mob> [amount]", last("alice"));
		assertTrue(logged("[CONSOLE] " + ChatColor.RED + "/gm [a/c/s] {player}"));
	}

	@Test
	public void badMaterialItemAndAmount() {
		run("alice: /chestplate nope");
		assertEquals(ChatColor.RED + "Invalid Material (Make sure to put _ in place of space and in between words!)", last("alice"));
		run("alice look 0 90", "alice: /blockfall nope");
		// startsWith is used because the message goes on after the quoted name.
		assertTrue(last("alice").startsWith(ChatColor.RED + "Invalid material name 'nope'."));
		run("alice: /below nope");
		assertTrue(last("alice").startsWith(ChatColor.RED + "Invalid material name 'nope'."));
		run("alice: /item bread lots");
		assertEquals(ChatColor.RED + "That is not a valid amount.", last("alice"));
	}

	@Test
	public void unknownWarpAndNoHome() {
		run("alice: /delwarp nowhere");
		assertEquals(ChatColor.RED + "Warp nowhere not found.", last("alice"));
		run("alice: /delhome");
		assertEquals(ChatColor.RED + "Home not found.", last("alice"));
	}

	@Test
	public void pmToOfflineOrConsoleAndRWithNobodyToAnswer() {
		run("alice: /pm nobody hi");
		assertEquals(ChatColor.RED + "The player is offline or does not exists !", last("alice"));
		// /pm console reaches the console sender, and /r with no text gives its usage.
		run("alice: /pm console hi", "alice: /r");
		assertTrue(logged("[CONSOLE] " + ChatColor.GREEN + "alice" + ChatColor.WHITE + " -> " + ChatColor.GREEN + "CONSOLE"));
		assertEquals("/r <message>", last("alice"));
		// bob has the node, but nobody has messaged him, so there is no one to answer.
		run("perm bob ees.r true", "bob: /r hi");
		assertEquals(ChatColor.RED + "Nobody sent you a private message !", last("bob"));
	}

	@Test
	public void spawnmobNames() {
		run("alice: /spawnmob dragon");
		assertEquals("Mob Type not found!", last("alice"));
		run("alice: /spawnmob item");
		assertEquals(ChatColor.RED + "Not a spawnable entity.", last("alice"));
		run("alice: /spawnmob ocelot x");
		assertEquals(ChatColor.RED + "Example: /spawnmob creeper 50", last("alice"));
	}

	@Test
	public void theConsoleIsToldToBeAPlayer() {
		run("/afk", "/home");
		// Neither command runs for the console, and each sends one reply, counted across the whole
		// transcript.
		assertEquals(2, server.getTranscript().stream().filter(l -> l.endsWith("You must be a player!")).count());
	}
}
