// Stands in for Bukkit's inventory open event.
package org.bukkit.event.inventory;

public class InventoryOpenEvent extends org.bukkit.event.player.PlayerEvent {
}
