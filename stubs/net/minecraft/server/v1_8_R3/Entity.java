// Stand-in: Minecraft 1.8.8 internals.
package net.minecraft.server.v1_8_R3;

public class Entity {
}
