/*
 * Runs /cip through the test server, from the console, which holds every permission, and as a
 * player without cIP.main. The first test edits config.yml between commands to show that reload
 * switches both the language and the logger setting; the second checks the refusal for each
 * subcommand and the help for an unknown one.
 */
package ps.cIP;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class CommandTest extends CipTest {

    @Test
    void infoConfigAndReloadAnswerTheConsole() throws Exception {
        start();
        server.console("cip info");
        server.console("cip config");
        assertTrue(output().contains("[cIP] Author: ps\n[cIP] Version: 1.0"));
        assertTrue(output().contains("[cIP] Logger is enabled"));
        Path config = new File(folder, "config.yml").toPath();
        Files.writeString(config, Files.readString(config).replace("language: en", "language: de").replace("logger: true", "logger: false"));
        server.console("cip reload");
        server.console("cip config");
        assertTrue(output().contains("[cIP] Reloading ...\n[cIP] Abzurufen abgeschlossen\n[cIP] Dies ist"));
        assertTrue(output().contains("[cIP] Logger ist nicht aktiv"));
    }

    @Test
    void playerWithoutPermissionIsRefusedUnknownSubcommandGivesHelp() throws Exception {
        start();
        server.console("join Steve 10.0.0.3");
        for (String sub : new String[] { "info", "reload", "config" })
            server.console("cmd Steve cip " + sub);
        server.console("cip what");
        // Splitting on the refusal line gives one more piece than there are refusals, so a result
        // of three means one refusal per subcommand.
        assertEquals(3, output().split("\\[Steve\\] \\[cIP\\] §cYou do not have access to this command !!\n").length - 1);
        assertFalse(output().contains("Author"));
        assertTrue(output().contains("/cip info - Info about plugin\n[cIP] /cip reload - Reload plugin\n[cIP] /cip config - Show loaded config"));
    }
}
