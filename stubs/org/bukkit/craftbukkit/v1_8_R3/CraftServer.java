// Stand-in: a Spigot server. It logs what clients are sent; https reads get the file in page.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {

	public static List<String> log = new ArrayList<>();
	public static File page;
	public Map<String, Object> description = load("plugin.yml");
	public Map<String, Command> commands = new HashMap<>();
	public List<Player> players = new ArrayList<>();
	public List<BukkitRunnable> tasks = new ArrayList<>();
	public JavaPlugin plugin;
	private List<Listener> listeners = new ArrayList<>();

	static {
		// https reads return the page file, not network data, and a null page throws
		// UnknownHostException with the URL's host.
		URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
			protected URLConnection openConnection(URL url) {
				return new URLConnection(url) {
					public void connect() {}

					public InputStream getInputStream() throws IOException {
						if (page == null) throw new UnknownHostException(url.getHost());
						return new FileInputStream(page);
					}
				};
			}
		});
	}

	public CraftServer() throws ReflectiveOperationException {
		log.clear();
		Bukkit.server = this;
		for (Object name : ((Map<?, ?>) this.description.get("commands")).keySet()) this.commands.put((String) name, new Command());
		this.plugin = (JavaPlugin) Class.forName((String) this.description.get("main")).newInstance();
		this.plugin.onEnable();
	}

	public static Map<String, Object> load(String resource) {
		return new Yaml().load(CraftServer.class.getClassLoader().getResourceAsStream(resource));
	}

	public static void log(String line) {
		System.out.println(line);
		log.add(line);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listeners.add(listener); }

	public Player join(String name, Location location, boolean op) throws ReflectiveOperationException {
		Player player = new Player(name, location, op);
		this.players.add(player);
		// Every @EventHandler method gets a join event whatever its parameter type; Bukkit
		// dispatches by that type.
		for (Listener listener : this.listeners) for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, new PlayerJoinEvent(player));
		return player;
	}

	/**
	 * Returns the executor's result; Bukkit's dispatchCommand takes a whole command line and
	 * returns whether the command exists.
	 */
	public boolean dispatch(CommandSender sender, String label, String... args) {
		Command command = this.commands.get(label);
		return command.getExecutor().onCommand(sender, command, label, args);
	}

	public void tick() {
		for (BukkitRunnable task : new ArrayList<>(this.tasks)) if (!task.tick()) this.tasks.remove(task);
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		CraftServer server = new CraftServer();
		Player alice = server.join("Alice", new Location(null, 0.5, 64, 0.5, 90, 0), false);
		server.join("Bob", new Location(null, 10, 64, 0, 0, 0), false);
		server.dispatch(alice, "lay");
		server.tick();
		server.dispatch(alice, "lay");
	}

}
