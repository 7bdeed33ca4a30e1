/*
 * Holds MySQL login details and a JDBC URL built once at construction; the public connection field
 * stays null until openConnection succeeds.
 */
package nl.TalteVio.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQL {

    public Connection connection;
    private final String url, username, password;

    public MySQL(String host, String port, String database, String username, String password) {
        this.url = "jdbc:mysql://" + host + ":" + port + "/" + database;
        this.username = username;
        this.password = password;
    }

    //Connectie met de database openen
    public void openConnection() throws ClassNotFoundException, SQLException {
        Class.forName("com.mysql.cj.jdbc.Driver");
        connection = DriverManager.getConnection(url, username, password);
    }
}
