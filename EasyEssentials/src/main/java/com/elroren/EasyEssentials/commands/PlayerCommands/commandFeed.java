/*
 * Base for commands that restore one player stat. The constructor takes the command name, which
 * also builds 'ees.<name>' and the usage text, plus the past-tense word used in replies, and
 * subclasses override restore. No argument restores the sender, who must be a player. One argument
 * restores the named online player and tells both sides; more arguments get the usage.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandFeed implements CommandExecutor {
	private final String name;
	private final String done;

	public commandFeed() {
		this("feed", "fed");
	}

	/** Restores something of the sender, or of the player named, and tells them it is done. */
	protected commandFeed(String name, String done) {
		this.name = name;
		this.done = done;
	}

	/**
	 * 20 is a full food bar; saturation is not touched.
	 */
	protected void restore(Player player) {
		player.setFoodLevel(20);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase(name)) {
			if (!sender.isOp() && !sender.hasPermission("ees." + name)) {
				sender.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			if (args.length == 0) {
				if (!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You must be a player!");
					return true;
				}
				Player player = (Player) sender;
				restore(player);
				player.sendMessage(ChatColor.GREEN + "You have been " + done + "!");
			} else if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(ChatColor.RED + "There is no such player!");
					return true;
				}
				restore(target);
				target.sendMessage(ChatColor.GREEN + "You have been " + done + "!");
				sender.sendMessage(ChatColor.GREEN + target.getName() + " has been " + done + ".");
			} else {
				sender.sendMessage(ChatColor.RED + "Usage: /" + name + " [player]");
			}
		}
		// Always true, so the server's own usage text never appears.
		return true;
	}
}
