/*
 * Base for commands that set one block at a fixed height from the player's feet to a material the
 * player names. The constructor takes the command name, used for 'ees.<name>' and the usage text,
 * the offset and the reply's wording. Needs a player sender and exactly one argument.
 */
package com.elroren.EasyEssentials.commands.WorldEditors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandAbove implements CommandExecutor {
	private final String name;
	private final double offset;
	private final String where;

	public commandAbove() {
		this("above", 2, "above your head");
	}

	/** The block at this height over the player's feet becomes the material named. */
	protected commandAbove(String name, double offset, String where) {
		this.name = name;
		this.offset = offset;
		this.where = where;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase(name)) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player!");
				return true;
			}
			Player player = (Player) sender;
			if (!player.isOp() && !player.hasPermission("ees." + name)) {
				player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
				return true;
			}
			if (args.length != 1) {
				player.sendMessage(ChatColor.RED + "Usage: /" + name + " <block>");
				return true;
			}
			// Upper-casing lets 'glass' and 'GLASS' both match; getMaterial returns null for
			// unknown names, which is handled below.
			Material material = Material.getMaterial(args[0].toUpperCase());
			if (material == null) {
				player.sendMessage(ChatColor.RED + "Invalid material name '" + args[0] + "'. Please make sure you have inputted the correct value. (Use '_' in between words)");
				return true;
			}
			// Example: feet at y 65 with offset 2 gives y 67, where the test expects GLASS;
			// commandBelow's -1 gives y 64.
			player.getLocation().add(0, offset, 0).getBlock().setType(material);
			player.sendMessage(ChatColor.GRAY + "Set the block " + where + " to " + material.name() + ".");
		}
		return true;
	}
}
