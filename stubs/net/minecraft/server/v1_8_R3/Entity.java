// Stand-in: Minecraft internals.
package net.minecraft.server.v1_8_R3;

public class Entity {
}
