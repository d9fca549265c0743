/*
 * Keeps one static JDBC connection to MySQL; connect replaces it, and on failure prints the error
 * and leaves con as it was, which may be null.
 */
package de.PribeZa.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQL {

	public static Connection con;

	public static void connect(String host, int port, String database, String username, String password) {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
