/*
 * Clears or replaces the chestplate slot of the player who runs it: with no arguments it empties
 * the slot, and with one argument it equips a new item of the named material.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class commandChestplate implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if(commandLabel.equalsIgnoreCase("chestplate")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				
				if(args.length == 0) {
					// An empty slot can show up as null or as an AIR stack, so both count as
					// nothing worn.
					if(p.getInventory().getChestplate() == null || p.getInventory().getChestplate().getType() == Material.AIR) {
						p.sendMessage(ChatColor.RED + "There was no chestplate on.");
						return true;
					}
					p.getInventory().setChestplate(new ItemStack(Material.AIR));
					p.sendMessage(ChatColor.GREEN + "Successfully cleared chestplate.");
					return true;
				}
				
				else if(args.length == 1) {
					try {
						// The name is upper-cased to match the enum spelling, so "iron_chestplate"
						// becomes IRON_CHESTPLATE. Any exception from the lookup or the item
						// creation is reported as an invalid material.
						p.getInventory().setChestplate(new ItemStack(Material.getMaterial(args[0].toUpperCase())));
					} catch (Exception e) {
						p.sendMessage(ChatColor.RED + "Invalid Material (Make sure to put _ in place of space and in between words!)");
						return true;
					}
					p.sendMessage(ChatColor.GREEN + "Set chestplate to: " + args[0].replace("_", " "));
					return true;
				}
			} else {
				sender.sendMessage("You need to be in-game");
			}
		}
		// Two or more arguments, or a console sender, end here with false.
		return false;
	}

}
