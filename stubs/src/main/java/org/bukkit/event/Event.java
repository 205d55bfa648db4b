// Stand-in for the Bukkit host: the base of every event; a cancel is kept for the events the host honours it on.
package org.bukkit.event;

/**
 * Any event can be cancelled here; in Bukkit only Cancellable ones can.
 */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
