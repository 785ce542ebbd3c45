// Stand-in for the Bukkit API, not the real one: static access to the one stand-in Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Player[] getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatchCommand(sender, commandLine);
    }

    /**
     * Sends to every player without a permission check; Bukkit sends only to holders of
     * bukkit.broadcast.user.
     */
    public static int broadcastMessage(String message) {
        server.console.sendMessage(message);
        for (Player p : server.players)
            p.sendMessage(message);
        return server.players.size();
    }
}
