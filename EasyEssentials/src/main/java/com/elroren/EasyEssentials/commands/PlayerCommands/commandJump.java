/*
 * Teleports an in-game player who is an operator or holds ees.jump onto the block they are looking
 * at, searching up to 1000 blocks away. The class extends the plugin class to reach its say
 * helper.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import com.elroren.EasyEssentials.EasyEssentials;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commandJump extends EasyEssentials implements CommandExecutor {

	
	
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) { 
	
    if (cmd.getName().equalsIgnoreCase("jump") || cmd.getName().equalsIgnoreCase("j")) {
		
    	if (!(sender instanceof Player)){

	    	sender.sendMessage(ChatColor.RED + "You need to be in-game!");
	    	return true;
	    }

    	Player player = (Player)sender;
    	
		    if (player.isOp() || player.hasPermission("ees.jump")){ 
		    	Location target = player.getTargetBlock(null, 1000).getLocation();
		    	// Raising Y by one puts the player on top of the targeted block rather than inside
		    	// it.
		    	target.setY(target.getY() + 1);
		    	player.teleport(target);
		    	say(ChatColor.GREEN + "Jumped!", player);
		    	return true;
		    	}
    	}
			// Players lacking permission and other command names end here, so Bukkit prints the
			// usage text.
			return false;
    }
}
