// Stand-in for the Bukkit host: a plug-in's command; its executor is the plug-in until one is set.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage, List<String> aliases, JavaPlugin owner) {
		super(name, usage, aliases);
		this.owner = owner;
		this.executor = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor == null ? owner : executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
