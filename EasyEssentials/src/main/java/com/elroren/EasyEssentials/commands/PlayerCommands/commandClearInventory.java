/*
 * Clears a player's inventory for the clearinventory command. The console may clear a named
 * player. A player with op or the "ees.clearinventory" node may clear their own inventory or a
 * named player's. Each handled form sends a coloured confirmation and returns true.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandClearInventory implements CommandExecutor{
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player tP, p;
		
		if (cmd.getName().equals("clearinventory")){
			if (!(sender instanceof Player)){
				// The console has no inventory of its own, so it must give exactly one player
				// name. With no name it falls through to false.
				if (args.length == 1){
					tP = Bukkit.getPlayer(args[0]);
					if (tP == null){
						sender.sendMessage(ChatColor.RED + "There is no such player!");
						return true;
					}
					tP.getInventory().clear();
					sender.sendMessage(ChatColor.GREEN + "Inventory of " + tP.getName() + " cleared.");
					return true;
				}
			}
			else{
				p = (Player)sender;
				// A player without both op and the node gets no message here and falls through to
				// false, as does a permitted player who gives two or more arguments.
				if (p.isOp() || p.hasPermission("ees.clearinventory")){
						if (args.length == 0){
							p.getInventory().clear();
							sender.sendMessage(ChatColor.GREEN + "Inventory cleared.");
							return true;}
						if (args.length == 1){
							tP = p.getServer().getPlayer(args[0]);
							if (tP == null){
								sender.sendMessage(ChatColor.RED + "There is no such player!");
								return true;
							}
							tP.getInventory().clear();
							sender.sendMessage(ChatColor.GREEN + "Inventory of " + tP.getName() + " cleared.");
							return true;
					}
				}
			}
		}
		// Only an unhandled form gets here, so Bukkit shows the usage text.
		return false;
	}
}
