/*
 * Kills every online player by setting each one's health to zero. The console may do this
 * unconditionally and gets a confirmation. A player must be an operator and also hold ees.killall,
 * and gets no confirmation.
 */
package com.elroren.EasyEssentials.commands.ServerControl;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandKillall implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("killall")) {

			if (sender instanceof Player == false) {
				killAllPlayers();
				sender.sendMessage(ChatColor.GREEN + "Killed all players!");
				return true;
			}
			Player player = (Player) sender;
			// Because of the ||, missing either operator status or the permission is enough to be
			// refused.
			if (sender.isOp() == false || player.hasPermission("ees.killall") == false) {
				player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName()
						+ ", You do not have enough permissions to do this.");
				return true;
			} else {
				killAllPlayers();
			}

		}

		return true;
	}

	public void killAllPlayers() {
		List<Player> onlinePlayerList = Arrays.asList(Bukkit.getServer().getOnlinePlayers());
		Iterator<Player> itr = onlinePlayerList.iterator();

		while (itr.hasNext()) {
			Player player = itr.next();
			// Zero health kills each player, including the sender.
			player.setHealth(0.0);
		}
	}

}
