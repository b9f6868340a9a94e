// Stand-in for Minecraft's LivingEntity: health, hands and status effects.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class class_1309 extends class_1297 {
    protected float health = 20f;
    protected class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;
    public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1937 world, UUID uuid) { super(world, uuid); }

    public float method_6032() { return health; }
    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack;
        else offHand = stack;
    }

    /**
     * An added effect always replaces one of the same type in this stub. The game's LivingEntity
     * instead upgrades the existing instance, keeping the stronger or longer effect.
     */
    public void method_26082(class_1293 effect, class_1297 source) { effects.put(effect.getEffectType(), effect); }

    public void method_56078(class_3414 sound) { class_1144.play(sound, method_24515()); }

    protected void tickStatusEffects() { effects.values().removeIf(e -> !e.tick()); }
}
