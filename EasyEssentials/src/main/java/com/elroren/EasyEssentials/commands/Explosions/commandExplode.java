/*
 * One executor class serves several commands: the constructor fixes the command name, which also
 * forms the permission 'ees.<name>' and the usage text, and the explosion power. With no argument
 * a player sender blows up the block they look at; with one argument the named online player's
 * spot explodes; more arguments get the usage.
 */
package com.elroren.EasyEssentials.commands.Explosions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandExplode implements CommandExecutor {
	private final String name;
	private final float power;

	public commandExplode() {
		this("explode", 4F);
	}

	protected commandExplode(String name, float power) {
		this.name = name;
		this.power = power;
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
				// A null set means only air is looked through; 1000 is the furthest distance
				// scanned for a block.
				player.getWorld().createExplosion(player.getTargetBlock(null, 1000).getLocation(), power);
				player.sendMessage(ChatColor.GRAY + "The block you were looking at blew up!");
			} else if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(ChatColor.RED + "There is no such player!");
					return true;
				}
				target.getWorld().createExplosion(target.getLocation(), power);
				sender.sendMessage(ChatColor.GRAY + target.getName() + " blew up!");
			} else {
				sender.sendMessage(ChatColor.RED + "Usage: /" + name + " [player]");
			}
		}
		// Returns true on every path, even for a different command name, so the server never
		// prints this command's usage.
		return true;
	}
}
