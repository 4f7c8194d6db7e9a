// Stand-in: Spigot 1.8.8 API.
package org.bukkit;

public enum Material {
	AIR, BED_BLOCK
}
