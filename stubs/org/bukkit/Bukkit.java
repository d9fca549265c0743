// Stands in for Bukkit's access to the server.
package org.bukkit;

import org.bukkit.craftbukkit.Main;

public class Bukkit {

	public static Main server;

	public static Main getPluginManager() {
		return server;
	}

	public static Main getScheduler() {
		return server;
	}

}
