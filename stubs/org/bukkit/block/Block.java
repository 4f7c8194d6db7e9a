// Stand-in: Spigot API. The world is air.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	public Material getType() { return Material.AIR; }
	public byte getData() { return 0; }

}
