// Stand-in for the Bukkit API, not the real one: a permission is its name.
package org.bukkit.permissions;

public class Permission {
    final String name;

    public Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
