package com.elroren.EasyEssentials.commands.Explosions;

/**
 * /bigexplode: /explode with a power of 20 instead of TNT's 4.
 */
public class commandBigExplode extends commandExplode {
	public commandBigExplode() {
		// Same command logic and permission scheme, under "bigexplode" with "ees.bigexplode".
		super("bigexplode", 20F);
	}
}
