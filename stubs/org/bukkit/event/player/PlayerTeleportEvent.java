// Stands in for Bukkit's player teleport event.
package org.bukkit.event.player;

public class PlayerTeleportEvent extends PlayerEvent {

	public enum TeleportCause {
		COMMAND, END_PORTAL
	}

	public TeleportCause cause;

	public TeleportCause getCause() {
		return cause;
	}

}
