// Stands in for CraftBukkit's player, also its own handle.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	public final CraftPlayer playerConnection = this;

	public CraftPlayer(String name) {
		super(name);
	}

	public CraftPlayer getHandle() {
		return this;
	}

	public void sendPacket(PacketPlayOutChat packet) {
		sendMessage(packet.text);
	}

}
