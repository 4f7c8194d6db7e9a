// Stand-in: Spigot API.
package org.bukkit;

import java.util.*;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public class Bukkit {

	public static CraftServer server;

	public static CraftServer getServer() { return server; }
	/**
	 * Returns the server itself; Bukkit returns a separate PluginManager.
	 */
	public static CraftServer getPluginManager() { return server; }
	public static Collection<Player> getOnlinePlayers() { return server.players; }

	public static Player getPlayer(UUID uuid) {
		for (Player player : server.players) if (player.getUniqueId().equals(uuid)) return player;
		return null;
	}

}
