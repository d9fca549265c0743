/*
 * Runs the AGB plug-in end to end on the stub server. Each test writes the two config files,
 * connects to a local MySQL database and drops the AGB table. start then feeds console lines to
 * the server's main and returns what it printed, and each test checks that output and the table's
 * rows.
 */
package de.PribeZa;

import static org.junit.Assert.*;

import de.PribeZa.util.MySQL;

import java.io.*;
import java.nio.file.*;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.Main;
import org.junit.*;

public class AGBTest {

	/**
	 * Both lines use Player.sendMessage's "[name] message" form; the first also carries the click
	 * value that the stub PacketPlayOutChat appends.
	 */
	static final String JOIN = "[bob] Join (click: /AGBAccept)\n[bob] Join\n";

	@Before
	public void startFromEmptyTable() throws Exception {
		new File("plugins/AGB").mkdirs();
		Files.write(Paths.get("plugins/AGB/MySQL.conf"), "{host: localhost, port: 3306, database: agbtest, username: agb, password: agb}".getBytes());
		Files.write(Paths.get("plugins/AGB/messages.conf"), "{AGBJoinMessage: Join, AGBAcceptMessage: Thanks}".getBytes());
		MySQL.connect("localhost", 3306, "agbtest", "agb", "agb");
		// Dropping the table makes every test start with no stored acceptances, so enabling the
		// plug-in has to create the table again.
		MySQL.con.createStatement().executeUpdate("DROP TABLE IF EXISTS AGB");
	}

	/**
	 * Main.main reads console lines until this string runs out, and it joins async tasks after
	 * each line, so the output is complete when main returns.
	 */
	String start(String console) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setIn(new ByteArrayInputStream(console.getBytes()));
		System.setOut(new PrintStream(out));
		Main.main(null);
		System.setOut(stdout);
		return out.toString();
	}

	@Test
	public void enablingWritesDefaultMessagesAndMakesTheTable() throws Exception {
		// Without messages.conf the plug-in must write its defaults, which are compared with a
		// fresh Data's fields.
		new File("plugins/AGB/messages.conf").delete();
		start("");
		assertEquals(new Data().AGBJoinMessage, YamlConfiguration.loadConfiguration(AGB.instance.messagesFile).getString("AGBJoinMessage"));
		// The query would throw if the table were missing; no row means nothing was stored on
		// enable.
		assertFalse(MySQL.con.createStatement().executeQuery("SELECT * FROM AGB").next());
	}

	@Test
	public void joinOfANewPlayerSendsTheClickableMessage() throws Exception {
		assertEquals(JOIN, start("join bob"));
	}

	@Test
	public void acceptThanksAndStoresAPlayerOnce() throws Exception {
		// The console's /agbaccept adds nothing to the output, and of bob's two accepts, in any
		// letter case, only the first thanks him and stores a row.
		assertEquals(JOIN + "[bob] Thanks\n", start("join bob\n/agbaccept\nchat bob /agbaccept\nchat bob /AGBAccept"));
		java.sql.ResultSet rows = MySQL.con.createStatement().executeQuery("SELECT * FROM AGB");
		assertTrue(rows.next());
		assertFalse(rows.next());
	}

	@Test
	public void quitForgetsAndJoinLetsThroughFromTheRow() throws Exception {
		start("join bob\nchat bob /agbaccept\nquit bob");
		assertTrue(AGB.instance.auth.isEmpty());
		// This second run builds a new server; bob gets no click message and can move, so the
		// stored row alone lets him through.
		assertEquals("bob is at 1 2 3\n", start("join bob\nmove bob 1 2 3"));
	}

	@Test
	public void moveTeleportAndInventoryAreBlockedUntilAcceptance() throws Exception {
		// Before accepting, move and tp leave bob at 0 0 0 and his inventory stays closed; after
		// accepting, all three take effect.
		assertEquals(JOIN + "bob is at 0 0 0\nbob is at 0 0 0\nbob's inventory is closed\n[bob] Thanks\nbob is at 1 2 3\nbob is at 4 5 6\nbob's inventory is open\n",
				start("join bob\nmove bob 1 2 3\ntp bob 4 5 6\ninv bob\nchat bob /agbaccept\nmove bob 1 2 3\ntp bob 4 5 6\ninv bob"));
	}

}
