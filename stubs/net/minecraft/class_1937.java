// Stand-in for Minecraft's World (with BlockView, WorldAccess and the redstone view): blocks, block entities, powered positions.
package net.minecraft;

import java.util.*;

public abstract class class_1937 implements class_1922 {
    public final boolean field_9236;
    public final String name;
    private final class_6880<class_2874> dimension;
    private final class_1928 gameRules = new class_1928();
    protected final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    protected final Set<class_2338> powered = new HashSet<>();

    protected class_1937(boolean isClient, String name) {
        field_9236 = isClient;
        this.name = name;
        dimension = class_7134.entry(name);
    }

    public boolean method_8608() { return field_9236; }
    public class_6880<class_2874> method_40134() { return dimension; }
    public class_2874 method_8597() { return dimension.comp_349(); }
    public int method_31600() { return dimension.comp_349().topY(); }
    /**
     * Always 0 64 0, while the real world reads its spawn point from its saved properties.
     */
    public class_2338 method_43126() { return new class_2338(0, 64, 0); }
    public class_1928 method_8450() { return gameRules; }
    /**
     * Only positions put in the powered set count, not power worked out from neighbouring blocks
     * as in the real world.
     */
    public boolean method_49803(class_2338 pos) { return powered.contains(pos); }

    @Override
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /**
     * The flags are ignored, so no neighbour updates or listener calls happen, unlike the real
     * world.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_27852(class_2246.field_10124)) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 entity = provider.method_10123(pos, state);
                entity.field_11863 = this;
                blockEntities.put(pos, entity);
            }
        }
        if (!field_9236) state.method_26204().method_9615(state, this, pos, old, false);
        return true;
    }

    public void method_45447(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category) {
        method_8396(except, pos, sound, category, 1f, 1f);
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        class_1144.play(sound, pos);
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    /**
     * Only logs and returns the record: no block breaks and no entity is hurt, unlike a real
     * explosion.
     */
    public class_1927 method_55117(class_1297 entity, Object damageSource, Object behavior, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
        Console.show("[explosion] at " + x + " " + y + " " + z + " power " + power);
        return new class_1927(x, y, z, power);
    }

    public void drop(class_2338 pos, class_1799 stack) { Console.show("[drop] " + stack + " at " + pos); }

    public enum class_7867 {
        field_40891
    }
}
