/*
 * Teleports the sender player to a home kept in the plugin config under homes.<player name>, with
 * x, y, z, pitch, yaw and the world name as separate keys. It only reads them, and a player with
 * no such section is told to set one first. Any argument at all gets the usage, and console
 * senders are refused.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import com.elroren.EasyEssentials.EasyEssentials;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandHome implements CommandExecutor {
	public EasyEssentials plugin;

	public commandHome(EasyEssentials s) {
		plugin = s;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("home")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player!");
				return true;
			}
			Player player = (Player) sender;
			if (!player.isOp() && !player.hasPermission("ees.home")) {
				player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			if (args.length != 0) {
				player.sendMessage(ChatColor.RED + "Usage: /home");
				return true;
			}
			String path = "homes." + player.getName();
			if (!plugin.getConfig().contains(path)) {
				player.sendMessage(ChatColor.RED + "You have no home set. Use /sethome first.");
				return true;
			}
			double x = plugin.getConfig().getDouble(path + ".x");
			double y = plugin.getConfig().getDouble(path + ".y");
			double z = plugin.getConfig().getDouble(path + ".z");
			// Pitch and yaw come back as doubles and are cast to float for Location, whose
			// constructor takes yaw before pitch, the reverse of the order read here.
			double pitch = plugin.getConfig().getDouble(path + ".pitch");
			double yaw = plugin.getConfig().getDouble(path + ".yaw");
			String world = plugin.getConfig().getString(path + ".world");
			// The world is looked up by its stored name on the server at teleport time.
			player.teleport(new Location(plugin.getServer().getWorld(world), x, y, z, (float) yaw, (float) pitch));
			player.sendMessage(ChatColor.GREEN + "Welcome home!");
		}
		return true;
	}
}
