// Stand-in for the Bukkit API, not the real one: plugin.yml from the classpath, read with snakeyaml.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    final Map<String, Object> yml = new Yaml().load(PluginDescriptionFile.class.getResourceAsStream("/plugin.yml"));

    public String getName() {
        return String.valueOf(yml.get("name"));
    }

    public String getMain() {
        return String.valueOf(yml.get("main"));
    }

    public String getVersion() {
        return String.valueOf(yml.get("version"));
    }

    public List<String> getAuthors() {
        // Only the author key is read, unlike Bukkit, which also reads the authors list.
        return List.of(String.valueOf(yml.get("author")));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getCommands() {
        return yml.get("commands") == null ? Map.of() : (Map<String, Object>) yml.get("commands");
    }
}
