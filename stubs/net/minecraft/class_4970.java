// Stand-in for Minecraft's AbstractBlock, with its Settings.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 implements class_1935 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public interface class_4973<A> {
        boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
    }

    /** Settings keep what the stand-in game reads (the luminance); the rest is accepted as the game accepts it. */
    public static class class_2251 {
        ToIntFunction<class_2680> luminance = state -> 0;

        public static class_2251 method_9637() { return new class_2251(); }

        /**
         * Copies only the luminance, though the game's copy takes every setting.
         */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251();
            copy.luminance = block.settings.luminance;
            return copy;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_31710(class_3620 color) { return this; }
        public class_2251 method_51368(class_2766 instrument) { return this; }
        /**
         * Hardness and resistance are dropped, unlike in the game.
         */
        public class_2251 method_9629(float hardness, float resistance) { return this; }
        public class_2251 method_9632(float strength) { return this; }
        public class_2251 method_42327() { return this; }
        /**
         * The spawn predicate is never stored or tested here.
         */
        public class_2251 method_26235(class_4973<class_1299<?>> predicate) { return this; }
        public class_2251 method_9624() { return this; }
        public class_2251 method_50012(class_3619 behavior) { return this; }
        public class_2251 method_9626(class_2498 sounds) { return this; }
        public class_2251 method_22488() { return this; }
    }
}
