// Stand-in for the Bukkit API, not the real one: a player with a name, an address and permissions.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.Collection;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    final InetSocketAddress address;

    public Player(String name, InetSocketAddress address, Collection<String> permissions) {
        super(name, permissions);
        this.address = address;
    }

    public InetSocketAddress getAddress() {
        return address;
    }

    public void sendMessage(String message) {
        System.out.println("[" + getName() + "] " + message);
    }
}
