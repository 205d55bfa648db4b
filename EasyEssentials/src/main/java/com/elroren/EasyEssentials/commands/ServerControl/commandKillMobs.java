/*
 * Removes living non-player entities around the sender, and first strikes lightning at each one
 * when the "-l" flag is given. The argument count picks the case: none uses a 50-block box, one is
 * either "-l" or a radius, and two must be "-l" followed by a radius. Only in-game senders with
 * ees.killmob or operator status may use it.
 */
package com.elroren.EasyEssentials.commands.ServerControl;

import com.elroren.EasyEssentials.EasyEssentials;

import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class commandKillMobs implements CommandExecutor {
	EasyEssentials plugin;

	public commandKillMobs(EasyEssentials instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equals("killmob")) {
			if (sender instanceof Player == false) {
				sender.sendMessage(ChatColor.RED + "You must be in-game to kill mobs!");
				return true;
			} else {
				Player player = (Player) sender;
				if (player.hasPermission("ees.killmob") || player.isOp()) {
					if (args.length == 2) {
						if (args[0].equalsIgnoreCase("-l")) {
							// getNearbyEntities takes half-widths of a box centred on the player,
							// so "/killmob -l 10" covers 10 blocks each way on all three axes.
							List<Entity> entities = player.getNearbyEntities(Double.parseDouble(args[1]),
									Double.parseDouble(args[1]), Double.parseDouble(args[1]));
							Iterator<Entity> iterator = entities.iterator();

							while (iterator.hasNext()) {
								Entity mob = iterator.next();
								// Players are skipped and only living entities count, so items,
								// arrows and other non-living entities stay.
								if (mob instanceof Player == false && mob instanceof LivingEntity == true) {
									// Lightning is struck at the mob's location before remove()
									// takes the entity out of the world directly, without damaging
									// it.
									player.getWorld().strikeLightning(mob.getLocation());
									mob.remove();
								}
							}
						} else {
							player.sendMessage(ChatColor.RED + "Invalid context.");
							player.sendMessage(ChatColor.RED + "Correct Usage: /killmob [[-l]] (radius)");
							return true;
						}

						// No return follows this message, but the later length checks all fail for
						// two arguments, so control reaches the final return true.
						player.sendMessage(ChatColor.GREEN + "Killed all mobs in the radius of " + ChatColor.AQUA + args[1]
								+ ChatColor.GREEN + ".");
					}

					if (args.length == 1) {
						// A lone "-l" means lightning with the default 50-block half-width, and
						// any other single argument is parsed as the radius.
						if (args[0].equalsIgnoreCase("-l")) {
							List<Entity> entities = player.getNearbyEntities(50.0D, 50.0D, 50.0D);
							Iterator<Entity> iterator = entities.iterator();

							while (iterator.hasNext()) {
								Entity mob = iterator.next();
								if (mob instanceof Player == false && mob instanceof LivingEntity == true) {
									player.getWorld().strikeLightning(mob.getLocation());
									mob.remove();
								}
							}

							player.sendMessage(ChatColor.GREEN + "Killed all mobs in the radius of " + ChatColor.AQUA
									+ "50" + ChatColor.GREEN + ".");
							return true;
						}

						// Here the lone argument is the radius, so "/killmob 20" removes mobs
						// within 20 blocks each way, with no lightning.
						List<Entity> entities = player.getNearbyEntities(Double.parseDouble(args[0]),
								Double.parseDouble(args[0]), Double.parseDouble(args[0]));
						Iterator<Entity> iterator = entities.iterator();

						while (iterator.hasNext()) {
							Entity mob = iterator.next();
							if (mob instanceof Player == false && mob instanceof LivingEntity == true) {
								mob.remove();
							}
						}

						player.sendMessage(ChatColor.GREEN + "Killed all mobs in the radius of " + ChatColor.AQUA + args[0]
								+ ChatColor.GREEN + ".");
						return true;
					}

					if (args.length == 0) {
						List<Entity> entities = player.getNearbyEntities(50.0D, 50.0D, 50.0D);
						Iterator<Entity> iterator = entities.iterator();

						while (iterator.hasNext()) {
							Entity mob = iterator.next();
							if (mob instanceof Player == false && mob instanceof LivingEntity == true) {
								mob.remove();
							}
						}

						player.sendMessage(ChatColor.GREEN + "Killed all mobs in the radius of " + ChatColor.AQUA + "50"
								+ ChatColor.GREEN + ".");
						return true;
					}

					if (args.length < 0) {
						player.sendMessage(ChatColor.RED + "Invalid context.");
						player.sendMessage(ChatColor.RED + "Correct Usage: /killmob [[-l]] (radius)");
					} else if (args.length > 2) {
						player.sendMessage(ChatColor.RED + "Invalid context.");
						player.sendMessage(ChatColor.RED + "Correct Usage: /killmob [[-l]] (radius)");
					}

					return true;
				} else {
					player.sendMessage(ChatColor.RED + "Sorry, you do not have enough permissions.");
					// Returning false makes Bukkit also show the command's usage message after the
					// permission text.
					return false;
				}
			}
		} else {
			return false;
		}
	}
}
