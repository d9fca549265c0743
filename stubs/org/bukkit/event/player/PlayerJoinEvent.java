// Stands in for Bukkit's player join event.
package org.bukkit.event.player;

public class PlayerJoinEvent extends PlayerEvent {
}
