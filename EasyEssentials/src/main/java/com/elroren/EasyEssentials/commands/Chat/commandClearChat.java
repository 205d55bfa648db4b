/*
 * Sends each online player 100 empty lines so older messages scroll out of view, then broadcasts
 * who did it; any sender type passes, since no Player cast is made.
 */
package com.elroren.EasyEssentials.commands.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Pushes the chat out of view for every online player, then says who cleared it.
 */
public class commandClearChat implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("clearchat")) {
			if (!sender.hasPermission("ees.clearchat") && !sender.isOp()) {
				sender.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			for (Player p : Bukkit.getServer().getOnlinePlayers()) {
				// The broadcast runs after this loop, so it is the last line every player sees.
				for (int i = 0; i < 100; i++) {
					p.sendMessage("");
				}
			}
			Bukkit.broadcastMessage(ChatColor.GRAY + "The chat was cleared by " + sender.getName());
			return true;
		}
		return false;
	}
}
