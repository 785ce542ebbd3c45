/*
 * Checks what enabling the plug-in leaves behind: the config file, the four language files under
 * Langs, the chosen language's strings, and the fallback to English with a console message when
 * the language file is missing.
 */
package ps.cIP;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.Test;

import ps.cIP.Core.cIP;

class StartTest extends CipTest {

    @Test
    void startWritesDataFolderAndLoadsLanguage() throws Exception {
        start("language: de");
        assertTrue(new File(folder, "config.yml").isFile());
        for (String lang : new String[] { "en", "de", "cs", "nl" })
            assertTrue(new File(folder, "Langs/" + lang + ".pslng").isFile(), lang);
        assertEquals("Autor", cIP.tr.getString(0));
        assertTrue(output().contains("cIP v. 1.0 enabled"));
    }

    @Test
    void dutchLoadsAndUnknownLanguageFallsBackToEnglish() throws Exception {
        start("language: nl");
        assertEquals("Versie", cIP.tr.getString(1));
        // Disables the first server's plug-in before the second start.
        stop();
        start("language: xx");
        assertEquals("Author", cIP.tr.getString(0));
        assertTrue(output().contains("Could not find language file \"xx.pslng\""));
    }
}
