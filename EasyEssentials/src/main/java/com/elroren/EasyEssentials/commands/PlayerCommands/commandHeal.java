package com.elroren.EasyEssentials.commands.PlayerCommands;

import org.bukkit.entity.Player;

/**
 * /heal [player]: /feed for the health.
 */
public class commandHeal extends commandFeed {
	public commandHeal() {
		super("heal", "healed");
	}

	@Override
	protected void restore(Player player) {
		// 20.0 is ten full hearts, the default maximum health.
		player.setHealth(20.0);
	}
}
