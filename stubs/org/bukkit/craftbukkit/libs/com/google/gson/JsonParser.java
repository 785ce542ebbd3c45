// Stand-in for the gson that CraftBukkit bundles, not the real one: hands the work to com.google.gson.
package org.bukkit.craftbukkit.libs.com.google.gson;

public class JsonParser {

    public JsonElement parse(String json) {
        return new JsonElement(com.google.gson.JsonParser.parseString(json));
    }
}
