// Stand-in for Minecraft's MinecraftServer (integrated): three worlds, their saved data, players, tags, advancements and commands.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class MinecraftServer {
    private final Map<String, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 players = new class_3324();
    private final class_2989 advancements;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** saved holds each world's saved data by world and name; it outlives the server, as the disk does. */
    public MinecraftServer(Map<String, Map<String, class_2487>> saved) {
        for (String name : List.of("overworld", "the_nether", "the_end")) {
            worlds.put(name, new class_3218(this, name, saved.computeIfAbsent(name, k -> new HashMap<>())));
        }
        Map<String, String> data = Resources.list("data", ".json");
        advancements = new class_2989(data);
        Map<class_2960, Set<class_1792>> tags = new HashMap<>();
        data.forEach((path, json) -> {
            String[] parts = path.split("/", 4);
            // Reads only item tags whose values are plain item ids; Minecraft also accepts #tag
            // references and optional entries in these lists.
            if (parts.length == 4 && parts[1].equals("tags") && parts[2].equals("item")) {
                Set<class_1792> items = tags.computeIfAbsent(class_2960.method_60655(parts[0], parts[3].replace(".json", "")), k -> new HashSet<>());
                for (JsonElement value : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("values")) {
                    items.add(class_7923.field_41178.method_10223(class_2960.method_12829(value.getAsString())));
                }
            }
        });
        class_7923.field_41178.setTags(tags);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.INTEGRATED);
    }

    public class_3218 method_30002() { return worlds.get("overworld"); }
    public class_3218 getWorld(String name) { return worlds.get(name); }
    public class_3324 method_3760() { return players; }
    public class_2989 method_3851() { return advancements; }

    public void tick() {
        new ArrayList<>(players.method_14571()).forEach(class_3222::tick);
        worlds.values().forEach(class_3218::tickBlockEntities);
    }

    public void save() { worlds.values().forEach(w -> w.method_17983().save()); }

    public int runCommand(class_3222 player, String line) {
        try {
            return dispatcher.execute(line, new class_2168(this, player, player == null ? 4 : player.permissionLevel));
        } catch (CommandSyntaxException e) {
            // Syntax errors go to the console and the call returns 0, where Minecraft sends them
            // to the command source as feedback.
            Console.show("[chat] " + e.getMessage());
            return 0;
        }
    }
}
