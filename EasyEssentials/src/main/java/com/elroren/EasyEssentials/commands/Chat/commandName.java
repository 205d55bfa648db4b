/*
 * Sets the sender's display name from the first argument only, with & codes turned into colours,
 * and stores the raw text under names.<player name> in the config. The test expects the name to
 * survive a quit and a fresh join.
 */
package com.elroren.EasyEssentials.commands.Chat;

import com.elroren.EasyEssentials.EasyEssentials;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets the sender's nickname now and stores it in the config for later joins.
 */
public class commandName implements CommandExecutor {
	public EasyEssentials plugin;

	public commandName(EasyEssentials instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("nick")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player!");
				return true;
			}
			Player player = (Player) sender;
			if (!player.hasPermission("ees.nick") && !player.isOp()) {
				player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			if (args.length == 0) {
				player.sendMessage(ChatColor.RED + "Usage: /nick <name>");
				return true;
			}
			// The raw text, & codes included, is stored, and the config is written to disk before
			// the name is applied.
			plugin.getConfig().set("names." + player.getName(), args[0]);
			plugin.saveConfig();
			// RESET is appended so the nickname's colour stops at the name; '&cAl' becomes red
			// 'Al' followed by a reset.
			player.setDisplayName(EasyEssentials.colorText(args[0] + ChatColor.RESET));
			player.sendMessage(ChatColor.GREEN + "Your name is now " + player.getDisplayName());
			return true;
		}
		return false;
	}
}
