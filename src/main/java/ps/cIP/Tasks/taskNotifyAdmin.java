/*
 * Tells every online player who holds the cIP.maincIP permission that this player was caught,
 * using translated text 17 followed by the player's name in quotes.
 */
package ps.cIP.Tasks;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ps.Tools.Log;
import ps.cIP.Core.cIP;

public class taskNotifyAdmin extends BukkitRunnable {

    Player player;

    public taskNotifyAdmin(Player player) {
        this.player = player;
    }

    public void run() {

        // In this API getOnlinePlayers returns an array, so an empty server skips the loop.
        if (Bukkit.getOnlinePlayers().length != 0) {
            Player[] ps = Bukkit.getServer().getOnlinePlayers();

            for (int i = 0; i < ps.length; i++) {

                if (ps[i].hasPermission(cIP.maincIP)) {
                    Log.ToPlayer(false, "&f[&acIP&f] &c" + cIP.tr.getString(17) + " \"" + player.getName() + "\"", ps[i]);
                }
            }
        }

    }

}
