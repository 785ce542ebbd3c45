/*
 * Serves a version string from a local HTTP server and runs the Updater against it. A higher
 * version fills the update notice, which a joining admin sees and a plain player does not; the
 * running version clears it, and so does a failed request after the HTTP server stops, which also
 * prints an error.
 */
package ps.cIP;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import ps.Tools.Updater;
import ps.cIP.Core.cIP;

class UpdaterTest extends CipTest {
    String served = "1.1";

    @Test
    void higherVersionFillsNoticeOthersClearIt() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        http.createContext("/v", x -> {
            byte[] body = served.getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        http.start();
        String url = "http://localhost:" + http.getAddress().getPort() + "/v";
        start("update-checker: true", "update-url: " + url);
        assertTrue(cIP.infoUP[1].contains("1.0") && cIP.infoUP[1].contains("1.1"));
        server.console("join Admin 10.0.0.2 cIP.main");
        server.console("join Steve 10.0.0.3");
        new Updater(url).runTaskAsynchronously(cIP.plugin);
        assertTrue(output().contains("[Admin] [cIP] §a" + cIP.tr.getString(13)));
        assertFalse(output().contains("[Steve] [cIP]"));

        served = "1.0";
        new Updater(url).runTaskAsynchronously(cIP.plugin);
        // A served 1.0 equals the running version 1.0, so no notice is kept.
        assertNull(cIP.infoUP[0]);

        served = "1.1";
        new Updater(url).runTaskAsynchronously(cIP.plugin);
        http.stop(0);
        new Updater(url).runTaskAsynchronously(cIP.plugin);
        assertNull(cIP.infoUP[0]);
        assertTrue(output().contains("Could not check plugin version"));
    }
}
