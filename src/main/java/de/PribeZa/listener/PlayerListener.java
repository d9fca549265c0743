/*
 * Holds players until they accept. On join, an async query on the AGB table either adds the player
 * to auth or sends a clickable message that runs /AGBAccept. Until the player is in auth, moves
 * are undone, teleports are cancelled and inventories are closed. Quitting removes the player from
 * auth, so the next join checks the table again.
 */
package de.PribeZa.listener;

import de.PribeZa.AGB;
import de.PribeZa.util.MySQL;

import java.sql.ResultSet;
import java.sql.Statement;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class PlayerListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

		Player player = e.getPlayer();

		// The query runs off the main thread. Until it finishes, the player is not in auth, so
		// even players who accepted earlier are held for that short time.
		Bukkit.getScheduler().runTaskAsynchronously(AGB.instance, new Runnable() {

			@Override
			public void run() {

				try {
					Statement statement = MySQL.con.createStatement();
					ResultSet rs = statement.executeQuery("SELECT * FROM AGB WHERE uuid = '" + player.getUniqueId() + "'");
					boolean wasFound = false;

					// wasFound ends true if at least one row matches. Zero rows leave it false.
					while (rs.next()) {

						if (rs != null) {

							wasFound = true;

						}

					}

					rs.close();
					statement.close();

					if (!wasFound) {

						// Builds a chat JSON component whose click action runs /AGBAccept, with
						// the configured join message as its text.
						IChatBaseComponent line = IChatBaseComponent.ChatSerializer
								.a("{\"text\":\"" + AGB.instance.data.AGBJoinMessage + "\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/AGBAccept\"}}");

						PacketPlayOutChat chat = new PacketPlayOutChat(line);
						((CraftPlayer) e.getPlayer()).getHandle().playerConnection.sendPacket(chat);
						// The same text is also sent as a plain message without the click action.
						player.sendMessage(AGB.instance.data.AGBJoinMessage);
						
					} else {

						AGB.instance.auth.add(player.getUniqueId());

					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

		});

	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {

		Player player = e.getPlayer();

		AGB.instance.auth.remove(player.getUniqueId());

	}

	@EventHandler
	public void onTeleport(PlayerTeleportEvent e) {

		Player player = e.getPlayer();

		// Teleports with the END_PORTAL cause pass, since onMove uses that cause to return the
		// player to their previous spot.
		if (!AGB.instance.auth.contains(player.getUniqueId()) && e.getCause() != PlayerTeleportEvent.TeleportCause.END_PORTAL) {

			e.setCancelled(true);

		}

	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {

		Player player = e.getPlayer();

		if (!AGB.instance.auth.contains(player.getUniqueId())) {

			// END_PORTAL cause lets this teleport pass the check in onTeleport
			player.teleport(e.getFrom(), PlayerTeleportEvent.TeleportCause.END_PORTAL);

		}

	}

	@EventHandler
	public void onOpenInventory(InventoryOpenEvent e) {

		Player player = (Player) e.getPlayer();

		// Cancelling the open event and closing the inventory keeps players who have not accepted
		// out of any inventory view.
		if (!AGB.instance.auth.contains(player.getUniqueId())) {

			player.closeInventory();
			e.setCancelled(true);

		}

	}

}
