// Stands in for Bukkit's player move event.
package org.bukkit.event.player;

public class PlayerMoveEvent extends PlayerEvent {

	public String[] from;

	public String[] getFrom() {
		return from;
	}

}
