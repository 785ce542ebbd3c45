/*
 * Drives chat through the test server and checks what cIPListener lets through and what the
 * enabled tasks do. With punishment on, an IP message is blocked, reported to an admin holding
 * cIP.main, logged to censored-1.0.log and punished: the run-command's two parts reach the server
 * with #PNM and #PIP replaced by the player's name and address, and the server answers both as
 * unknown commands, which shows what was dispatched. Other tests cover whitelist and blacklist
 * matching in any case, switched-off tasks and the update notice shown on join.
 */
package ps.cIP;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import ps.cIP.Core.cIP;

class CensorshipTest extends CipTest {
    /**
     * Written only when the logger task runs; the third test checks that it stays absent.
     */
    File log = new File(folder, "censored-1.0.log");

    @Test
    void advertIsBlockedLoggedReportedAndPunished() throws Exception {
        start("punishment: true", "run-command: \"kick #PNM;say #PIP\"");
        server.console("join Admin 10.0.0.2 cIP.main");
        server.console("join Steve 10.0.0.3");
        server.console("chat Steve join us at 10.0.0.9:25565");
        // A second message with non-ASCII text checks that the log is read back as UTF-8 and gains
        // one line per message.
        server.console("chat Steve čau 10.0.0.9");
        assertFalse(output().contains("<Steve>"));
        assertTrue(output().contains("[Admin] §f[§acIP§f] §c" + cIP.tr.getString(17) + " \"Steve\""));
        assertTrue(output().contains("Unknown command: kick Steve"));
        assertTrue(output().contains("Unknown command: say 10.0.0.3"));
        List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
        // One header line plus one line for each blocked message.
        assertEquals(3, lines.size());
        assertEquals("#### cIP v. 1.0 - log of censored messages ####", lines.get(0));
        assertTrue(lines.get(1).endsWith("[Player \"Steve\"] join us at 10.0.0.9:25565"));
        assertTrue(lines.get(2).endsWith("[Player \"Steve\"] čau 10.0.0.9"));
    }

    @Test
    void plainAndWhitelistedPassBlacklistIsCaughtInAnyCase() throws Exception {
        start("whitelist: [Play.Example.net:25565]", "blacklist: [Free Gold]");
        server.console("join Steve 10.0.0.3");
        server.console("chat Steve hi all");
        server.console("chat Steve we moved to play.example.NET:25565");
        // Blacklist matching lowers both sides, so FREE gold matches the item Free Gold.
        server.console("chat Steve FREE gold here");
        assertTrue(output().contains("<Steve> hi all"));
        assertTrue(output().contains("<Steve> we moved to play.example.NET:25565"));
        assertFalse(output().contains("FREE gold"));
    }

    @Test
    void switchesOffLeaveTheirTasksOut() throws Exception {
        start("logger: false", "notify-admins: false");
        server.console("join Admin 10.0.0.2 cIP.main");
        server.console("join Steve 10.0.0.3");
        server.console("chat Steve play on 10.0.0.9");
        assertFalse(output().contains("10.0.0.9"));
        assertFalse(output().contains("[Admin] §f[§acIP"));
        assertFalse(output().contains("Running punishment"));
        assertFalse(log.exists());
    }

    @Test
    void joiningAdminSeesStoredUpdateNotice() throws Exception {
        start();
        cIP.infoUP[0] = "&anew version";
        cIP.infoUP[1] = "&ayours is 1.0";
        server.console("join Admin 10.0.0.2 cIP.main");
        server.console("join Steve 10.0.0.3");
        assertTrue(output().contains("[Admin] [cIP] §anew version\n[Admin] [cIP] §ayours is 1.0"));
        assertFalse(output().contains("[Steve] [cIP]"));
    }
}
