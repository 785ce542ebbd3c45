// Stand-in for the Bukkit server, not the real one: it loads the plug-in named by plugin.yml on the
// classpath, then takes console lines (join, chat, cmd, stop, or a console command) from stdin.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final List<Player> players = new ArrayList<>();
    final CommandSender console = new CommandSender("CONSOLE", null);
    final Map<String, PluginCommand> commands = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
            server.console(line.trim());
        server.stop();
    }

    /** Makes a new server the current one and enables the plug-in that plugin.yml names. */
    public static Server start() throws ReflectiveOperationException {
        Server server = Bukkit.server = new Server();
        PluginDescriptionFile description = new PluginDescriptionFile();
        for (String name : description.getCommands().keySet())
            server.commands.put(name.toLowerCase(), new PluginCommand(name));
        server.plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        server.pluginManager.enablePlugin(server.plugin);
        return server;
    }

    public void stop() {
        pluginManager.disablePlugin(plugin);
    }

    /** Runs one console line. */
    public void console(String line) throws IOException {
        String[] w = line.split(" ", 3);
        Player player = w.length == 3 ? getPlayer(w[1]) : null;
        if (w.length == 3 && w[0].equals("join")) {
            String[] a = w[2].split(" ");
            // Every player gets port 25565 here, whereas a real player's address carries the
            // client's own port.
            player = new Player(w[1], new InetSocketAddress(InetAddress.getByName(a[0]), 25565), Arrays.asList(a).subList(1, a.length));
            players.add(player);
            System.out.println(player.getName() + " joined the game");
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (player != null && w[0].equals("chat")) {
            // The chat event runs on the calling thread here; Bukkit raises player chat on a
            // separate thread.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, w[2]);
            pluginManager.callEvent(event);
            if (!event.isCancelled())
                Bukkit.broadcastMessage("<" + player.getName() + "> " + w[2]);
        } else if (player != null && w[0].equals("cmd")) {
            dispatchCommand(player, w[2]);
        } else {
            dispatchCommand(console, line);
        }
    }

    /**
     * Only an exact, case-sensitive name matches here; Bukkit's getPlayer also accepts a
     * case-insensitive name prefix.
     */
    public Player getPlayer(String name) {
        for (Player p : players)
            if (p.getName().equals(name))
                return p;
        return null;
    }

    public Player[] getOnlinePlayers() {
        return players.toArray(new Player[0]);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] w = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(w[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + commandLine);
            return false;
        }
        return command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
    }
}
