// Stand-in: Spigot 1.8.8 API.
package org.bukkit.command;

public class Command {

	private CommandExecutor executor;

	public CommandExecutor getExecutor() { return this.executor; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

}
