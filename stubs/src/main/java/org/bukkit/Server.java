// Stand-in for the Bukkit host: the server. It loads a plug-in by its plugin.yml, keeps the online
// players, the world, the commands, the listeners and the scheduler, and prints what players are sent
// and every effect on them and the world. main() reads console lines (see input) until the input ends.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private static final Logger LOGGER = Logger.getLogger("Minecraft");
	private final World world = new World(this, "world");
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Map<String, Map<String, Boolean>> permissions = new HashMap<>();
	private final List<PluginCommand> commands = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final List<String> transcript = new ArrayList<>();
	private int lastEntityId;

	public Server() {
		Bukkit.setServer(this);
	}

	/** Prints a line on the console; tests read them back from getTranscript. */
	public void print(String line) {
		System.out.println(line);
		transcript.add(line);
	}

	/** An effect on a player or the world. */
	public void log(String effect) {
		print("* " + effect);
	}

	public List<String> getTranscript() {
		return transcript;
	}

	public int nextEntityId() {
		return ++lastEntityId;
	}

	public World getWorld(String name) {
		// Only the one world named "world"; a server finds any loaded world by name.
		return world.getName().equals(name) ? world : null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Player[] getOnlinePlayers() {
		return online.values().toArray(new Player[0]);
	}

	/** The online player of that exact name, else the one whose name starts with it, ignoring case. */
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : online.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
			// Among prefix matches the first to join wins; CraftBukkit takes the name closest in
			// length.
			if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				found = player;
			}
		}
		return found;
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = online.get(name);
		return player != null ? player : () -> name;
	}

	public int broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return online.size();
	}

	public boolean isOp(String name) {
		return ops.contains(name);
	}

	public void setOp(String name, boolean op) {
		if (op ? ops.add(name) : ops.remove(name)) {
			log(name + (op ? " is op" : " is no longer op"));
		}
	}

	/** What `perm` set for that player, or null. */
	public Boolean getPermission(String name, String node) {
		return permissions.getOrDefault(name, Map.of()).get(node);
	}

	/** By name or alias, ignoring case; null when plugin.yml declares none. */
	public PluginCommand getPluginCommand(String label) {
		for (PluginCommand command : commands) {
			if (command.getName().equalsIgnoreCase(label)
					|| command.getAliases().stream().anyMatch(alias -> alias.equalsIgnoreCase(label))) {
				return command;
			}
		}
		return null;
	}

	/** Reads plugin.yml from the loader, builds the main class, registers its commands and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(ClassLoader loader) throws ReflectiveOperationException, IOException {
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader).getDeclaredConstructor()
				.newInstance();
		plugin.init(this, new PluginDescriptionFile(name, String.valueOf(yml.get("version"))), new File("plugins", name),
				loader);
		((Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of())).forEach((command, properties) -> {
			Map<String, Object> declared = properties == null ? Map.of() : properties;
			Object aliases = declared.getOrDefault("aliases", List.of());
			commands.add(new PluginCommand(command, String.valueOf(declared.getOrDefault("usage", "/" + command)),
					aliases instanceof List ? (List<String>) aliases : List.of(aliases.toString()), plugin));
		});
		plugins.add(plugin);
		print("Enabling " + name + " v" + plugin.getDescription().getVersion());
		plugin.onEnable();
		return plugin;
	}

	/** Runs `label args`; a false from the executor sends the usage, an exception is told and logged. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String label = words[0].toLowerCase();
		PluginCommand command = getPluginCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
				for (String usage : command.getUsage().replace("<command>", label).split("\n")) {
					sender.sendMessage(usage);
				}
			}
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			LOGGER.log(Level.SEVERE, "Unhandled exception executing command '" + line + "'", e);
		}
		return true;
	}

	public Player join(String name) {
		Player player = new Player(name, world.getSpawnLocation());
		online.put(name, player);
		world.getEntities().add(player);
		log(name + " joined at " + player.getLocation());
		String message = pluginManager.callEvent(new PlayerJoinEvent(player, name + " joined the game")).getJoinMessage();
		if (message != null) {
			broadcastMessage(message);
		}
		return player;
	}

	/** The player leaves; the host writes world/players/<name>.dat, so their next join is not their first. */
	public void quit(Player player) {
		String message = pluginManager.callEvent(new PlayerQuitEvent(player, player.getName() + " left the game"))
				.getQuitMessage();
		online.remove(player.getName());
		player.remove();
		savePlayer(player);
		if (message != null) {
			broadcastMessage(message);
		}
	}

	private void savePlayer(Player player) {
		File file = new File(world.getName() + "/players/" + player.getName() + ".dat");
		file.getParentFile().mkdirs();
		try {
			// Writes an empty file; a server stores the player's data there.
			file.createNewFile();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Disables the plug-ins and saves the players still online. */
	public void stop() {
		for (JavaPlugin plugin : plugins) {
			print("Disabling " + plugin.getDescription().getName());
			plugin.onDisable();
		}
		online.values().forEach(this::savePlayer);
	}

	private Player online(String name) {
		Player player = online.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private Block blockAt(String[] words, int first) {
		return world.getBlockAt(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]),
				Integer.parseInt(words[first + 2]));
	}

	private <T extends Event> boolean allowed(T event) {
		return !pluginManager.callEvent(event).isCancelled();
	}

	/**
	 * One console line: `/command args` (the console's), `alice: text` (what a player types), `join alice`,
	 * `quit alice`, `perm alice node true|false`, `burn x y z`, `spread x y z`, `prime x y z`, `tick n`,
	 * `target MOB alice`, or `alice move x y z | look yaw pitch | place MATERIAL | break MATERIAL | ignite |
	 * craft MATERIAL | bed enter|leave | damage n | respawn`. Each raises what a server raises for it.
	 */
	public void input(String line) {
		line = line.trim();
		int colon = line.indexOf(": ");
		String[] w = line.split(" +");
		if (line.isEmpty()) {
			return;
		} else if (line.startsWith("/")) {
			dispatchCommand(console, line.substring(1));
			return;
		} else if (colon > 0 && !line.substring(0, colon).contains(" ")) {
			online(line.substring(0, colon)).chat(line.substring(colon + 2));
			return;
		}
		switch (w[0]) {
		case "join" -> join(w[1]);
		case "quit" -> quit(online(w[1]));
		case "perm" -> {
			permissions.computeIfAbsent(w[1], name -> new HashMap<>()).put(w[2], Boolean.parseBoolean(w[3]));
			log(w[1] + " permission " + w[2] + " " + Boolean.parseBoolean(w[3]));
		}
		case "burn" -> {
			Block block = blockAt(w, 1);
			if (allowed(new BlockBurnEvent(block))) {
				block.setType(Material.AIR);
			}
		}
		case "spread" -> {
			Block block = blockAt(w, 1);
			if (allowed(new BlockIgniteEvent(block, null)) && allowed(new BlockSpreadEvent(block))) {
				block.setType(Material.FIRE);
			}
		}
		case "prime" -> world.spawnEntity(blockAt(w, 1).getLocation(), EntityType.PRIMED_TNT);
		case "tick" -> scheduler.tick(Long.parseLong(w[1]));
		case "target" -> {
			Player player = online(w[2]);
			Entity mob = world.spawnCreature(player.getLocation().add(3, 0, 0), EntityType.valueOf(w[1]));
			log(mob.getName() + (allowed(new EntityTargetEvent(mob, player)) ? " targets " : " does not follow ")
					+ player.getName());
		}
		default -> act(online(w[0]), w);
		}
	}

	/** Where a block goes: the block looked at within 5 when it is air, else the one just before it. */
	private static Block placing(Player player) {
		List<Block> sight = player.getLastTwoTargetBlocks(null, 5);
		return sight.get(1).getType() == Material.AIR ? sight.get(1) : sight.get(0);
	}

	private void act(Player player, String[] w) {
		switch (w[1]) {
		case "move" -> {
			Location to = player.getLocation();
			to.setX(Double.parseDouble(w[2]));
			to.setY(Double.parseDouble(w[3]));
			to.setZ(Double.parseDouble(w[4]));
			if (allowed(new PlayerMoveEvent(player, to))) {
				player.teleport(to);
			} else {
				log(player.getName() + " could not move");
			}
		}
		case "look" -> {
			Location to = player.getLocation();
			to.setYaw(Float.parseFloat(w[2]));
			to.setPitch(Float.parseFloat(w[3]));
			player.teleport(to);
		}
		case "place" -> {
			Block free = placing(player);
			Material before = free.getType();
			free.setType(Material.valueOf(w[2]));
			if (!allowed(new BlockPlaceEvent(free, player, new ItemStack(Material.valueOf(w[2]))))) {
				free.setType(before);
			}
		}
		case "break" -> {
			Block block = player.getTargetBlock(null, 5);
			block.setType(Material.valueOf(w[2]));
			if (allowed(new BlockBreakEvent(block, player))) {
				block.setType(Material.AIR);
			}
		}
		case "ignite" -> {
			Block free = placing(player);
			if (allowed(new BlockIgniteEvent(free, player))) {
				free.setType(Material.FIRE);
				// as a server does, the fire that flint and steel lights is also placed
				if (!allowed(new BlockPlaceEvent(free, player, new ItemStack(Material.FLINT_AND_STEEL)))) {
					free.setType(Material.AIR);
				}
			}
		}
		case "craft" -> {
			ItemStack item = new ItemStack(Material.valueOf(w[2]));
			if (allowed(new CraftItemEvent(player, item))) {
				player.getInventory().addItem(item);
			}
		}
		case "bed" -> {
			boolean enter = w[2].equals("enter");
			if (allowed(enter ? new PlayerBedEnterEvent(player) : new PlayerBedLeaveEvent(player))) {
				log(player.getName() + (enter ? " is in bed" : " left the bed"));
			}
		}
		case "damage" -> player.damage(Double.parseDouble(w[2]));
		case "respawn" -> {
			Location to = pluginManager.callEvent(new PlayerRespawnEvent(player, world.getSpawnLocation(), false))
					.getRespawnLocation();
			player.setHealth(player.getMaxHealth());
			player.teleport(to);
		}
		default -> throw new IllegalArgumentException("unknown line: " + String.join(" ", w));
		}
	}

	public static void main(String[] args) throws IOException {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, file) -> file.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				server.loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
			} catch (ReflectiveOperationException | IOException | RuntimeException e) {
				LOGGER.log(Level.SEVERE, "Could not load " + jar, e);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.print("> " + line);
			try {
				server.input(line);
			} catch (RuntimeException e) {
				server.print("! " + e);
			}
		}
		server.stop();
	}
}
