/*
 * Declares the item tag key kaban-central:teapot_items, which TeapotBlock checks before any other
 * test on an item use; regAll only logs.
 */
package ru.alvevio.common;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import ru.alvevio.AlveVio;

public class ModTags {

    public static final class_6862<class_1792> TEAPOT_ITEMS = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("kaban-central", "teapot_items"));

    public static void regAll() {
        AlveVio.LOGGER.info("Registered tags");
    }
}
