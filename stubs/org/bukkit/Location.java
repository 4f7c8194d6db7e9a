// Stand-in: Spigot API.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

	private World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
	}

	public World getWorld() { return this.world; }
	public double getX() { return this.x; }
	public double getY() { return this.y; }
	public double getZ() { return this.z; }
	public float getYaw() { return this.yaw; }
	public float getPitch() { return this.pitch; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public void setPitch(float pitch) { this.pitch = pitch; }

	public double distance(Location o) {
		// Two null worlds pass here; Bukkit throws when either world is null.
		if (this.world != o.world) throw new IllegalArgumentException();
		return Math.hypot(Math.hypot(this.x - o.x, this.y - o.y), this.z - o.z);
	}

	/**
	 * Always a new air block, not the world's block at this spot.
	 */
	public Block getBlock() { return new Block(); }
	public Location clone() { return new Location(this.world, this.x, this.y, this.z, this.yaw, this.pitch); }
	public String toString() { return this.x + "," + this.y + "," + this.z; }

}
