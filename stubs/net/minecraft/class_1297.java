// Stand-in for Minecraft's Entity (with EntityLike's getters).
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    protected class_1937 world;
    /**
     * New entities start at 0.5 64 0.5 in this stub; the game's Entity starts at the origin until
     * it is placed.
     */
    protected class_243 pos = new class_243(0.5, 64, 0.5);
    protected final UUID uuid;
    protected float pitch, yaw;
    protected int frozenTicks, air = 300;
    public boolean submerged;

    protected class_1297(class_1937 world, UUID uuid) {
        this.world = world;
        this.uuid = uuid;
    }

    public UUID method_5667() { return uuid; }
    public class_1937 method_5770() { return world; }
    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return pos; }
    public class_2338 method_24515() { return class_2338.ofFloored(pos); }
    public boolean method_5869() { return submerged; }
    public boolean method_5681() { return false; }
    public MinecraftServer method_5682() { return world instanceof class_3218 w ? w.getServer() : null; }
    public boolean method_5687(int level) { return false; }
    public float method_5695(float tickDelta) { return pitch; }
    public float method_5705(float tickDelta) { return yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public int method_32312() { return frozenTicks; }
    public void method_32317(int ticks) { frozenTicks = ticks; }
    public int getAir() { return air; }
    public void method_5855(int air) { this.air = air; }

    public void teleport(class_1937 world, class_243 pos) {
        this.world = world;
        this.pos = pos;
    }
}
