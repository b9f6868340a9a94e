// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    private final class_2985 advancements = new class_2985(this);

    public class_3222(class_3218 world, UUID uuid, String name, int permissionLevel) { super(world, uuid, name, permissionLevel); }

    /**
     * Only status effects tick; the game ticks far more.
     */
    public void tick() { tickStatusEffects(); }

    public class_3218 method_51469() { return (class_3218) world; }
    public class_2985 method_14236() { return advancements; }
    public void method_43496(class_2561 message) { Console.show("[chat] " + message.getString()); }
}
