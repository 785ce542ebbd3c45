/*
 * Runs the configured punishment as console commands for one player. The shared cIP.runCommand
 * text is split on semicolons into separate commands. In each command, #PNM becomes the player's
 * name and #PIP the player's IP address, and & colour codes are translated. Each command is then
 * logged and dispatched.
 */
package ps.cIP.Tasks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ps.Tools.Log;
import ps.cIP.Core.cIP;

public class taskCensorship extends BukkitRunnable {

    Player player;

    public taskCensorship(Player player) {
        this.player = player;
    }

    public void run() {
        Log.Console(true, "Running punishment command \"" + cIP.runCommand + "\"");

        // #PNM is replaced by the player's name, #PIP by the player's IP address
        if (cIP.runCommand.contains(";")) {
            String[] runCommand = cIP.runCommand.split(";");

            for (String cmd : runCommand) {
                // For example "kick #PNM;ban-ip #PIP" gives two console commands: the first with
                // the player's name, the second with the player's IP address.
                cmd = ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', cmd.replaceAll("#PNM", player.getName())).replaceAll("#PIP", "" + player.getAddress().getAddress().getHostAddress()));

                Log.Console(true, "Running punishment command \"" + cmd + "\"");
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd);
            }
        } else {
            // Without a semicolon the whole string is one command, built the same way.
            String cmd = ChatColor.translateAlternateColorCodes('&', ChatColor.translateAlternateColorCodes('&', cIP.runCommand.replaceAll("#PNM", player.getName())).replaceAll("#PIP", "" + player.getAddress().getAddress().getHostAddress()));

            Log.Console(true, "Running punishment command \"" + cmd + "\"");
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd);
        }
    }

}
