/*
 * Gives each test a fresh server: start wipes the plugins and world folders, builds a Server,
 * loads the plug-in and runs the opening joins. The Server becomes the one Bukkit returns. The
 * helpers feed console lines and read back player messages, the transcript, inventories, blocks
 * and config.
 */
package com.elroren.EasyEssentials;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;

/**
 * Starts the stand-in server in target/testrun with EasyEssentials loaded from its plugin.yml, as the
 * start does; alice (op) and bob (not op) are online.
 */
public abstract class ServerTest {
	protected Server server;
	protected EasyEssentials plugin;

	@Before
	public void start() throws Exception {
		// Wiping plugins makes onEnable write a fresh config and drops saved warps; wiping world
		// removes saved player files, so every join here is a first join.
		delete(new File("plugins"));
		delete(new File("world"));
		server = new Server();
		plugin = (EasyEssentials) server.loadPlugin(getClass().getClassLoader());
		run("join alice", "join bob", "/op alice");
	}

	/**
	 * Children are deleted before their folder, since File.delete leaves a non-empty folder; a
	 * missing path lists null and is just skipped.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		for (File child : children == null ? new File[0] : children) {
			delete(child);
		}
		file.delete();
	}

	protected void run(String... lines) {
		for (String line : lines) {
			server.input(line);
		}
	}

	protected Player player(String name) {
		return server.getPlayer(name);
	}

	protected String last(String name) {
		List<String> messages = player(name).getMessages();
		// A player with no messages makes this get(-1), which throws.
		return messages.get(messages.size() - 1);
	}

	protected boolean told(String name, String text) {
		return player(name).getMessages().stream().anyMatch(message -> message.contains(text));
	}

	protected boolean logged(String text) {
		return server.getTranscript().stream().anyMatch(line -> line.contains(text));
	}

	protected int count(String name, Material type) {
		int count = 0;
		for (ItemStack item : player(name).getInventory().getContents()) {
			// Amounts are summed across all stacks of the type, and empty slots (null) add 0.
			count += item != null && item.getType() == type ? item.getAmount() : 0;
		}
		return count;
	}

	protected Material block(int x, int y, int z) {
		return server.getWorld("world").getType(x, y, z);
	}

	protected void set(String path, Object value) {
		// This changes the plug-in's config object only; nothing here writes it to disk.
		plugin.getConfig().set(path, value);
	}
}
