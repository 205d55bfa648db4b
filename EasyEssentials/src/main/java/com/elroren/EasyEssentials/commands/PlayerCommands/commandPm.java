/*
 * Handles private messages between players and the console through the pm and r labels, each gated
 * by its own permission or operator status. cmdPm resolves the target, joins the words into one
 * colour-translated message and shows it to both ends. It copies the message to online holders of
 * ees.spypms and, for player-to-player messages, to the console. It also records in the plugin's
 * shared lastMsgMap whom the recipient should reply to, keyed by recipient name or "CONSOLE".
 * cmdRespond reads that map and calls cmdPm again with the stored name placed in front of the
 * reply words.
 */
package com.elroren.EasyEssentials.commands.PlayerCommands;

import com.elroren.EasyEssentials.EasyEssentials;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class commandPm implements CommandExecutor {

    /**
     * Used for server access, the toColor helper and the shared lastMsgMap.
     */
    private EasyEssentials plugin;

    public commandPm(EasyEssentials instance) {
        this.plugin = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command,
            String commandLabel, String[] args) {

        // Matched with equals, so the label is case-sensitive.
        if (commandLabel.equals("pm")) {
            if (!(sender.hasPermission("ees.pm")) && !(sender.isOp())) {
                denied(sender);
                // Returning false after the denial message also makes Bukkit print the usage text.
                return false;
            }
            return cmdPm(sender, args);

        }
        if (commandLabel.equals("r")) {
            if (!(sender.hasPermission("ees.r")) && !(sender.isOp())) {
                denied(sender);
                return false;
            }
            return cmdRespond(sender, args);

        }
        
        return false;
    }

    private void denied(CommandSender sender) {
        sender.sendMessage(ChatColor.RED
                + "Sorry but you do not have the permission to use that command.");
    }

    /**
     * args[0] is the target name and everything after it is the message, so at least two entries
     * are needed.
     */
    private boolean cmdPm(CommandSender sender, String[] args) {
        if (args.length < 2) {
            return false; // no target and/or no message specified
        }

        boolean senderIsConsole = false;
        boolean targetIsConsole = false;

        // Checking if the target is the console or not
        CommandSender target = plugin.getServer().getPlayer(args[0]);
        // Only when no online player matches are SERVER or CONSOLE, in any case, taken as the
        // console.
        if (target == null) {
            if (args[0].equalsIgnoreCase("SERVER")
                    || args[0].equalsIgnoreCase("CONSOLE")) {
                target = plugin.getServer().getConsoleSender();
                targetIsConsole = true;
            } else {
                sender.sendMessage(ChatColor.RED
                        + "The player is offline or does not exists !");
                return true;
            }

        }

        // Any non-player operator counts as the console here, so replies meant for it are filed
        // under "CONSOLE".
        if (!(sender instanceof Player) && sender.isOp()) {
            senderIsConsole = true;
        }

        // Join the remaining arguments into the message text
        String msg = "";

        // The loop stops one short of the end so the last word is appended without a trailing
        // space; for example, {Bob, hi, there} gives "hi there".
        for (int i = 1; i < args.length - 1; i++) {
            msg = msg + args[i] + ' ';
        }

        msg += args[args.length - 1];
        // Only the joined text is translated, so colour codes typed by the sender apply to the
        // message while the name prefix keeps its own colours.
        msg = plugin.toColor(msg); // translation of the color characters

        String message = "";

        // Building the message
        if (senderIsConsole) {
            if (targetIsConsole) {
                message += ChatColor.GREEN + "CONSOLE" + ChatColor.WHITE
                        + " -> " + ChatColor.GREEN + "CONSOLE"
                        + ChatColor.WHITE + " : " + msg;
                sender.sendMessage(message);
                // Console to console, only the sender sees the message, yet the CONSOLE reply
                // entry is still set.
                plugin.lastMsgMap.put("CONSOLE", "CONSOLE");
            } else {
                message += ChatColor.GREEN + "CONSOLE" + ChatColor.WHITE
                        + " -> " + ChatColor.GREEN
                        + target.getName() + ChatColor.WHITE
                        + " : " + msg;
                sender.sendMessage(message);
                target.sendMessage(message);
                // The map is keyed by the recipient and holds whom they should reply to, so after
                // this the target's r goes back to CONSOLE.
                plugin.lastMsgMap.put(target.getName(),
                        "CONSOLE");
            }

        } else {
            if (targetIsConsole) {
                message += ChatColor.GREEN + sender.getName() + ChatColor.WHITE
                        + " -> " + ChatColor.GREEN + "CONSOLE"
                        + ChatColor.WHITE + " : " + msg;
                sender.sendMessage(message);
                target.sendMessage(message);
                // The key "CONSOLE" means the console's next reply goes to this player.
                plugin.lastMsgMap.put("CONSOLE", sender.getName());
            } else {
                message += ChatColor.GREEN + sender.getName() + ChatColor.WHITE
                        + " -> " + ChatColor.GREEN
                        + target.getName() + ChatColor.WHITE
                        + " : " + msg;
                sender.sendMessage(message);
                target.sendMessage(message);
                // For example, Alice messaging Bob stores Bob -> Alice, replacing any earlier
                // entry for Bob.
                plugin.lastMsgMap.put(target.getName(),
                        sender.getName());
            }

        }
        // Send a copy to all players with the ees.spypms permission
        for (Player p : plugin.getServer().getOnlinePlayers()) {
            // Spies who are the sender or the target are skipped so they do not see the message
            // twice.
            if (p.hasPermission("ees.spypms") && !(p.equals(target)) && !(p.equals(sender))) {
                p.sendMessage(message);
            }
        }

        // The console gets a copy of every pm between players
        if (!(senderIsConsole || targetIsConsole)) {
            // The console already sees messages it sent or received, so this copy goes only to
            // player-to-player messages.
            plugin.getServer().getConsoleSender().sendMessage(message);
        }
        return true;
    }

    /**
     * Replies reuse cmdPm, so a reply gets the same formatting, spying and map update as a fresh
     * pm.
     */
    private boolean cmdRespond(CommandSender sender, String[] args) {
        if (args.length < 1) {
            return false; // No message specified
        }

        // Creates a new array for PM command

        String[] newArgs = new String[args.length + 1];

        // Shifts the words right by one and leaves slot 0 for the stored target; for example, {ok,
        // thanks} becomes {target, ok, thanks}.
        for (int i = 0; i < args.length; i++) {
            newArgs[i + 1] = args[i];
        }

        String target = null;

        // Uses the same console test as cmdPm, so the lookup key matches the one cmdPm stored.
        if (!(sender instanceof Player) && sender.isOp()) {
            if (plugin.lastMsgMap.containsKey("CONSOLE")) {
                target = plugin.lastMsgMap.get("CONSOLE");
            } else {
                sender.sendMessage(ChatColor.RED
                        + "Nobody sent you a private message !");
                return true;
            }

        } else {

            if (plugin.lastMsgMap.containsKey(sender.getName())) {
                target = plugin.lastMsgMap.get(sender.getName());
            } else {
                sender.sendMessage(ChatColor.RED
                        + "Nobody sent you a private message !");
                return true;
            }

        }

        // Both lookups return early when the key is missing, so this else branch is reached only
        // when a stored value is null.
        if (target != null) {
            newArgs[0] = target;
            // A one-word reply still meets cmdPm's two-entry minimum, because the target fills
            // slot 0.
            return cmdPm(sender, newArgs);
        } else {
            sender.sendMessage(ChatColor.RED
                    + "An error occured, see console for more information");
            plugin.getServer()
                    .getConsoleSender()
                    .sendMessage(
                            ChatColor.RED
                                    + "[ERROR] Player tried to respond to null target, please contact the plugin author");
            return true;
        }
    }

}
