/*
 * Sets the clock of the sender's own world only from one of four words, matched in lower case. No
 * argument, extra arguments or an unknown word get the usage text. Needs a player sender with op
 * or ees.time.
 */
package com.elroren.EasyEssentials.commands.ServerControl;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandTime implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("time")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player!");
				return true;
			}
			Player player = (Player) sender;
			if (!player.isOp() && !player.hasPermission("ees.time")) {
				player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			String arg = args.length == 1 ? args[0].toLowerCase() : "";
			long time;
			if (arg.equals("day")) {
				time = 0;
			} else if (arg.equals("night")) {
				time = 14000;
			} else if (arg.equals("midnight")) {
				time = 18000;
			} else if (arg.equals("noon")) {
				time = 6000;
			} else {
				player.sendMessage(ChatColor.RED + "Usage: /time <day|night|midnight|noon>");
				return true;
			}
			// The values are world time in ticks; the reply echoes the lower-cased word, so '/time
			// NIGHT' answers 'night'.
			player.getWorld().setTime(time);
			player.sendMessage(ChatColor.GREEN + "Time set to " + arg);
		}
		return true;
	}
}
