/*
 * Appends one line to the plugin's censored-message log in its data folder. Each line holds a
 * bracketed timestamp, the player's name in quotes and the message, ending in CRLF and written as
 * UTF-8. When the file does not exist yet, it is created and a header line goes in before the
 * entry. Failures to create, read or write the file are reported to the console instead of being
 * thrown, so the task never stops with an exception from here.
 */
package ps.cIP.Tasks;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ps.Tools.Log;
import ps.cIP.Core.cIP;

public class taskLogger extends BukkitRunnable {
    Player player;
    String message;

    public taskLogger(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public void run() {
        // The plugin is looked up by the name "cIP", and cIP.cIPversion is part of the file name,
        // so each version writes to its own log with its own header.
        File FLoadFile = new File(Bukkit.getPluginManager().getPlugin("cIP").getDataFolder().getAbsolutePath() + "/censored-" + cIP.cIPversion + ".log");
        Date date = new Date();
        // The pattern puts the time of day first, then the short weekday name, then day.month. and
        // the year.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss E dd.MM. yyyy");
        String Time = "[" + sdf.format(date) + "] ";

        if (FLoadFile.exists() && FLoadFile.isFile()) {
            if (FLoadFile.canWrite() && FLoadFile.canRead()) {
                try (RandomAccessFile raf = new RandomAccessFile(FLoadFile, "rw")) {
                    // Seeking to the current length makes the "rw" handle append instead of
                    // overwriting from the start of the file.
                    raf.seek(raf.length());
                    // Written as UTF-8, so names and messages keep every character.
                    raf.write((Time + "[Player \"" + player.getName() + "\"] " + this.message + "\r\n").getBytes(StandardCharsets.UTF_8));
                } catch (Exception exc) {
                    Log.Console(true, "Plugin is not able to write to file \"censored.log\" ! Error: " + exc.getMessage());
                }
            } else {
                Log.Console(true, "Plugin is not able to write or read to/from file \"censored.log\" !");
            }
        } else {
            try {
                // The boolean result of createNewFile is ignored; the checks below decide whether
                // the header and entry get written.
                FLoadFile.createNewFile();

                if (FLoadFile.exists() && FLoadFile.isFile()) {
                    if (FLoadFile.canWrite() && FLoadFile.canRead()) {
                        try (RandomAccessFile raf = new RandomAccessFile(FLoadFile, "rw")) {
                            raf.seek(raf.length());
                            // The header is written only on this path, so it appears once, at the
                            // top of a file this task creates.
                            raf.write(("#### cIP v. " + cIP.cIPversion + " - log of censored messages ####\r\n").getBytes(StandardCharsets.UTF_8));
                            raf.write((Time + "[Player \"" + player.getName() + "\"] " + this.message + "\r\n").getBytes(StandardCharsets.UTF_8));
                        } catch (Exception exc) {
                            Log.Console(true, "Plugin is not able to write to file \"censored.log\" ! Error: " + exc.getMessage());
                        }
                    } else {
                        Log.Console(true, "Plugin is not able to write or read to/from file \"censored.log\" !");
                    }
                } else {
                    Log.Console(true, "Plugin is not able to create file \"censored.log\" !");
                }
            } catch (Exception exc) {
                // Reached when creating the file throws, for example an IOException from the file
                // system.
                Log.Console(true, "Plugin is not able to create file \"censored.log\" ! Error: " + exc.getMessage());
            }
        }
    }
}
