/*
 * Item subclass whose only member is a constructor that passes the settings to the parent.
 */
package ru.alvevio.item;

import net.minecraft.class_1792;

public class DisableableLanternItem extends class_1792 {
    public DisableableLanternItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
