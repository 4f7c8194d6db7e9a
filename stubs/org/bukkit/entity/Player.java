// Stand-in: Spigot API.
package org.bukkit.entity;

import java.util.*;

import net.minecraft.server.v1_8_R3.EntityHuman;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class Player implements CommandSender {

	public boolean onGround = true;
	public Map<String, Boolean> permissions = new HashMap<>();
	private String name;
	private Location location;
	private boolean op;
	private UUID uuid = UUID.randomUUID();
	private Set<Player> hidden = new HashSet<>();
	private EntityHuman handle = new EntityHuman(this);

	public Player(String name, Location location, boolean op) {
		this.name = name;
		this.location = location;
		this.op = op;
	}

	public String getName() { return this.name; }
	public UUID getUniqueId() { return this.uuid; }
	public World getWorld() { return this.location.getWorld(); }
	public Location getLocation() { return this.location.clone(); }
	public boolean isOnGround() { return this.onGround; }
	public boolean isOp() { return this.op; }
	/**
	 * Unset permissions are granted to everyone; Bukkit uses the permission's declared default, or
	 * operators only.
	 */
	public boolean hasPermission(String name) { return this.permissions.getOrDefault(name, true); }
	public void sendMessage(String message) { CraftServer.log(this.name + " <- " + message); }

	/**
	 * Logs the move and returns nothing; Bukkit's teleport returns whether it succeeded.
	 */
	public void teleport(Location location) { this.location = location.clone(); CraftServer.log(this.name + " moved to " + location); }
	public void sendBlockChange(Location location, Material type, byte data) { CraftServer.log(this.name + " <- block " + location + " " + type + ":" + data); }

	public boolean canSee(Player player) { return !this.hidden.contains(player); }

	public void hidePlayer(Player player) {
		if (player != this) this.hidden.add(player);
	}

	public void showPlayer(Player player) {
		if (this.hidden.remove(player)) CraftServer.log(this.name + " <- show " + player.name);
	}

	public EntityHuman getHandle() { return this.handle; }

}
