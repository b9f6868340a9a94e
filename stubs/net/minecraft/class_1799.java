// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return isEmpty() ? class_1802.AIR : item; }
    public boolean isEmpty() { return item == null || item == class_1802.AIR || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void decrement(int amount) { count -= amount; }
    public boolean method_31574(class_1792 other) { return method_7909() == other; }
    public boolean method_31573(class_6862<class_1792> tag) { return class_7923.field_41178.isIn(method_7909(), tag); }

    @Override
    public String toString() { return isEmpty() ? "empty" : count + " " + item; }
}
