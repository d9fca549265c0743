// Stands in for the server's chat packet, holding what the client shows.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {

	public final String text;

	public PacketPlayOutChat(IChatBaseComponent component) {
		text = component.text + " (click: " + component.clickEvent.get("value") + ")";
	}

}
