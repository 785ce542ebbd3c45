// Stand-in for the gson that CraftBukkit bundles, not the real one: wraps a com.google.gson object.
package org.bukkit.craftbukkit.libs.com.google.gson;

public class JsonObject extends JsonElement {

    JsonObject(com.google.gson.JsonObject object) {
        super(object);
    }

    /** The member's element, or null when there is none. */
    public JsonElement get(String memberName) {
        com.google.gson.JsonElement e = element.getAsJsonObject().get(memberName);
        return e == null ? null : new JsonElement(e);
    }
}
