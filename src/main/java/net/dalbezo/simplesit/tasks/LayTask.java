package net.dalbezo.simplesit.tasks;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.UUID;

import net.dalbezo.simplesit.SimpleSit;
import net.dalbezo.simplesit.SimpleSitPlayer;
import net.dalbezo.simplesit.utils.NMS;
import net.dalbezo.simplesit.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.spigotmc.TrackingRange;

/**
 * Repeating task that shows a player lying in a fake bed to other players in range and pins them
 * to the spot where they lay down.
 */
public class LayTask extends BukkitRunnable {

	private Player player;
	private ArrayList<UUID> loadedPlayers = new ArrayList<UUID>();
	private Location bedLocation;
	private Location layLocation;
	private Object packetPlayOutBed;
	/**
	 * Range in blocks, used as the default when the server's tracking range cannot be read.
	 */
	private int range = 48;
	
	/**
	 * Constructor
	 * @param player
	 * @param bedLocation
	 */
	public LayTask(Player player, Location bedLocation) {
		this.player = player;
		this.bedLocation = bedLocation;
		this.layLocation = player.getLocation();
		try {
			Object blockPosition = new NMS("BlockPosition").getConstructor(double.class, double.class, double.class).newInstance(bedLocation.getX(), bedLocation.getY(), bedLocation.getZ());
			this.packetPlayOutBed = new NMS("PacketPlayOutBed").getConstructor(Utils.getNMSClass("EntityHuman"), blockPosition.getClass()).newInstance(new NMS(player).getMethod("getHandle"), blockPosition);
			try {
				// Reads the server's entity tracking range for this player by reflection, passing
				// 48 as the default.
				this.range = (int) TrackingRange.class.getMethod("getEntityTrackingRange", Utils.getNMSClass("Entity"), int.class).invoke(TrackingRange.class, new NMS(player).getMethod("getHandle"), 48);
			} catch (NoClassDefFoundError noClassDefFoundError) {
				// TrackingRange is not available, fall back to 48
				this.range = 48;
			}
			
		} catch (SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException e) {
			e.printStackTrace();
		}
		// The load radius sits five blocks inside the tracking range; with 48 it becomes 43.
		this.range -= 5;
	}
	
	@Override
	public void run() {
		// Check for players within the required range
		for (Player entity : Bukkit.getOnlinePlayers()) {
			// Distance is truncated to whole blocks, so 43.9 counts as 43 and is inside a range of
			// 43.
			int distance = entity.getWorld() != this.player.getWorld() ? Integer.MAX_VALUE : (int) entity.getLocation().distance(this.player.getLocation());
			if (distance <= range && entity != player) {
				// A viewer is loaded once per entry into range; leaving range removes them, so
				// coming back sends the bed again.
				if (!loadedPlayers.contains(entity.getUniqueId())) {
					loadPlayer(entity);
				}
				continue;
			} else {
				// Remove players from the loaded players list that have gone out of the specified range
				if (this.loadedPlayers.contains(entity.getUniqueId())) this.loadedPlayers.remove(entity.getUniqueId());
			}
		}
		
		// Remove all players in the loaded players list that are no longer online
		for (int i = 0; i < loadedPlayers.size(); i++) {
			if (Bukkit.getPlayer(loadedPlayers.get(i)) == null) loadedPlayers.remove(i--);
		}
		
		// Check if the player has moved, and teleport the player back if so (must be run sync)
		Location currentLoc = player.getLocation();
		// Any exact coordinate change counts as movement; yaw and pitch are copied so the player
		// can still look around while pinned.
		if (currentLoc.getX() != layLocation.getX() || currentLoc.getY() != layLocation.getY() || currentLoc.getZ() != layLocation.getZ()) {
			// They moved
			layLocation.setYaw(currentLoc.getYaw());
			layLocation.setPitch(currentLoc.getPitch());
			new BukkitRunnable() {
				public void run() {
					player.teleport(layLocation);
					// A player who is still in the air after being pulled back stops laying.
					if (!player.isOnGround()) new SimpleSitPlayer(player).setLaying(false);
				}
			}.runTask(JavaPlugin.getPlugin(SimpleSit.class));
		}
	}
	
	@Override
	public synchronized void cancel() throws IllegalStateException {
		// Cancelled first, so the bed is not sent again while it is being removed.
		super.cancel();
		// Unload a bed from players visibility
		for (Player entity : Bukkit.getOnlinePlayers()) {
			// Resending the real block replaces the fake bed that each client was shown.
			entity.sendBlockChange(this.bedLocation, this.bedLocation.getBlock().getType(), this.bedLocation.getBlock().getData());
			// Refresh the player's list visibility item
			if (entity.canSee(this.player)) {
				// Hiding and then showing makes the client rebuild the player, which drops the
				// lying pose.
				entity.hidePlayer(this.player);
				entity.showPlayer(this.player);
			}
		}
		this.loadedPlayers.clear();
	}
	
	public void loadPlayer(Player player) {
		this.loadedPlayers.add(player.getUniqueId());
		
		// Load a bed block at the bed location for this player
		player.sendBlockChange(this.bedLocation, Material.BED_BLOCK, (byte)getBedDirectionData());
		
		// Load the player laying down for this player
		new SimpleSitPlayer(player).sendPacket(this.packetPlayOutBed);
	}
	
	public Block getBedBlock() {
		return this.bedLocation.getBlock();
	}
	
	/**
	 * Maps the player's facing to bed direction data; any other face gives -1.
	 */
	private int getBedDirectionData() {
		BlockFace blockface = Utils.getBlockFace(this.player);
        switch (blockface) {
	        case NORTH: return 2;
	        case EAST:  return 3;
	        case SOUTH: return 0;
	        case WEST:  return 1;
        }
		return -1;
	}
	
	
}
