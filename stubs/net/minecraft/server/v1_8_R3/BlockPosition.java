// Stand-in: Minecraft internals.
package net.minecraft.server.v1_8_R3;

public class BlockPosition {

	private String text;

	public BlockPosition(double x, double y, double z) {
		this.text = (int) Math.floor(x) + "," + (int) Math.floor(y) + "," + (int) Math.floor(z);
	}

	public String toString() { return this.text; }

}
