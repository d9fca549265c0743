// Stands in for the Minecraft server: loads the plug-in and drives it from console lines.
package org.bukkit.craftbukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {

	final List<Listener> listeners = new ArrayList<>();
	final List<Thread> tasks = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Bukkit's scheduler returns a BukkitTask and uses its own worker pool; here a plain thread
	 * starts, and the console loop joins it before printing.
	 */
	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		Thread thread = new Thread(task);
		tasks.add(thread);
		thread.start();
	}

	/**
	 * Bukkit's callEvent returns nothing and honours handler priority; this stub returns the
	 * cancelled flag and calls handlers in reflection order.
	 */
	public boolean callEvent(Player player, PlayerEvent event) {
		event.player = player;
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					try {
						method.invoke(listener, event);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return event.cancelled;
	}

	public static void main(String[] args) throws Exception {
		Main server = Bukkit.server = new Main();
		Map<String, Object> description = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put(name.toString().toLowerCase(), new Command());
		}
		try {
			plugin.onEnable();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, CraftPlayer> players = new HashMap<>();
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			String[] words = console.nextLine().split(" ");
			CraftPlayer player = players.get(words.length > 1 ? words[1] : "");
			CommandSender sender = System.out::println;
			try {
				if (words[0].equals("chat")) {
					sender = player;
					words = Arrays.copyOfRange(words, 2, words.length);
				}
				switch (words[0]) {
				case "join":
					players.put(words[1], player = new CraftPlayer(words[1]));
					server.callEvent(player, new PlayerJoinEvent());
					break;
				case "quit":
					server.callEvent(players.remove(words[1]), new PlayerQuitEvent());
					break;
				case "move":
					PlayerMoveEvent event = new PlayerMoveEvent();
					event.from = player.location;
					player.location = Arrays.copyOfRange(words, 2, 5);
					server.callEvent(player, event);
					break;
				case "tp":
					player.teleport(Arrays.copyOfRange(words, 2, 5), PlayerTeleportEvent.TeleportCause.COMMAND);
					break;
				case "inv":
					player.inventoryOpen = !server.callEvent(player, new InventoryOpenEvent());
					break;
				default:
					Command command = plugin.getCommand(words[0].substring(1));
					command.executor.onCommand(sender, command, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
				}
				for (Thread task : server.tasks) {
					task.join();
				}
				if (words[0].matches("move|tp")) {
					System.out.println(player.name + " is at " + String.join(" ", player.location));
				} else if (words[0].equals("inv")) {
					System.out.println(player.name + "'s inventory is " + (player.inventoryOpen ? "open" : "closed"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
