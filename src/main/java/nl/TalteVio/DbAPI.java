package nl.TalteVio;

import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import nl.TalteVio.MySQL.MySQL;

public class DbAPI {

    public static String Connected = null;
    public static String Error = null;

    /*
    Error wordt uitgevoerd als je geen connectie kon maken met de database

    Arguments in de metode zijn:
    1. host
    2. port
    3. database (dit is de naam van de database)
    4. username
    5. password

     */
    public static void Connect(String host, String port, String database, String username, String password) {
        // Reset on every call so that a failure from an earlier Connect does not count against
        // this one.
        Connected = null;
        // The new MySQL object replaces the old one before opening, even if opening then fails.
        Main.mysql = new MySQL(host, port, database, username, password);
        try {
            Main.mysql.openConnection();
        } catch (ClassNotFoundException | SQLException e) {
            // Connected holds "Ja" only when opening failed, and ErrorOrConnected then prints
            // Error instead of the success line.
            Connected = "Ja";
            Error = e.getMessage();
        }
        ErrorOrConnected();
    }

    public static void ErrorOrConnected() {
        if (Connected != null && Connected.contains("Ja")) {
            System.err.println("Error: (" + Error + ")");
        } else {
            System.err.println("Succesvol connected");
        }
    }

    //Tabel aanmaken als hij niet bestaat
    public static void AddTable(String tablenaam, String rows) {
        try {
            String sql = "CREATE TABLE IF NOT EXISTS " + tablenaam + "(" +rows+ ");";
            PreparedStatement ps = Main.mysql.connection.prepareStatement(sql);
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            System.err.println("Error: (" + e.getMessage() + ")");
            e.printStackTrace();
        }
    }

    //Row in de database zetten als die niet bestaat
    //Daarna wordt de nieuwe row overal op ' ' gezet
    public static void AddRow(String tablenaam, String naamrow) {
        try {
            String sql = "ALTER TABLE " + tablenaam + " ADD " + naamrow + ";";
            PreparedStatement ps = Main.mysql.connection.prepareStatement(sql);
            ps.executeUpdate();
            ps.close();
            // naamrow is a full column definition whose first word is the column name, e.g. "naam
            // VARCHAR(20)" gives "naam". If the ALTER throws, this update never runs.
            String sql1 = "UPDATE " + tablenaam + " SET " + naamrow.split(" ")[0] + "=' '";
            PreparedStatement ps1 = Main.mysql.connection.prepareStatement(sql1);
            ps1.executeUpdate();
            ps1.close();
        } catch (SQLException e1) {
            System.err.println("Error: (" + e1.getMessage() + ")");
            e1.printStackTrace();
        }

    }

    //Row in de database delete  als hij bestaat
    public static void DelRow(String tablenaam, String naamrow) {
        try {
            String sql = "ALTER TABLE " + tablenaam + " DROP " + naamrow + ";";
            PreparedStatement ps = Main.mysql.connection.prepareStatement(sql);
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e1) {
            System.err.println("Error: (" + e1.getMessage() + ")");
            e1.printStackTrace();
        }

    }

    //metode om te checken of een data column bestaat of nie
    public static boolean CheckRowExist(String tablenaam, String columnnaam) {
        boolean jaofnee = false;

        try {
            DatabaseMetaData md = Main.mysql.connection.getMetaData();
            // Null catalog and schema match any, and the table and column names act as patterns,
            // so "_" and "%" work as wildcards.
            ResultSet rs = md.getColumns(null, null, tablenaam, columnnaam);
            if (rs.next()) {
                jaofnee = true;
                // Column exists
            } else {
                jaofnee = false;
                // Column does not exist
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // This is also false when the metadata lookup throws.
        return jaofnee;
    }


}
