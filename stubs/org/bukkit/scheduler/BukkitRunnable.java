// Stand-in: Spigot API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	private boolean repeating, cancelled;

	public void runTask(JavaPlugin plugin) { Bukkit.server.tasks.add(this); }
	public void runTaskAsynchronously(JavaPlugin plugin) { runTask(plugin); }

	/**
	 * Delay and period are ignored; the task runs on every tick.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.repeating = true;
		runTask(plugin);
	}

	public synchronized void cancel() throws IllegalStateException { this.cancelled = true; }

	public boolean tick() {
		if (!this.cancelled) run();
		return this.repeating && !this.cancelled;
	}

}
