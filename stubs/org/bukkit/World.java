// Stand-in: Spigot API.
package org.bukkit;

public interface World {
}
