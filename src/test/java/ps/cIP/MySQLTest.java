/*
 * Checks the MySQL path of cIP.loadConfig against a live database. The first test creates the
 * table from src/main/sql/cIP.sql, inserts one type 0 and one type 1 row, and expects them
 * appended to the whitelist and blacklist; the second points the plug-in at port 1 and expects the
 * lists to hold only the config items while start still completes.
 */
package ps.cIP;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import ps.cIP.Core.cIP;

/** Needs the MariaDB that .ci/run starts: database cip_test, user cip, password cip. */
class MySQLTest extends CipTest {

    @Test
    void recordsJoinTheListsFromConfig() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/cip_test", "cip", "cip")) {
            c.createStatement().execute(Files.readString(Path.of(System.getProperty("basedir"), "src/main/sql/cIP.sql")));
            c.createStatement().execute("DELETE FROM cip");
            PreparedStatement insert = c.prepareStatement("INSERT INTO cip (type, item) VALUES (?, ?)");
            for (Object[] row : new Object[][] { { 0, "play.example.net" }, { 1, "free gold" } }) {
                insert.setInt(1, (Integer) row[0]);
                insert.setString(2, (String) row[1]);
                insert.execute();
            }
            // start replaces the first line beginning with each key, indentation included.
            start("whitelist: [own.net]", "  enabled: true", "  database: cip_test");
            assertEquals(List.of("own.net", "play.example.net"), cIP.whitelist);
            assertEquals(List.of("free gold"), cIP.blacklist);
            // downloadRecords closes its connections, so only this one stays (the server may take a moment).
            long open = 0;
            // Polls up to 50 times, 20 ms apart, about one second in all, until the count reaches
            // 1.
            for (int i = 0; i < 50 && open != 1; i++, Thread.sleep(20)) {
                ResultSet r = c.createStatement().executeQuery("SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE USER = 'cip'");
                r.next();
                open = r.getLong(1);
            }
            assertEquals(1, open);
        }
    }

    @Test
    void unreachableServerAddsNothingAndStartGoesOn() throws Exception {
        // With port 1 no connection is made, so only the config items remain.
        start("whitelist: [own.net]", "  enabled: true", "  port: 1");
        assertEquals(List.of("own.net"), cIP.whitelist);
        assertEquals(List.of(), cIP.blacklist);
        assertTrue(output().contains("Exception report"));
        assertTrue(output().contains("cIP v. 1.0 enabled"));
    }
}
