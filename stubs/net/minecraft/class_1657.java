// Stand-in for Minecraft's PlayerEntity: permission level, a few inventory slots, stats and messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    public final String name;
    public int permissionLevel;
    public final List<class_1799> inventory = new ArrayList<>();
    public final Map<String, Integer> stats = new LinkedHashMap<>();

    protected class_1657(class_1937 world, UUID uuid, String name, int permissionLevel) {
        super(world, uuid);
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    @Override
    public boolean method_5687(int level) { return permissionLevel >= level; }

    public void method_7259(class_3445<?> stat) { stats.merge(stat.name(), 1, Integer::sum); }

    public void method_7281(class_2960 stat) { method_7259(class_3468.CUSTOM.method_14956(stat)); }

    /**
     * Prints to the console with a chat or action bar prefix, where the game shows the message on
     * the player's screen.
     */
    public void method_7353(class_2561 message, boolean overlay) { Console.show((overlay ? "[action bar] " : "[chat] ") + message.getString()); }

    public enum class_1658 {
        field_7531
    }
}
