/*
 * Starts an update check for a joining player who is an operator, but only when
 * simpleSit.checkForUpdates() returns true; the result is sent to that player.
 */
package net.dalbezo.simplesit.listeners;

import net.dalbezo.simplesit.SimpleSit;
import net.dalbezo.simplesit.tasks.CheckForUpdatesTask;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	private SimpleSit simpleSit;
	
	/**
	 * Constructor
	 * @param simpleSit
	 */
	public PlayerJoin(SimpleSit simpleSit) {
		this.simpleSit = simpleSit;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// The task is not kept in a variable, because its constructor schedules itself, so
		// constructing it is enough to run the check.
		if (player.isOp() && simpleSit.checkForUpdates()) new CheckForUpdatesTask(player);
	}

}
