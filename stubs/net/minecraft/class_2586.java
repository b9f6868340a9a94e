// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public abstract class class_2586 {
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private final class_2591<?> type;
    private final class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        field_11867 = pos;
        cachedState = state;
    }

    public class_2591<?> getType() { return type; }
    /**
     * Does nothing, while the real method marks the chunk for saving and updates comparators.
     */
    public void method_5431() { }
}
