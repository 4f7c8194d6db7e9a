// Stand-in: Spigot API.
package org.bukkit;

public enum Material {
	AIR, BED_BLOCK
}
