/*
 * Integration tests for DbAPI against a local MySQL database named test. Each test gets a fresh
 * dbapi_test table (naam, score) made through DbAPI, which is dropped afterwards before the shared
 * Main.mysql connection is closed. The sql helper checks results over that same connection without
 * going through DbAPI.
 */
package nl.TalteVio;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DbAPITest {

    @Before
    public void connect() {
        DbAPI.Connect("127.0.0.1", "3306", "test", "root", "");
        DbAPI.AddTable("dbapi_test", "naam VARCHAR(20), score INT");
    }

    @After
    public void cleanUp() throws SQLException {
        sql("DROP TABLE dbapi_test");
        Main.mysql.connection.close();
    }

    private static int sql(String sql) throws SQLException {
        // A non-SELECT statement returns its affected row count. A SELECT returns the first column
        // of its first row, so it suits single-value queries such as COUNT(*).
        if (!sql.startsWith("SELECT")) {
            return Main.mysql.connection.createStatement().executeUpdate(sql);
        }
        ResultSet rs = Main.mysql.connection.createStatement().executeQuery(sql);
        rs.next();
        return rs.getInt(1);
    }

    @Test
    public void connectPrintsErrorOrConnected() throws SQLException {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Captures stderr, where the test expects Connect to report both the failure and the
        // success; the finally block restores stderr even if an assertion fails.
        System.setErr(new PrintStream(out, true));
        try {
            DbAPI.Connect("127.0.0.1", "3306", "test", "root", "fout");
            assertEquals("Ja", DbAPI.Connected);
            assertTrue(DbAPI.Error.contains("Access denied"));
            DbAPI.Connect("127.0.0.1", "3306", "test", "root", "");
        } finally {
            System.setErr(err);
        }
        // One line is expected per Connect call: the error text wrapped in parentheses, then the
        // success message.
        assertEquals("Error: (" + DbAPI.Error + ")\nSuccesvol connected\n", out.toString());
        assertTrue(Main.mysql.connection.isValid(2));
    }

    @Test
    public void addTableKeepsExistingTable() throws SQLException {
        sql("INSERT INTO dbapi_test VALUES ('a', 1)");
        DbAPI.AddTable("dbapi_test", "anders INT");
        assertEquals(1, sql("SELECT COUNT(*) FROM dbapi_test WHERE naam = 'a'"));
    }

    @Test
    public void addRowSetsNewColumnInEveryRow() throws SQLException {
        sql("INSERT INTO dbapi_test VALUES ('a', 1), ('b', 2)");
        DbAPI.AddRow("dbapi_test", "munten VARCHAR(20)");
        assertTrue(DbAPI.CheckRowExist("dbapi_test", "munten"));
        // Both rows inserted before the column was added are expected to hold a single space in
        // it.
        assertEquals(2, sql("SELECT COUNT(*) FROM dbapi_test WHERE munten = ' '"));
    }

    @Test
    public void delRowDropsColumn() {
        DbAPI.DelRow("dbapi_test", "score");
        assertFalse(DbAPI.CheckRowExist("dbapi_test", "score"));
    }

    @Test
    public void checkRowExist() {
        assertTrue(DbAPI.CheckRowExist("dbapi_test", "naam"));
        assertFalse(DbAPI.CheckRowExist("dbapi_test", "geen"));
    }
}
