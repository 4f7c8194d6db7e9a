// Stand-in of Spigot 1.8.8's tracking ranges, left at their defaults.
package org.spigotmc;

import net.minecraft.server.v1_8_R3.Entity;

public class TrackingRange {

	public static int getEntityTrackingRange(Entity entity, int defaultRange) { return defaultRange; }

}
