// Stand-in for Minecraft's ServerAdvancementLoader: reads data/*/advancement/*.json from the class path.
package net.minecraft;

import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    /** data: the files under data/ on the class path, by path. */
    public class_2989(Map<String, String> data) {
        data.forEach((path, json) -> {
            String[] parts = path.split("/", 3);
            if (parts.length == 3 && parts[1].equals("advancement")) {
                class_2960 id = class_2960.method_60655(parts[0], parts[2].substring(0, parts[2].length() - 5));
                advancements.put(id, new class_8779(id, new LinkedHashSet<>(JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("criteria").keySet())));
            }
        });
    }

    public class_8779 method_12896(class_2960 id) { return advancements.get(id); }
}
