// Stand-in: Minecraft internals.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityHuman extends Entity {

	public Player player;
	/**
	 * In the game this field is on EntityPlayer, not EntityHuman.
	 */
	public PlayerConnection playerConnection;

	public EntityHuman(Player player) { this.player = player; this.playerConnection = new PlayerConnection(player); }

}
