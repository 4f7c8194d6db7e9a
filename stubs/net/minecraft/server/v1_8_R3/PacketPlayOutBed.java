// Stand-in: Minecraft internals.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutBed implements Packet {

	private String text;

	public PacketPlayOutBed(EntityHuman human, BlockPosition position) { this.text = "bed " + human.player.getName() + " at " + position; }
	public String toString() { return this.text; }

}
