// Stand-in: Spigot API.
package org.bukkit.command;

public class Command {

	private CommandExecutor executor;

	public CommandExecutor getExecutor() { return this.executor; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

}
