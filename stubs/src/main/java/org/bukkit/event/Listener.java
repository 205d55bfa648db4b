// Stand-in for the Bukkit host: a class whose @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}
