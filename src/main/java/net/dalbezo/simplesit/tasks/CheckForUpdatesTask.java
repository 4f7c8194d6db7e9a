/*
 * Fetches the plugin's resource page off the main thread and tells a command sender whether the
 * version listed there differs from the running one. Callers only construct the task, because the
 * constructor schedules it at once. Then run reads the page up to the first line containing
 * "Update Checker" and splits that line on hyphens. A missing line, too few parts, or any
 * IOException sends a failure message instead.
 */
package net.dalbezo.simplesit.tasks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import net.dalbezo.simplesit.SimpleSit;
import net.dalbezo.simplesit.utils.Text;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class CheckForUpdatesTask extends BukkitRunnable {
	
	private CommandSender commandSender;
	
	/**
	 * Constructor
	 * @param commandSender
	 */
	public CheckForUpdatesTask(CommandSender commandSender) {
		this.commandSender = commandSender;
		// Scheduling here makes every construction start one asynchronous run.
		this.runTaskAsynchronously(JavaPlugin.getPlugin(SimpleSit.class));
	}

	@Override
	public void run() {
		try {
			// Establish a connection to the SpigotMC Resource URL
			String currentVersion = JavaPlugin.getPlugin(SimpleSit.class).getDescription().getVersion();
			URLConnection conn = new URL("https://www.spigotmc.org/resources/simple-sit.14706/").openConnection();
			conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
			conn.setConnectTimeout(5000);
			conn.connect();
			
			// Parse the version page and look for the version header
			String[] values = null;
			try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
				String line;
				while ((line = br.readLine()) != null) {
					if (line.contains("Update Checker")) {
						values = line.split("-");
						break;
					}
				}
			}
			
			// Check if values is null or too short
			if (values == null || values.length < 3) {
				commandSender.sendMessage(Text.CHECK_FOR_UPDATES_FAIL.format());
				return;
			}
			
			// For a line A-B-C, B is the listed version and C the second format argument. The
			// check compares B case-insensitively, so any mismatch (older or newer) is reported.
			String newVersion = values[1];
			
			// Compare the two versions
			if (!currentVersion.toLowerCase().equals(newVersion.toLowerCase())) commandSender.sendMessage(Text.PREFIX + Text.CHECK_FOR_UPDATES.format(newVersion, values[2], currentVersion));
		} catch(IOException e) {
			commandSender.sendMessage(Text.PREFIX + Text.CHECK_FOR_UPDATES_FAIL_CONNECT.format(e.getMessage()));
		}
	}

}
