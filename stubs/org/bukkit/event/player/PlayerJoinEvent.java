// Stand-in: Spigot API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {

	private Player player;

	public PlayerJoinEvent(Player player) { this.player = player; }
	public Player getPlayer() { return this.player; }

}
