// Stand-in: Spigot API; ranges stay at their defaults.
package org.spigotmc;

import net.minecraft.server.v1_8_R3.Entity;

public class TrackingRange {

	public static int getEntityTrackingRange(Entity entity, int defaultRange) { return defaultRange; }

}
