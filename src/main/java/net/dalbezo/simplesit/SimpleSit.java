/*
 * Plugin entry point: on enable it binds the lay command to a LayCommand and registers a
 * PlayerJoin listener, each given this plugin. Getters expose the lay permission node and two
 * config values.
 */
package net.dalbezo.simplesit;

import java.util.HashMap;
import java.util.UUID;

import net.dalbezo.simplesit.commands.LayCommand;
import net.dalbezo.simplesit.listeners.PlayerJoin;
import net.dalbezo.simplesit.tasks.LayTask;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleSit extends JavaPlugin {

	/**
	 * Package-private so SimpleSitPlayer can read and change it directly: a player UUID has an
	 * entry exactly while that player has a running lay task.
	 */
	HashMap<UUID, LayTask> layTasks = new HashMap<UUID, LayTask>();

	@Override
	public void onEnable() {
		getCommand("lay").setExecutor(new LayCommand(this));
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(this), this);
	}

	public String getLayPermission() {
		return "simplesit.lay";
	}

	public String getLayFailMessage() {
		return getConfig().getString("lay-fail-message");
	}

	public boolean checkForUpdates() {
		return getConfig().getBoolean("check-for-updates");
	}

}
