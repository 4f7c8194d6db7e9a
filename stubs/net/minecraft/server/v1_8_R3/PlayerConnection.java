// Stand-in: Minecraft internals.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public class PlayerConnection {

	private Player player;

	public PlayerConnection(Player player) { this.player = player; }
	/**
	 * Logs the packet instead of sending it to a client.
	 */
	public void sendPacket(Packet packet) { CraftServer.log(this.player.getName() + " <- " + packet); }

}
