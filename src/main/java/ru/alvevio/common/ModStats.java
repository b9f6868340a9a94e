/*
 * Defines two stat identifiers in the kaban-central namespace and, in regAll, registers each into
 * class_7923.field_41183 under a plain path; TeapotBlock passes USE_TEAPOT to method_7281.
 */
package ru.alvevio.common;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import ru.alvevio.AlveVio;

public class ModStats {

    public static final class_2960 USE_TEAPOT = class_2960.method_60655("kaban-central", "use_teapot");
    public static final class_2960 BREW_TEAPOT = class_2960.method_60655("kaban-central", "brew_teapot");

    public static void regAll() {
        class_2378.method_10226(class_7923.field_41183, "use_teapot", USE_TEAPOT);
        class_2378.method_10226(class_7923.field_41183, "brew_teapot", BREW_TEAPOT);
        AlveVio.LOGGER.info("Registered stats");
    }
}
