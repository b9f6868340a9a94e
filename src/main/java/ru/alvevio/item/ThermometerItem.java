/*
 * Thermometer item class. Its tick override only calls the parent, and a private helper turns a
 * timer into a stepped value from 0 to 0.9.
 */
package ru.alvevio.item;

import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class ThermometerItem extends class_1792 {
    public ThermometerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Only forwards to the parent, so held thermometers tick like any other item.
        super.method_7888(stack, world, entity, slot, selected);
    }

    /**
     * Each check overwrites the last, so the highest threshold reached wins: 0.1 for every full
     * 333. 1000 returns 0.3, anything below 333 (negatives too) returns 0, and 2997 or more caps
     * at 0.9. A null timer throws on unboxing.
     */
    private static float getTemperaturePredicate(Integer timer) {
        float temperature = 0f;
        if(timer >= 333) {
            temperature = 0.1f;
        }
        if(timer >= 666) {
            temperature = 0.2f;
        }
        if(timer >= 999) {
            temperature = 0.3f;
        }
        if(timer >= 1332) {
            temperature = 0.4f;
        }
        if(timer >= 1665) {
            temperature = 0.5f;
        }
        if(timer >= 1998) {
            temperature = 0.6f;
        }
        if(timer >= 2331) {
            temperature = 0.7f;
        }
        if(timer >= 2664) {
            temperature = 0.8f;
        }
        if(timer >= 2997) {
            temperature = 0.9f;
        }
        return temperature;
    }
}
