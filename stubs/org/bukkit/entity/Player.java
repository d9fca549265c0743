// Stands in for Bukkit's player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Player implements CommandSender {

	public final String name;
	public String[] location = {"0", "0", "0"};
	public boolean inventoryOpen;

	public Player(String name) {
		this.name = name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Returns nothing here; Bukkit's teleport takes a Location and returns whether it succeeded.
	 */
	public void teleport(String[] to, PlayerTeleportEvent.TeleportCause cause) {
		PlayerTeleportEvent event = new PlayerTeleportEvent();
		event.cause = cause;
		if (!Bukkit.server.callEvent(this, event)) {
			location = to;
		}
	}

	public void closeInventory() {
		inventoryOpen = false;
	}

}
