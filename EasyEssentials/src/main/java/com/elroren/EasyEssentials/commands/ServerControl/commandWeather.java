/*
 * Changes the weather of the sender's world from one word read in lower case: sun turns the storm
 * off, rain turns it on, and storm turns it on and also sets thunder. Anything else, including no
 * argument or extra arguments, gets the usage. Needs a player sender with op or ees.weather.
 */
package com.elroren.EasyEssentials.commands.ServerControl;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandWeather implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("weather")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player!");
				return true;
			}
			Player player = (Player) sender;
			if (!player.isOp() && !player.hasPermission("ees.weather")) {
				player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			String arg = args.length == 1 ? args[0].toLowerCase() : "";
			World world = player.getWorld();
			if (arg.equals("sun")) {
				world.setStorm(false);
			} else if (arg.equals("rain")) {
				// rain leaves the thunder flag as it was.
				world.setStorm(true);
			} else if (arg.equals("storm")) {
				world.setStorm(true);
				world.setThundering(true);
			} else {
				player.sendMessage(ChatColor.RED + "Usage: /weather <sun|rain|storm>");
				return true;
			}
			player.sendMessage(ChatColor.GREEN + "Weather set to " + arg);
		}
		return true;
	}
}
