// Stand-in: Spigot API.
package org.bukkit.plugin.java;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class JavaPlugin {

	private Section description = new Section(Bukkit.server.description);
	private Section config = new Section(CraftServer.load("config.yml"));

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) { return clazz.cast(Bukkit.server.plugin); }
	public void onEnable() {}
	public Section getDescription() { return this.description; }
	public Section getConfig() { return this.config; }
	public Command getCommand(String name) { return Bukkit.server.commands.get(name); }

	public static class Section extends HashMap<String, Object> {

		public Section(Map<String, Object> values) { super(values); }
		/**
		 * A non-string value throws ClassCastException; Bukkit's getString returns its toString.
		 */
		public String getString(String path) { return (String) get(path); }
		public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
		public String getVersion() { return getString("version"); }

	}

}
