/*
 * Saves the sender player's current position as a named warp in two stores: the warps.<name>
 * section of the plugin config, written to disk at once, and the plugin's static warp store with
 * its own save. Config keys of an existing warp with the same name are overwritten. It needs op or
 * ees.setwarp and exactly one argument.
 */
package com.elroren.EasyEssentials.commands.ServerControl;

import com.elroren.EasyEssentials.EasyEssentials;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandSetWarp implements CommandExecutor {
	public EasyEssentials plugin;

	public commandSetWarp(EasyEssentials s) {
		plugin = s;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("setwarp")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player!");
				return true;
			}
			Player player = (Player) sender;
			if (!player.isOp() && !player.hasPermission("ees.setwarp")) {
				player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			if (args.length != 1) {
				player.sendMessage(ChatColor.RED + "Usage: /setwarp <name>");
				return true;
			}
			String name = args[0];
			Location loc = player.getLocation();
			String path = "warps." + name;
			// Each coordinate, both look angles and the world name go under separate keys, the
			// same layout commandHome reads under homes.<name>.
			plugin.getConfig().set(path + ".x", loc.getX());
			plugin.getConfig().set(path + ".y", loc.getY());
			plugin.getConfig().set(path + ".z", loc.getZ());
			plugin.getConfig().set(path + ".pitch", loc.getPitch());
			plugin.getConfig().set(path + ".yaw", loc.getYaw());
			plugin.getConfig().set(path + ".world", player.getWorld().getName());
			plugin.saveConfig();
			EasyEssentials.addWarp(name, loc);
			EasyEssentials.save();
			player.sendMessage(ChatColor.GREEN + "Warp " + name + " set.");
		}
		return true;
	}
}
