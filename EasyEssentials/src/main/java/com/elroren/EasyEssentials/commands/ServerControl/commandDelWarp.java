/*
 * Deletes a named warp from two stores: the warps.<name> section of the plugin config, saved to
 * disk, and the plugin's static warp store, which is then saved too. Any sender may use it with op
 * or ees.delwarp, exactly one argument and a warp that exists in the config.
 */
package com.elroren.EasyEssentials.commands.ServerControl;

import com.elroren.EasyEssentials.EasyEssentials;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class commandDelWarp implements CommandExecutor {
	public EasyEssentials plugin;

	public commandDelWarp(EasyEssentials s) {
		plugin = s;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("delwarp")) {
			if (!sender.isOp() && !sender.hasPermission("ees.delwarp")) {
				sender.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			if (args.length != 1) {
				sender.sendMessage(ChatColor.RED + "Usage: /delwarp <name>");
				return true;
			}
			String name = args[0];
			if (!plugin.getConfig().contains("warps." + name)) {
				sender.sendMessage(ChatColor.RED + "Warp " + name + " not found.");
				return true;
			}
			// Setting a path to null removes that section from the config.
			plugin.getConfig().set("warps." + name, null);
			plugin.saveConfig();
			EasyEssentials.removeWarp(name);
			EasyEssentials.save();
			sender.sendMessage(ChatColor.GREEN + "Warp " + name + " deleted.");
		}
		return true;
	}
}
