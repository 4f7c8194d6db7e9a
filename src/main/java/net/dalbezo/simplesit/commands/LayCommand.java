package net.dalbezo.simplesit.commands;

import net.dalbezo.simplesit.SimpleSit;
import net.dalbezo.simplesit.SimpleSitPlayer;
import net.dalbezo.simplesit.utils.Text;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Command executor that toggles the laying state of the player who runs it.
 */
public class LayCommand implements CommandExecutor {

	private SimpleSit simpleSit;

	/**
	 * Constructor
	 * @param simpleSit
	 */
	public LayCommand(SimpleSit simpleSit) {
		this.simpleSit = simpleSit;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		// Check for player
		if (!(sender instanceof Player)) { sender.sendMessage(Text.PLAYER_COMMAND.format()); return false; }

		// Check for permission
		if (!sender.hasPermission(this.simpleSit.getLayPermission())) { sender.sendMessage(Text.INVALID_PERMISSION.format()); return false; }

		// Players should only be able to toggle the laying state if they are on the ground,
		// ignore this if they are already laying
		SimpleSitPlayer player = new SimpleSitPlayer((Player) sender);
		// Standing up is allowed anywhere, but lying down is only allowed on the ground; otherwise
		// the configured fail message is sent.
		if (player.isLaying()) {
			player.setLaying(false);
		} else if (player.getBukkitPlayer().isOnGround()) {
			player.setLaying(true);
		} else {
			player.getBukkitPlayer().sendMessage(simpleSit.getLayFailMessage());
		}
		// Returns true even when lying down fails, so only non-player or unpermitted senders get
		// false.
		return true;
	}

}
