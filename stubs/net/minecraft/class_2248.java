// Stand-in for Minecraft's Block: its state properties come from method_9515 when it is made.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        builder.properties.forEach(p -> values.put(p, p.getValues().get(0)));
        defaultState = new class_2680(this, values);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() { return defaultState; }
    protected final void method_9590(class_2680 state) { defaultState = state; }

    public class_2680 method_9605(class_1750 ctx) { return method_9564(); }

    /**
     * Only hands the state back; the real block also spawns break particles and angers piglins
     * near guarded blocks.
     */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { return state; }

    @Override
    public class_1792 method_8389() { return class_1747.BLOCK_ITEMS.getOrDefault(this, class_1802.AIR); }

    @Override
    public String toString() { return "Block{" + class_7923.field_41175.getId(this) + "}"; }
}
