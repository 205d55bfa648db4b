/*
 * Spawns a chosen number of mobs of a named entity type on top of the block the player is looking
 * at. The sender must be a player who is both an operator and holds ees.spawnmob. The names
 * ocelot, irongolem and iron_golem are rewritten to other spellings before the EntityType lookup.
 * An optional second argument sets the count, which defaults to one.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class commandSpawnMob implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equals("spawnmob")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be in-game to spawn mobs!");
				return true;
			}
			Player player = (Player) sender;
			// The sender is refused unless both hold, so an operator without the node, or a node
			// holder who is not an operator, gets this message.
			if (!player.isOp() || !(player.hasPermission("ees.spawnmob"))) {
				player.sendMessage(ChatColor.RED + "No permissions!");
				return true;
			}
			if (args.length == 0) {
				// Without a mob name, returning false makes Bukkit print the usage text.
				return false;
			}
			int number = 1;
			if (args[0].equalsIgnoreCase("ocelot")) {
				// args[0] is rewritten in place, so the final message shows the new spelling, for
				// example "Spawned 3 of ozelot".
				args[0] = "ozelot";
			}
			if (args[0].equalsIgnoreCase("irongolem")
					|| args[0].equalsIgnoreCase("iron_golem")) {
				args[0] = "villagergolem";
			}
			if (args.length > 1) {
				try {
					// The count has no upper bound here; for example, 50 runs the spawn loop 50
					// times.
					number = Integer.parseInt(args[1]);
				} catch (Exception e) {
					player.sendMessage(ChatColor.RED
							+ "You have entered an invalid amount.");
					player.sendMessage(ChatColor.RED
							+ "Correct Usage: /spawnmob mob amount");
					player.sendMessage(ChatColor.RED
							+ "Example: /spawnmob creeper 50");
					return true;
				}
			}
			EntityType mobType = EntityType.fromName(args[0].toUpperCase());
			if (mobType == null) {
				player.sendMessage("Mob Type not found!");
				return true;
			}
			if (mobType.isSpawnable()) {
				Location targetLoc = player.getTargetBlock(null, 1000).getLocation();
				// One block up, so mobs appear on top of the targeted block rather than inside it.
				targetLoc.setY(targetLoc.getY() + 1);
				for (int i = 0; i < number; i++) {
					try{
						player.getWorld().spawnCreature(targetLoc, mobType);
					}catch(ClassCastException ex){
						// A spawn that throws ClassCastException is skipped and the loop goes on,
						// while the final message still reports the requested number.
						continue;
					}
				}
				player.sendMessage(ChatColor.GREEN + "Spawned " + number + " of "
						+ args[0]);
				return true;
			} else {
				player.sendMessage(ChatColor.RED + "Not a spawnable entity.");
			}
		}
		
		// Other command names and non-spawnable types both end here returning true.
		return true;
	}

}
