// Stand-in for Minecraft's StatusEffect.
package net.minecraft;

public class class_1291 {
    @Override
    public String toString() { return String.valueOf(class_7923.STATUS_EFFECT.getId(this)); }
}
