/*
 * Static helpers: one loads a server-internal class for the running server version, the other
 * turns a player's yaw into one of four horizontal block faces.
 */
package net.dalbezo.simplesit.utils;

import org.bukkit.Bukkit;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class Utils {

	public static Class<?> getNMSClass(String name) {
		// The fourth dot-separated segment of the server's package is taken as the version, e.g.
		// org.bukkit.craftbukkit.v1_8_R3 gives v1_8_R3.
		String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		try {
			return Class.forName("net.minecraft.server." + version + "." + name);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static BlockFace getBlockFace(Player player) {
		// Normalises even negative yaw into 0 to 360, then rounds to the nearest quarter; -90
		// gives 270, 270/90 = 3, EAST, and 350 rounds to 4, which % 4 wraps to SOUTH.
		float yaw = (player.getLocation().getYaw() % 360 + 360) % 360;
		return new BlockFace[] { BlockFace.SOUTH, BlockFace.WEST, BlockFace.NORTH, BlockFace.EAST }[Math.round(yaw / 90) % 4];
	}

}
