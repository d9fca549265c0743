/*
 * Handles the accept command. A player who is not yet in auth is added at once, thanked, and has
 * their UUID inserted into the AGB table off the main thread.
 */
package de.PribeZa.commands;

import de.PribeZa.AGB;
import de.PribeZa.util.MySQL;

import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AGBAccept implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

		// Non-player senders are ignored. Returning true keeps Bukkit from showing the usage text.
		if (!(commandSender instanceof Player)) {

			return true;

		}

		Player player = (Player) commandSender;

		// A second run by a player already accepted does nothing, so no second row is inserted.
		if (!AGB.instance.auth.contains(player.getUniqueId())) {

			// Added before the insert runs, so movement is unlocked at once even if the database
			// write later fails.
			AGB.instance.auth.add(player.getUniqueId());
			player.sendMessage(AGB.instance.data.AGBAcceptMessage);
			
			Bukkit.getScheduler().runTaskAsynchronously(AGB.instance, new Runnable() {
				
				@Override
				public void run() {
					
					try {
						Statement statement = MySQL.con.createStatement();
						statement.executeUpdate("INSERT INTO AGB (uuid) VALUES ('" + player.getUniqueId() + "')");
						statement.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					
				}
				
			});

		}

		return true;

	}

}
