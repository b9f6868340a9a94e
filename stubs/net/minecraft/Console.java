// Stand-in for the player at the keyboard and the screen: typed lines drive the stand-in game; what the game shows is printed.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.server.MinecraftServer;

public class Console {
    public static boolean showPackets;
    private static final List<String> SHOWN = new ArrayList<>();
    private static final Map<String, Map<String, class_2487>> SAVED = new HashMap<>();
    private static final UUID PLAYER_ID = UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8));
    public static MinecraftServer server;
    public static class_3222 player;

    public static void show(String line) {
        System.out.println(line);
        SHOWN.add(line);
    }

    /** Opens the world: a new server loads the saved data, and the player joins through the client. */
    public static void start() {
        server = new MinecraftServer(SAVED);
        player = new class_3222(server.method_30002(), PLAYER_ID, "Player", player == null ? 4 : player.permissionLevel);
        server.method_3760().method_14571().add(player);
        class_310.method_1551().join(player);
    }

    /** Runs one typed line and returns what it showed. */
    public static List<String> run(String line) {
        int from = SHOWN.size();
        try {
            execute(line.trim());
        } catch (RuntimeException e) {
            show("[error] " + e);
        }
        return new ArrayList<>(SHOWN.subList(from, SHOWN.size()));
    }

    private static void execute(String line) {
        if (line.startsWith("/")) {
            server.runCommand(player, line.substring(1));
            return;
        }
        String[] a = line.split("\\s+");
        class_3218 world = player.method_51469();
        class_310 client = class_310.method_1551();
        switch (a[0]) {
            case "" -> { }
            case "console" -> server.runCommand(null, line.substring(line.indexOf('/') + 1));
            case "tick" -> {
                // Each step runs one server tick, one client tick and one frame, whereas the real
                // game draws frames at its own rate, apart from its 20 ticks per second.
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                    server.tick();
                    client.tick();
                    client.render();
                }
            }
            case "tp" -> player.teleport(a.length > 4 ? server.getWorld(a[4]) : world, new class_243(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])));
            case "hold" -> hold(a);
            case "water" -> player.submerged = a[1].equals("on");
            case "op" -> player.permissionLevel = client.field_1724.permissionLevel = Integer.parseInt(a[1]);
            case "place" -> world.placeBlock(player, pos(a));
            case "use" -> world.useBlock(player, pos(a));
            case "power" -> world.power(pos(a), a[4].equals("on"));
            case "break" -> world.breakBlock(player, pos(a));
            case "look" -> {
                class_2680 state = world.method_8320(pos(a));
                class_2586 entity = world.method_8321(pos(a));
                show("[look] " + state + " light " + state.getLuminance() + (entity == null ? "" : " block entity " + entity.getClass().getSimpleName()));
            }
            case "sleep" -> {
                class_1657.class_1658 reason = EntitySleepEvents.ALLOW_SLEEPING.invoker().allowSleep(player, player.method_24515());
                show(reason == null ? "[sleep] sleeping" : "[sleep] refused: " + reason);
            }
            case "respawn" -> {
                class_3222 old = player;
                player = new class_3222(server.method_30002(), PLAYER_ID, "Player", old.permissionLevel);
                server.method_3760().method_14571().set(server.method_3760().method_14571().indexOf(old), player);
                client.respawn(player);
                ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, false);
                show("[respawn] at " + player.method_24515());
            }
            case "restart" -> {
                server.save();
                client.disconnect();
                start();
            }
            case "status" -> status();
            case "frame" -> frame(client);
            case "recipe" -> {
                JsonObject json = JsonParser.parseString(line.substring(6)).getAsJsonObject();
                class_1865<?> serializer = class_7923.RECIPE_SERIALIZER.method_10223(class_2960.method_12829(json.get("type").getAsString()));
                if (serializer == null) show("[recipe] unknown type " + json.get("type"));
                else recipe(serializer, json);
            }
            case "tabs" -> tabs();
            case "packets" -> showPackets = a[1].equals("on");
            default -> show("[console] unknown input: " + line);
        }
    }

    private static class_2338 pos(String[] a) {
        return new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private static void hold(String[] a) {
        boolean offhand = a[a.length - 1].equals("offhand");
        class_1268 hand = offhand ? class_1268.field_5810 : class_1268.field_5808;
        if (a.length == (offhand ? 2 : 1)) {
            player.method_6122(hand, class_1799.field_8037);
        } else if (!class_7923.field_41178.containsId(class_2960.method_12829(a[1]))) {
            show("[console] unknown item " + a[1]);
        } else {
            player.method_6122(hand, new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(a[1]))));
        }
    }

    private static void status() {
        class_243 p = player.method_19538();
        show("[status] at " + p.field_1352 + " " + p.field_1351 + " " + p.field_1350 + " in " + player.method_5770().name
                + ", health " + player.method_6032() + ", air " + player.getAir() + ", frozen ticks " + player.method_32312());
        show("[status] effects " + player.effects.values());
        show("[status] main hand " + player.method_6047() + ", off hand " + player.method_6079() + ", inventory " + player.inventory);
        show("[status] stats " + player.stats);
        class_746 seen = class_310.method_1551().field_1724;
        if (seen != null) show("[status] client: health " + seen.method_6032() + ", air " + seen.getAir());
    }

    private static void frame(class_310 client) {
        if (client.lastFrame == null) {
            show("[frame] none yet");
            return;
        }
        float[] c = RenderSystem.clearColor, f = RenderSystem.fogColor;
        show(String.format("[frame] fog %.2f %.2f %.2f, clear %.2f %.2f %.2f %.2f", f[0], f[1], f[2], c[0], c[1], c[2], c[3]));
        show("[frame] sky " + (client.worldRenderer.skyDrawn ? "drawn" : "cancelled") + ", stars " + client.worldRenderer.starCount());
        show("[frame] camera pitch " + client.field_1724.method_5695(1f) + " yaw " + client.field_1724.method_5705(1f));
        show("[frame] particles " + client.field_1687.particles.size() + " " + new TreeSet<>(client.field_1687.particles.stream().map(Object::toString).toList()));
        client.lastFrame.drawn.forEach(d -> show("[frame] " + d));
    }

    private static <T extends class_1860<?>> void recipe(class_1865<T> serializer, JsonObject json) {
        DataResult<T> decoded = serializer.method_53736().decode(JsonOps.INSTANCE, json);
        if (decoded.isError()) {
            show("[recipe] error: " + decoded.error().get());
            return;
        }
        T recipe = decoded.getOrThrow();
        class_9129 buf = new class_9129();
        serializer.method_56104().encode(buf, recipe);
        T received = serializer.method_56104().decode(new class_9129(buf.toByteArray()));
        show("[recipe] " + serializer.method_53736().encode(recipe, JsonOps.INSTANCE, new JsonObject()).getOrThrow());
        show("[recipe] over the network " + serializer.method_53736().encode(received, JsonOps.INSTANCE, new JsonObject()).getOrThrow());
    }

    private static void tabs() {
        Map<class_5321<class_1761>, class_1935> anchors = new LinkedHashMap<>();
        // Each tab starts with at most one vanilla item as its anchor, whereas the game's creative
        // tabs list their full contents, so added items appear only next to that anchor or at the
        // end.
        anchors.put(class_7706.field_40195, null);
        anchors.put(class_7706.field_40197, class_2246.field_22110);
        anchors.put(class_7706.field_40198, class_2246.field_10523);
        anchors.put(class_7706.field_41060, class_1802.field_8557);
        anchors.put(class_7706.field_41061, class_1802.field_8766);
        anchors.forEach((key, anchor) -> {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            if (anchor != null) entries.method_45421(anchor);
            ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
            show("[tab] " + key.value() + ": " + entries.items);
        });
    }
}
