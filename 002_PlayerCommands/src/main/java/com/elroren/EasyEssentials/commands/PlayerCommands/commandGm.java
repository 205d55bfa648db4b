package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Extends JavaPlugin while acting only as a command executor. Bukkit allows just one JavaPlugin
 * instance per plugin class, so this class must not be built with new.
 */
public class commandGm extends JavaPlugin implements CommandExecutor {

	public static commandGm gm;


	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Matches on the typed label, not cmd.getName(). An alias registered for this command
		// would not pass this check.
		if(commandLabel.equalsIgnoreCase("gm")) {
			Player p = null;
			if(!(sender instanceof Player)) {
				// Console use needs exactly one argument naming an online player. With no argument
				// args[0] throws, and with an unknown name p is null.
				p = sender.getServer().getPlayer(args[0]);
				// Only survival and creative are swapped. A target in adventure mode is left
				// unchanged, but the sender is still told nothing and true is returned.
				if(p.getGameMode().equals(GameMode.SURVIVAL)) {
					p.setGameMode(GameMode.CREATIVE);
					sender.sendMessage("Changed gamemode of " + p.getDisplayName() + " to CREATIVE");
					p.sendMessage(ChatColor.GRAY + "Switched to Creative Mode");
				}
				else if(p.getGameMode().equals(GameMode.CREATIVE)) {
					p.setGameMode(GameMode.SURVIVAL);
					sender.sendMessage("Changed gamemode of "  + p.getDisplayName() + " to SURVIVAL");
					p.sendMessage(ChatColor.GRAY + "Switched to Survival Mode");
				} 
				return true;
			}
			else{
				p = (Player)sender;
				// Non-ops are refused here, so the "ees.gm" permission check below never grants
				// access on its own.
				if (!sender.isOp()){
					p.sendMessage( ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");      
				}
				else if (sender.isOp() || p.hasPermission("ees.gm")){
					if (args.length == 0){
						// In the self toggle, any mode other than survival, adventure included,
						// goes to survival.
						if (p.getGameMode().equals(GameMode.SURVIVAL)){
							p.setGameMode(GameMode.CREATIVE);
							p.sendMessage(ChatColor.GREEN + "Switched to Creative Mode");                     
						}
						else{
							p.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(ChatColor.GREEN + "Switched to Survival Mode");
						}
					}
					if (args.length == 1){
						Player tP = p.getServer().getPlayer(args[0]);
						if (tP.getGameMode().equals(GameMode.SURVIVAL)){
							tP.setGameMode(GameMode.CREATIVE);
							p.sendMessage("Changed gamemode of " + tP.getDisplayName() + " to CREATIVE");;
							tP.sendMessage(ChatColor.GRAY + "Switched to Creative Mode");                     
						}
						else if (tP.getGameMode().equals(GameMode.CREATIVE)){
							tP.setGameMode(GameMode.SURVIVAL);
							p.sendMessage("Changed gamemode of "  + tP.getDisplayName() + " to SURVIVAL");
							tP.sendMessage(ChatColor.GRAY + "Switched to Survival Mode");
						}    	
					}
					// Arguments beyond the first are rejected with a usage message. Zero or one
					// argument is handled above.
					if (args.length > 1){
						 p.sendMessage(ChatColor.RED + "Too many arguments!");
						 p.sendMessage(ChatColor.RED + "Proper Syntax:");
						 p.sendMessage(ChatColor.RED + "/gm {player}");
					}
				}
			}
		}
		return true;
	}
}
