// Stand-in for the Bukkit API, not the real one: a task runs at once, on the caller's thread.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTask(JavaPlugin plugin) {
        run();
    }

    public void runTaskAsynchronously(JavaPlugin plugin) {
        run();
    }
}
