// Stand-in for Minecraft's FoodComponent, with its Builder.
package net.minecraft;

public record class_4174(int nutrition, boolean canAlwaysEat, class_1799 usingConvertsTo) {
    public static class class_4175 {
        private int nutrition;
        private boolean alwaysEdible;
        /**
         * Null until set; the game keeps an empty Optional.
         */
        private class_1799 convertsTo;

        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public class_4175 method_19240() {
            alwaysEdible = true;
            return this;
        }

        public class_4175 method_60500(class_1935 item) {
            convertsTo = new class_1799(item);
            return this;
        }

        public class_4174 method_19242() { return new class_4174(nutrition, alwaysEdible, convertsTo); }
    }
}
