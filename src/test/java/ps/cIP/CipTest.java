package ps.cIP;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;

import ps.cIP.Core.cIP;

/** Starts the stand-in server with cIP in a fresh plugins/cIP, with stdout captured. */
abstract class CipTest {
    static final PrintStream stdout = System.out;
    static final File folder = new File("plugins/cIP");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    /** Each "key: value" setting replaces that key's line of the default config.yml; the update check is off unless set. */
    Server start(String... settings) throws Exception {
        if (folder.exists())
            Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        folder.mkdirs();
        String config = new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8)
                .replace("update-checker: true", "update-checker: false");
        for (String s : settings)
            config = config.replaceFirst("(?m)^" + s.substring(0, s.indexOf(':') + 1) + ".*$", s);
        Files.writeString(new File(folder, "config.yml").toPath(), config);
        cIP.infoUP[0] = cIP.infoUP[1] = null;
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        return server = Server.start();
    }

    String output() {
        return out.toString(StandardCharsets.UTF_8);
    }

    @AfterEach
    void stop() {
        if (server != null)
            server.stop();
        System.setOut(stdout);
    }
}
