// Stands in for the server's chat component, parsed from JSON with Gson.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

public class IChatBaseComponent {

	String text;
	Map<String, String> clickEvent;

	public static class ChatSerializer {

		public static IChatBaseComponent a(String json) {
			return new com.google.gson.Gson().fromJson(json, IChatBaseComponent.class);
		}

	}

}
