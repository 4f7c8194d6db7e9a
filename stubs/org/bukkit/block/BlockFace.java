// Stand-in: Spigot 1.8.8 API.
package org.bukkit.block;

public enum BlockFace {
	NORTH, EAST, SOUTH, WEST
}
