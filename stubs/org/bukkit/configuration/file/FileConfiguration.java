// Stand-in for the Bukkit API, not the real one: a YAML file read with snakeyaml; a path such as
// "mysql.host" walks nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    Object root;

    public FileConfiguration(File file) {
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = new Yaml().load(in);
        } catch (IOException e) {
            System.out.println("Could not load " + file + ": " + e.getMessage());
        }
    }

    public Object get(String path) {
        Object o = root;
        for (String key : path.split("\\."))
            o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
        return o;
    }

    public String getString(String path) {
        Object o = get(path);
        return o == null ? null : o.toString();
    }

    /**
     * A missing key gives false here with no look-up of default values, unlike Bukkit, which falls
     * back to the config's defaults.
     */
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path) {
        return get(path) instanceof Number n ? n.intValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> items)
            for (Object item : items)
                list.add(String.valueOf(item));
        return list;
    }
}
