// Stands in for Bukkit's player quit event.
package org.bukkit.event.player;

public class PlayerQuitEvent extends PlayerEvent {
}
