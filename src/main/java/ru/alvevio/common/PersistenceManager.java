/*
 * Stores two per-player integer maps keyed by UUID, storm timers and disease stages, in one
 * persistent state per server world under the name kaban-central. Every static accessor fetches
 * that state through getServerState, which marks it dirty on each call, so even a plain read flags
 * it for saving. Saving writes a players compound with one child per UUID holding stormTimer and
 * diseaseStage. Loading puts both values for every child key into both maps.
 */
package ru.alvevio.common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import ru.alvevio.AlveVio;

public class PersistenceManager extends class_18 {
    private Map<UUID, Integer> timers = new HashMap<>();
    private Map<UUID, Integer> diseasedStages = new HashMap<>();

    public static void initialize() {
        AlveVio.LOGGER.info("Initialized storm timers");
    }
    /**
     * Fetches the state twice, once per map; both maps end empty and the state is marked dirty.
     */
    public static void purgeCache(class_3218 world) {
        getServerState(world).diseasedStages.clear();
        getServerState(world).timers.clear();
    }

    /**
     * A UUID with no entry reads as 0 rather than null.
     */
    public static Integer getTimer(class_3218 world, UUID uuid) { return getServerState(world).timers.getOrDefault(uuid, 0); }
    public static Integer getTimer(class_3222 player) {
        return getTimer(player.method_51469(), player.method_5667());
    }
    public static void addTimer(class_3218 world, UUID uuid, Integer timer) {
        Map<UUID, Integer> timers = getServerState(world).timers;
        // Only existing entries are clamped: a timer of 5 plus -8 gives -3, which becomes 0, but a
        // new UUID added with -4 is stored as -4.
        if(timers.containsKey(uuid)) {
            timers.replace(uuid, getTimer(world, uuid) + timer);
            if(getTimer(world, uuid) < 0) timers.replace(uuid, 0);
        }
        else timers.put(uuid, timer);
    }
    public static void addTimer(class_3222 player, Integer timer) {
        addTimer(player.method_51469(), player.method_5667(), timer);
    }
    public static Integer getPlayerStage(class_3218 world, UUID uuid) { return getServerState(world).diseasedStages.getOrDefault(uuid, 0); }
    public static Integer getPlayerStage(class_3222 player) {
        return getPlayerStage(player.method_51469(), player.method_5667());
    }
    /**
     * Overwrites any earlier stage; unlike addTimer there is no clamping.
     */
    public static void setPlayerStage(class_3218 world, UUID uuid, Integer stage) { getServerState(world).diseasedStages.put(uuid, stage); }
    public static void setPlayerStage(class_3222 player, Integer stage) {
        setPlayerStage(player.method_51469(), player.method_5667(), stage);
    }


    public static PersistenceManager createFromNbt(class_2487 tag, class_7225.class_7874 lookup) {
        var state = new PersistenceManager();
        var players = tag.method_10562("players");
        // Each key must parse as a UUID string, as method_75 writes it; a key holding only one of
        // the two values still gets an entry in both maps, with method_10550's result for the
        // missing one.
        players.method_10541().forEach(key -> {
            state.timers.put(UUID.fromString(key), players.method_10562(key).method_10550("stormTimer"));
            state.diseasedStages.put(UUID.fromString(key), players.method_10562(key).method_10550("diseaseStage"));
        });
        AlveVio.LOGGER.info("Got {} timer(s)", state.timers.size());
        AlveVio.LOGGER.info("Got {} stage(s)", state.diseasedStages.size());
        return state;
    }

    public static PersistenceManager createNew() {
        return new PersistenceManager();
    }
    /**
     * Pairs createNew, used when nothing is saved yet, with createFromNbt for loading; the third
     * argument is null.
     */
    private static final class_18.class_8645<PersistenceManager> type = new class_18.class_8645<>(PersistenceManager::createNew, PersistenceManager::createFromNbt, null);
    public static PersistenceManager getServerState(class_3218 world) {
        var persistenceManager = world.method_17983();
        var state = persistenceManager.method_17924(type, "kaban-central");
        // Marking dirty here means every caller of getServerState, reads included, causes a save.
        state.method_80();
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registryLookup) {
        AlveVio.LOGGER.info("Saved {} timer(s)", timers.size());
        AlveVio.LOGGER.info("Saved {} stage(s)", diseasedStages.size());
        var players = new class_2487();
        timers.forEach((uuid, timer) -> {
            var playerData = new class_2487();
            playerData.method_10569("stormTimer", timer);
            players.method_10566(uuid.toString(), playerData);
        });
        diseasedStages.forEach((uuid, stage) -> {
            // Reuse the compound holding the timer so both values are kept
            var playerData = players.method_10562(uuid.toString());
            // method_10562 also serves a UUID that has a stage but no timer, and the put below
            // stores that compound under the key.
            playerData.method_10569("diseaseStage", stage);
            players.method_10566(uuid.toString(), playerData);
        });
        tag.method_10566("players", players);
        return tag;
    }
}
