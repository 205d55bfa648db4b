/*
 * Sets the sending player's personal clock from one of four words, day, noon, night or midnight,
 * answering the ptime label. The value is passed with the relative flag set, so it is an offset
 * applied to the world's time rather than a fixed time. Each word checks operator status or the
 * ees.ptime permission in its own branch before changing anything.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandPlayerTime implements CommandExecutor {

    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { 
  
        Player player;
    if (commandLabel.equalsIgnoreCase("ptime")) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("You cannot change your time when you are not a player");
            return true;
        }
        player = (Player)sender;
        // With no word, returning false makes Bukkit print the usage text.
        if (args.length == 0) {
            return false;
        }
        if (args[0].equalsIgnoreCase("day")) {
            if (!(sender.isOp()) && !(player.hasPermission("ees.ptime"))) {
                player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
                return true;
            }
            player.sendMessage("Your time is now set to day");
            // The confirmation is sent before the time is changed, and true marks 0 as an offset
            // relative to the world time.
            player.setPlayerTime(0, true);
        }
        else if (args[0].equalsIgnoreCase("night")) {
        	if (!(sender.isOp()) && !(player.hasPermission("ees.ptime"))) {
                player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
                return true;
            }
            player.sendMessage("Your time is now set to night");
            // The word-to-tick mapping is day 0, noon 6000, night 14000 and midnight 18000, each
            // passed with the same relative flag.
            player.setPlayerTime(14000, true);
        }
        else if (args[0].equalsIgnoreCase("midnight")) {
        	if (!(sender.isOp()) && !(player.hasPermission("ees.ptime"))) {
                player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
                return true;
            }
            player.sendMessage("Your time is now set to midnight");
            player.setPlayerTime(18000, true);
        }
        else if (args[0].equalsIgnoreCase("noon")) {
        	if (!(sender.isOp()) && !(player.hasPermission("ees.ptime"))) {
                player.sendMessage(ChatColor.RED + "Sorry, " + sender.getName() + ", You do not have enough permissions to do this.");
                return true;
            }
            player.sendMessage("Your time is now set to noon");
            player.setPlayerTime(6000, true);
        }
    }
        // An unrecognised word, or a different label, ends here silently with true, so no usage
        // text is shown.
        return true;
    
    }

}
