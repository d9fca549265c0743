/*
 * Gates players behind accepting the AGB. On enable it writes default MySQL and message settings
 * if their files are missing, copies the messages into the shared Data object, connects to MySQL
 * and makes sure the AGB table exists. It then registers the player listener and the agbaccept
 * command. Both of those read the static instance, its data and its auth list.
 */
package de.PribeZa;

import de.PribeZa.commands.AGBAccept;
import de.PribeZa.listener.PlayerListener;
import de.PribeZa.util.MySQL;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class AGB extends JavaPlugin {

	/**
	 * Set first in onEnable. The listener and the command reach data and auth through it, so they
	 * depend on enable having run.
	 */
	public static AGB instance;

	public Data data;

	public File file = new File("plugins/AGB/MySQL.conf");
	/**
	 * Loaded when the object is built, before onEnable. A missing file gives an empty config,
	 * which onEnable fills with defaults and saves.
	 */
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	public File messagesFile = new File("plugins/AGB/messages.conf");
	public FileConfiguration messages = YamlConfiguration.loadConfiguration(messagesFile);

	/**
	 * UUIDs of players who accepted in this session or were found in the AGB table on join. It is
	 * synchronized because the async join task adds to it while event handlers read it on the main
	 * thread.
	 */
	public List<UUID> auth = Collections.synchronizedList(new ArrayList<>());

	@Override
	public void onEnable() {

		instance = this;

		this.data = new Data();

		if (!file.exists()) {

			cfg.set("host", "localhost");
			cfg.set("port", 3306);
			cfg.set("username", "root");
			cfg.set("database", "DB");
			cfg.set("password", "123");

			try {

				cfg.save(file);

			} catch (IOException e) {

				e.printStackTrace();

			}

		}

		// On first start the defaults from Data are written out. The same messages object is read
		// back below, so values come from the file or from the defaults just written.
		if (!messagesFile.exists()) {

			messages.set("AGBJoinMessage", this.data.AGBJoinMessage);
			messages.set("AGBAcceptMessage", this.data.AGBAcceptMessage);

			try {

				messages.save(messagesFile);

			} catch (IOException e) {

				e.printStackTrace();

			}

		}

		this.data.AGBJoinMessage = messages.getString("AGBJoinMessage");
		this.data.AGBAcceptMessage = messages.getString("AGBAcceptMessage");

		// Must come before the statement below, which uses MySQL.con.
		MySQL.connect(cfg.getString("host"), cfg.getInt("port"), cfg.getString("database"), cfg.getString("username"),
				cfg.getString("password"));

		try {
			Statement statement = MySQL.con.createStatement();
			// One uuid column. The join lookup and the accept insert both use this table.
			statement.executeUpdate("CREATE TABLE IF NOT EXISTS AGB (uuid text(100))");
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);

		getCommand("agbaccept").setExecutor(new AGBAccept());

	}

}
