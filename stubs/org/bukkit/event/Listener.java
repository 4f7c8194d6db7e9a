// Stand-in: Spigot API.
package org.bukkit.event;

public interface Listener {
}
