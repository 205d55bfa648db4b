/*
 * Spawns a falling block of a named material two blocks above the block the player is looking at.
 * Only in-game senders who are operators and also hold ees.blockfall may use it, and exactly one
 * argument is accepted.
 */
package com.elroren.EasyEssentials.commands.WorldEditors;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandBlockFall implements CommandExecutor {

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("blockfall")){
		if (sender instanceof Player == false){
			sender.sendMessage(ChatColor.RED + "You must be in-game!");
			return true;
		}
		Player player = (Player) sender;
		if (sender.isOp() == false || player.hasPermission("ees.blockfall") == false){
			player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
			return true;
		}
		if (args.length == 0){
			sender.sendMessage(ChatColor.RED + "Incorrect Syntax:");
			sender.sendMessage(ChatColor.RED + "/blockfall [block]");
		} else if (args.length == 1){
			// With a null transparent set and a range of 1000, getTargetBlock returns the first
			// non-air block along the player's line of sight.
			Location loc = player.getTargetBlock(null, 1000).getLocation();
			World w = loc.getWorld();
			loc.setY(loc.getY() + 2.0D);
			byte blockData = 0;
			try{
				// The name is upper-cased before lookup, so "stone" and "Stone" both look up
				// STONE, and the block is spawned with a data value of 0.
				w.spawnFallingBlock(loc, Material.getMaterial(args[0].toUpperCase()), blockData);
			}catch(Exception e){
				// Any exception from the lookup or the spawn is reported as a bad material name,
				// and the success message is skipped.
				player.sendMessage(ChatColor.RED + "Invalid material name '" + args[0] + "'. Please make sure you have inputted the correct value. (Use '_' in between words)");
				return true;
			}
			sender.sendMessage(ChatColor.GRAY + "Built a falling block!");
		} else if (args.length > 1){
			sender.sendMessage(ChatColor.RED + "Too many arguments!");
			sender.sendMessage(ChatColor.RED + "Proper syntax:");
			sender.sendMessage(ChatColor.RED + "/blockfall [block]");
		}
		}

		return true;
	}

}
