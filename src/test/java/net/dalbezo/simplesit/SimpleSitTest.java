/*
 * Drives the plugin end to end on the stub server, which logs every message, block change, packet,
 * move and re-show sent to players. Tests compare that log, which is read and cleared once per
 * tick. Before each test a fresh server is built with Alice at 0.5,64,0.5 facing yaw 90 and Bob
 * 43.9 blocks away along x; both are on the ground and neither is an operator.
 */
package net.dalbezo.simplesit;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import net.dalbezo.simplesit.utils.Text;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class SimpleSitTest {

	/**
	 * What Bob is sent when Alice lies down there facing yaw 90: a bed block with data 1 at her
	 * spot and a bed packet for her at that block.
	 */
	private static final String BED = "Bob <- block 0.5,64.0,0.5 BED_BLOCK:1, Bob <- bed Alice at 0,64,0";
	private CraftServer server;
	private Player alice;
	private Player bob;

	@Before
	public void setUp() throws Exception {
		this.server = new CraftServer();
		this.alice = this.server.join("Alice", new Location(null, 0.5, 64, 0.5, 90, 0), false);
		this.bob = this.server.join("Bob", new Location(null, 44.4, 64, 0.5, 0, 0), false);
	}

	/**
	 * Runs one server tick and returns everything logged since the last read, as the list's
	 * toString, then empties the log for the next call.
	 */
	private String tick() {
		this.server.tick();
		String sent = CraftServer.log.toString();
		CraftServer.log.clear();
		return sent;
	}

	/**
	 * Checks the executor's return value, then ticks once so the output of any task the command
	 * started is included.
	 */
	private String lay(CommandSender sender, boolean result) {
		assertEquals(result, this.server.dispatch(sender, "lay"));
		return tick();
	}

	@Test
	public void aPlayerLiesDownBeforeOthersAndStandsUp() {
		// The first /lay lays Alice down; only Bob is sent anything.
		assertEquals("[" + BED + "]", lay(this.alice, true));
		// A second /lay stands her up: both players get the world's block back (air in the stub),
		// and the show line proves Alice had been hidden from Bob.
		assertEquals("[Alice <- block 0.5,64.0,0.5 AIR:0, Bob <- block 0.5,64.0,0.5 AIR:0, Bob <- show Alice]", lay(this.alice, true));
	}

	@Test
	public void onlyPermittedPlayersOnTheGroundLieDown() {
		// A lambda makes a non-player sender whose messages are logged as the console's.
		assertEquals("[console <- " + Text.PLAYER_COMMAND + "]", lay(message -> CraftServer.log("console <- " + message), false));
		this.alice.permissions.put("simplesit.lay", false);
		assertEquals("[Alice <- " + Text.INVALID_PERMISSION + "]", lay(this.alice, false));
		this.alice.permissions.clear();
		// Off the ground the command still returns true but only sends the message.
		this.alice.onGround = false;
		assertEquals("[Alice <- You must be on the ground.]", lay(this.alice, true));
	}

	@Test
	public void theBedIsSentOnEachEntryIntoRangeFacingAsTheLayer() {
		lay(this.alice, true);
		// At x 44.5 Bob is exactly 44 blocks from Alice, which counts as out of range; at 44.4,
		// 43.9 away, he is in range and gets the bed again.
		this.bob.teleport(new Location(null, 44.5, 64, 0.5, 0, 0));
		assertFalse(tick().contains(BED));
		// A different World object puts Bob in another world, so nothing is sent even at Alice's
		// own position.
		this.bob.teleport(new Location(new World() {}, 0.5, 64, 0.5, 0, 0));
		assertFalse(tick().contains(BED));
		this.bob.teleport(new Location(null, 44.4, 64, 0.5, 0, 0));
		assertTrue(tick().contains(BED));
		for (int i = 0; i < 4; i++) {
			lay(this.alice, true);
			this.alice.teleport(new Location(null, 0.5, 64, 0.5, 90 * i - 180, 0));
			// The first lay of each round stands her up and the second lays her down at the new
			// yaw 90*i-180; (i + 2) % 4 is that yaw's index in Utils.getBlockFace, e.g. i=0 gives
			// -180, normalised 180, index 2.
			assertTrue(lay(this.alice, true).contains("BED_BLOCK:" + (i + 2) % 4));
		}
	}

	@Test
	public void aLayerIsPinnedUntilInTheAir() {
		lay(this.alice, true);
		this.alice.teleport(new Location(null, 3, 64, 3, 180, 10));
		tick();
		// A tick later the log must end with Alice moved back to where she lay, while her new yaw
		// 180 is kept.
		assertTrue(tick().endsWith("Alice moved to 0.5,64.0,0.5]"));
		assertEquals(180, this.alice.getLocation().getYaw(), 0);
		// Once she is off the ground and raised, two ticks end the lay and her map entry is gone.
		this.alice.onGround = false;
		this.alice.teleport(new Location(null, 0.5, 66, 0.5, 0, 0));
		tick();
		tick();
		assertFalse(new SimpleSitPlayer(this.alice).isLaying());
	}

	private String join(String page, boolean op) throws Exception {
		// The page text becomes the file the stub serves to https reads; null makes the read fail
		// as an unknown host.
		CraftServer.page = page == null ? null : Files.write(File.createTempFile("page", null).toPath(), page.getBytes()).toFile();
		this.server.join("Op", new Location(null, 0, 0, 0, 0, 0), op);
		return tick();
	}

	@Test
	public void anOperatorIsToldOfANewVersion() throws Exception {
		// Of the two update lines only the first, 2.1, is reported, though 3.0 is higher; 1.0 is
		// the running version.
		assertEquals("[Op <- [SimpleSit] Update 2.1 (Fixes) is out; you run 1.0.]", join("<p>\nUpdate Checker-2.1-Fixes\nUpdate Checker-3.0-Old", true));
	}

	@Test
	public void noNoticeOrWhyTheCheckFailed() throws Exception {
		assertEquals("[]", join("Update Checker-1.0-Same", true));
		// A page with no update line gives the failure text without the prefix.
		assertEquals("[Op <- " + Text.CHECK_FOR_UPDATES_FAIL + "]", join("<p>", true));
		// A failed read reports the exception message, here the unknown host's name, with the
		// prefix.
		assertEquals("[Op <- [SimpleSit] Update check failed: www.spigotmc.org]", join(null, true));
		assertEquals("[]", join(null, false));
		// With the config flag off, an operator hears nothing even when the read would fail.
		this.server.plugin.getConfig().put("check-for-updates", false);
		assertEquals("[]", join(null, true));
	}

}
