/*
 * Wraps one Bukkit player to start or stop lying down and to push raw server packets to their
 * client. Lying state lives only in the plugin's shared layTasks map keyed by UUID, so any number
 * of wrappers for the same player agree on it.
 */
package net.dalbezo.simplesit;

import net.dalbezo.simplesit.tasks.LayTask;
import net.dalbezo.simplesit.utils.NMS;
import net.dalbezo.simplesit.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleSitPlayer {

	private Player player;
	private SimpleSit simpleSit = JavaPlugin.getPlugin(SimpleSit.class);

	/**
	 * Constructor
	 * @param player
	 */
	public SimpleSitPlayer(Player player) {
		this.player = player;
	}

	public Player getBukkitPlayer() {
		return this.player;
	}

	public boolean isLaying() {
		return this.simpleSit.layTasks.containsKey(this.player.getUniqueId());
	}

	public void setLaying(boolean laying) {
		if (laying) {
			LayTask layTask = new LayTask(this.player, this.player.getLocation());
			// Delay 0 and period 1 make the task run from the next tick and then once every tick.
			layTask.runTaskTimer(this.simpleSit, 0, 1);
			this.simpleSit.layTasks.put(this.player.getUniqueId(), layTask);
		} else if (isLaying()) {
			// remove hands back the stored task, and cancelling it stops further runs; the else-if
			// keeps a null from being cancelled when nothing was stored.
			this.simpleSit.layTasks.remove(this.player.getUniqueId()).cancel();
		}
	}

	public void sendPacket(Object packet) {
		try {
			// Reaches the client connection by reflection: getHandle on the player, then its
			// playerConnection field, then sendPacket looked up with the running version's Packet
			// type.
			Object handle = new NMS(this.player).getMethod("getHandle");
			Object connection = handle.getClass().getField("playerConnection").get(handle);
			connection.getClass().getMethod("sendPacket", Utils.getNMSClass("Packet")).invoke(connection, packet);
		} catch (Exception e) {
			// Any reflection failure is printed and the packet dropped; the caller gets no signal.
			e.printStackTrace();
		}
	}

}
