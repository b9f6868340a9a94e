/*
 * Builds VOID_WORLD_KEY, the world registry key kaban-central:void_dimension, when the class
 * loads; regAll only logs.
 */
package ru.alvevio.common;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import ru.alvevio.AlveVio;

public class ModDimensions {
    public static final class_5321<class_1937> VOID_WORLD_KEY = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("kaban-central", "void_dimension"));
    public static void regAll() {
        AlveVio.LOGGER.info("Registered dimensions");
    }
}
