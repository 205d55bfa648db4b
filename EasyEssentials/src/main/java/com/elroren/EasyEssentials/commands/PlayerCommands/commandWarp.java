/*
 * Teleports players to named warps whose coordinates sit in the plugin config under warps.<name>.
 * It also offers static helpers that keep a separate string-encoded warp map on EasyEssentials.
 * The constructor stores the plugin in a static field that onCommand and isWarp read, so an
 * instance must exist before those run. The console may send a named player to a warp, and an
 * in-game sender may warp itself or, with ees.warpothers, another player. Config warps hold no
 * world, so these teleports land in the moved player's current world.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import com.elroren.EasyEssentials.EasyEssentials;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandWarp implements CommandExecutor {

	/**
	 * Shared by every instance and by the static helpers; each construction overwrites it.
	 */
	public static EasyEssentials plugin;

	public commandWarp(final EasyEssentials easyEssentials) {
		commandWarp.plugin = easyEssentials;
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Matching on the command's registered name rather than the typed label lets aliases reach
		// this code too.
		if (cmd.getName().equalsIgnoreCase("warp")) {
			if (!(sender instanceof Player)) {
				// The console form takes a player then a warp; any other count returns true with
				// no output.
				if (args.length == 2) {

					// The warp's coordinates are taken from "warps.<name>.x/y/z/pitch/yaw" in the
					// plugin config. Pitch and yaw are read as whole numbers and widened to
					// float.
					double x1 = plugin.getConfig().getDouble(
							"warps." + args[1] + "." + "x");
					double y1 = plugin.getConfig().getDouble(
							"warps." + args[1] + "." + "y");
					double z1 = plugin.getConfig().getDouble(
							"warps." + args[1] + "." + "z");
					float pitch1 = plugin.getConfig().getInt(
							"warps." + args[1] + "." + "pitch");
					float yaw1 = plugin.getConfig().getInt(
							"warps." + args[1] + "." + "yaw");

					// The coordinates above are read before the checks, and a missing key reads as
					// 0, but the existence check below stops the teleport before such zeros are
					// used.
					Player target = EasyEssentials.server.getPlayer(args[0]);
					if ((target == null) || (!target.isOnline())) {
						// Console feedback goes to standard output, not to the sender.
						System.out.println("Player not found.");
						return true;
					}

					if (!plugin.getConfig().contains("warps." + args[1])) {
						System.out.println("Warp " + args[1] + " not found.");
						return true;
					}
					// Location takes yaw before pitch, the reverse of the order the values were
					// read.
					target.teleport(new Location(target.getWorld(), x1, y1, z1,
							yaw1, pitch1));
					System.out.println("You have teleported " + target.getName()
							+ " to the " + args[1] + " warp.");
					target.sendMessage(ChatColor.GREEN
							+ "You have been teleported to the "
							+ ChatColor.AQUA + args[1] + ChatColor.GREEN
							+ " warp.");
				}
			} else {
				if ((sender instanceof Player)) {
					Player player = (Player) sender;
					if (args.length == 0) {
						if ((player.hasPermission("ees.warp"))
								&& player.isOp()) {
							player.sendMessage(ChatColor.GOLD
									+ "Invalid Context, please do /warp WARP_NAME");
							return true;
						}
						player.sendMessage(ChatColor.RED
								+ "You don't have permission to do this!");
						return true;
					}
					// These values are read for every nonzero argument count but used only by the
					// one-argument branch.
					double x = plugin.getConfig().getDouble(
							"warps." + args[0] + "." + "x");
					double y = plugin.getConfig().getDouble(
							"warps." + args[0] + "." + "y");
					double z = plugin.getConfig().getDouble(
							"warps." + args[0] + "." + "z");
					float pitch = plugin.getConfig().getInt(
							"warps." + args[0] + "." + "pitch");
					float yaw = plugin.getConfig().getInt(
							"warps." + args[0] + "." + "yaw");
					if (args.length == 1) {
						if (!plugin.getConfig().contains("warps." + args[0])) {
							player.sendMessage(ChatColor.RED + "Warp " + args[0]
									+ " not found.");
							return true;
						}

						// Each warp has its own node, so /warp spawn requires ees.warp.spawn, and
						// operator status as well.
						if ((player.hasPermission("ees.warp." + args[0]))
								&& player.isOp()) {

							player.teleport(new Location(player.getWorld(), x,
									y, z, yaw, pitch));
							player.sendMessage(ChatColor.GREEN
									+ "You have been teleported to the "
									+ ChatColor.AQUA + args[0] + ChatColor.GREEN
									+ " warp.");
						} else {
							player.sendMessage(ChatColor.RED
									+ "You don't have permission to do this.");
							return true;
						}

						return true;
					}
					if (args.length == 2) {
						// Warping another player checks only ees.warpothers, with no operator or
						// per-warp test.
						if (!player.hasPermission("ees.warpothers")) {
							player.sendMessage(ChatColor.RED
									+ "You don't have permission to do this!");
							return true;
						}
						Player target = plugin.getServer().getPlayer(args[0]);
						if ((target == null) || (!target.isOnline())) {
							player.sendMessage(ChatColor.RED
									+ "Player not found.");
							return true;
						}

						if (!plugin.getConfig().contains("warps." + args[1])) {
							player.sendMessage(ChatColor.RED + "Warp " + args[1]
									+ " not found.");
							return true;
						}
						// Coordinates are reread from args[1], the warp name, because args[0] here
						// is the player name.
						double x1 = plugin.getConfig().getDouble(
								"warps." + args[1] + "." + "x");
						double y1 = plugin.getConfig().getDouble(
								"warps." + args[1] + "." + "y");
						double z1 = plugin.getConfig().getDouble(
								"warps." + args[1] + "." + "z");
						float pitch1 = plugin.getConfig().getInt(
								"warps." + args[1] + "." + "pitch");
						float yaw1 = plugin.getConfig().getInt(
								"warps." + args[1] + "." + "yaw");
						target.teleport(new Location(target.getWorld(), x1, y1,
								z1, yaw1, pitch1));
						player.sendMessage(ChatColor.AQUA + target.getName()
								+ ChatColor.GREEN + " teleported to "
								+ ChatColor.AQUA + args[1] + ChatColor.GREEN
								+ " warp.");
						target.sendMessage(ChatColor.GREEN
								+ "You have been teleported to the "
								+ ChatColor.AQUA + args[1] + ChatColor.GREEN
								+ " warp.");
						return true;
					}
				}
			}
		}
		// Reached when the name does not match, after the console branch, and for players with
		// more than two arguments; returning true means Bukkit shows no usage text.
		return true;
	}

	/**
	 * Checks the config, not the warps map that addWarp and getWarp use.
	 */
	public static boolean isWarp(final String warp) {
		if (plugin.getConfig().contains("warps." + warp))
			return true;
		return false;
	}

	// Adds a warp
	public static void addWarp(final String warpName, final Location to) {
		// The value is the comma-separated string from intoString, and per the Map contract an
		// equal key's entry is replaced.
		EasyEssentials.warps.put(warpName, intoString(to));
	}

	/**
	 * Compares names ignoring case, so "Spawn" finds a warp stored as "spawn". The first match in
	 * iteration order wins, and null means none matched.
	 */
	public static Location getWarp(final String warpName) {
		// Looks for the correct warp
		for (Map.Entry<String, String> entry : EasyEssentials.warps.entrySet())
			if (entry.getKey().toLowerCase().equalsIgnoreCase(warpName))
				return parseLocation(entry.getValue());
		return null; // Can't find warp
	}

	public static Location parseLocation(final String loc) {
		// Expects the six fields intoString writes: world name, x, y, z, yaw, pitch. For example,
		// "world,10.5,64.0,-3.0,90.0,0.0" gives world "world", x 10.5, y 64, z -3, yaw 90 and
		// pitch 0. A world name containing a comma would shift every field, and Bukkit.getWorld
		// returns null when no loaded world has that name.
		String[] parts = loc.split(",");
		return new Location(Bukkit.getWorld(parts[0]),
				toDouble(parts[1]), toDouble(parts[2]), toDouble(parts[3]),
				toFloat(parts[4]), toFloat(parts[5]));
	}

	// Converts a location into a string
	public static String intoString(final Location location) {
		// This field order must match the indexes parseLocation reads, so changing one means
		// changing both.
		return location.getWorld().getName() + "," + location.getX() + ","
				+ location.getY() + "," + location.getZ() + ","
				+ location.getYaw() + "," + location.getPitch();
	}

	public static double toDouble(final String value) {
		return Double.parseDouble(value);
	}

	/**
	 * Returns a boxed Float, which unboxes when passed to the Location constructor.
	 */
	public static Float toFloat(final String value) {
		return Float.parseFloat(value);
	}
}
