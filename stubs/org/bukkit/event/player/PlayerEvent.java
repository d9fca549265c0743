// Stands in for Bukkit's player event.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {

	public Player player;

	public Player getPlayer() {
		return player;
	}

}
