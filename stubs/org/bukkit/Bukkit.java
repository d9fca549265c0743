// Stands in for Bukkit's access to the server, its plugin manager and scheduler.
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
