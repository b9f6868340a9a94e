// Stand-in for Minecraft's Ingredient: one item, {"item": id} in JSON.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

public record class_1856(class_1792 item) {
    public static final Codec<class_1856> field_46095 = new Codec<>() {
        public DataResult<class_1856> parse(JsonOps ops, JsonElement input) {
            // Only a single {"item": id} object parses here, while the real codec also takes tags
            // and lists of entries.
            if (!input.isJsonObject() || !input.getAsJsonObject().has("item")) return DataResult.error(() -> "Expected an ingredient with an item: " + input);
            return class_7923.field_41178.method_39673().parse(ops, input.getAsJsonObject().get("item")).map(class_1856::new);
        }

        public DataResult<JsonElement> encodeStart(JsonOps ops, class_1856 value) {
            JsonObject json = new JsonObject();
            json.addProperty("item", class_7923.field_41178.getId(value.item).toString());
            return DataResult.success(json);
        }
    };
    public static final class_9139<class_9129, class_1856> field_48355 = class_9139.method_56434(
            class_9135.method_56365(class_7924.field_41197), class_1856::item, class_1856::new);

    public boolean method_8093(class_1799 stack) { return stack.method_31574(item); }
}
