/*
 * Gives the sending player an item stack looked up by name in HashMapItems.items, answering to the
 * command names i, item and give. The player needs operator status or the ees.item permission. One
 * argument gives a full stack sized by the material's maximum stack size, and a second argument
 * sets the amount, parsed as an integer. Zero arguments, or three or more, report an error and
 * return false.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class commandItem implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("i") || cmd.getName().equalsIgnoreCase("item") || cmd.getName().equalsIgnoreCase("give")) {
				if (sender instanceof Player) {
					if (sender.isOp() || (sender.hasPermission("ees.item"))) {
						if (args.length == 0) {
							sender.sendMessage(ChatColor.RED + "Invalid amount of arguments.");
							return false;
						} else if (args.length == 1) {
							Player p = (Player) sender;
							// The name is lower-cased before the lookup, so only lower-case keys
							// in the map can match.
							Material type = HashMapItems.items.get(args[0].toLowerCase());

							if (type == null) {
								sender.sendMessage(ChatColor.RED + "Invalid item name");
								return true;
							} else {
								// For example, a material that stacks to 64 gives 64 items, and
								// one that stacks to 16 gives 16.
								ItemStack item = new ItemStack(type, type.getMaxStackSize());
								p.getInventory().addItem(item);
								sender.sendMessage(ChatColor.AQUA + "You have given yourself " + args[0]);
								return true;
							}
						} else if (args.length == 2) {
							Player p = (Player) sender;
							Material type = HashMapItems.items.get(args[0].toLowerCase());
							if (type == null) {
								sender.sendMessage(ChatColor.RED + "Invalid item name");
								return true;
							} else {
								// Catches a non-numeric amount from parseInt as well as any
								// exception from creating or adding the stack.
								try {
									ItemStack item = new ItemStack(type, Integer.parseInt(args[1]));
									p.getInventory().addItem(item);
								} catch (Exception e) {
									sender.sendMessage(ChatColor.RED + "That is not a valid amount.");
									return true;
								}
								sender.sendMessage(ChatColor.AQUA + "You have given yourself " + args[1] + " of " + args[0]);
								return true;
							}

						} else if (args.length >= 3) {
							sender.sendMessage(ChatColor.RED + "Invalid amount of arguments.");
							return false;
						}
					}
				} else {
					sender.sendMessage("Sorry, this command is for players only!");
				}
			}

		// Players without permission also end here with no message, and returning true keeps
		// Bukkit from printing usage text.
		return true;
	}
}
