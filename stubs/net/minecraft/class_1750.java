// Stand-in for Minecraft's ItemPlacementContext (with ItemUsageContext's getters).
package net.minecraft;

public record class_1750(class_1937 world, class_1657 player, class_2338 pos) {
    public class_2338 method_8037() { return pos; }
    public class_1937 method_8045() { return world; }
    public class_2350 method_8042() { return class_2350.fromYaw(player.method_5705(1f)); }
}
