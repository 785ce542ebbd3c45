// Stand-in for the Bukkit API, not the real one: a sender with a name and permissions; the console
// (permissions null) holds every permission and prints what it is sent.
package org.bukkit.command;

import java.util.Collection;

import org.bukkit.permissions.Permission;

public class CommandSender {
    final String name;
    final Collection<String> permissions;

    public CommandSender(String name, Collection<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(Permission perm) {
        return permissions == null || permissions.contains(perm.getName());
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }
}
