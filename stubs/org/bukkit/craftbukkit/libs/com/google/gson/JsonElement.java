// Stand-in for the gson that CraftBukkit bundles, not the real one: wraps a com.google.gson element.
package org.bukkit.craftbukkit.libs.com.google.gson;

public class JsonElement {
    final com.google.gson.JsonElement element;

    JsonElement(com.google.gson.JsonElement element) {
        this.element = element;
    }

    public JsonObject getAsJsonObject() {
        return new JsonObject(element.getAsJsonObject());
    }

    public String getAsString() {
        return element.getAsString();
    }
}
