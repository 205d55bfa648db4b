// Stand-in for the Bukkit host: delayed tasks, run when the server has ticked that far.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private record Task(JavaPlugin plugin, Runnable runnable, long due) {
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	/** The host's own tasks pass a null plug-in. */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(plugin, task, currentTick + Math.max(1, delay)));
		// Ids can repeat once tasks run or are cancelled; Bukkit's are unique.
		return tasks.size();
	}

	/** Runs the task on the next tick. */
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task) {
		return scheduleSyncDelayedTask(plugin, task, 0);
	}

	public void cancelTasks(JavaPlugin plugin) {
		tasks.removeIf(task -> task.plugin() == plugin);
	}

	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.due() == currentTick && tasks.remove(task)) {
					try {
						task.runnable().run();
					} catch (RuntimeException e) {
						Logger.getLogger("Minecraft").log(Level.WARNING, "A scheduled task failed", e);
					}
				}
			}
		}
	}
}
