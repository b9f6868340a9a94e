/*
 * Registers the mod's items under the kaban-central namespace and places some of them in creative
 * item groups. The item fields are static finals filled by regItem when the class loads. regAll
 * then hooks the group events, whose callbacks read those fields and ModBlocks.TEAPOT.
 */
package ru.alvevio.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import ru.alvevio.AlveVio;
import ru.alvevio.block.ModBlocks;

public class ModItems {
    /**
     * Single-stack item (method_7889 gets 1) with food settings and a class_1814 value set on it.
     */
    public static final class_1792 LOGO = regItem("ultra_secret_item_holy_moly", new class_1792(new class_1792.class_1793().method_7889(1).method_19265(new class_4174.class_4175().method_19240().method_19242()).method_24359().method_7894(class_1814.field_8904)));
    /**
     * Stacks to 16 (compare 1 for LOGO and THERMOMETER), with food settings that name
     * class_1802.field_8428 through method_60500.
     */
    public static final class_1792 TEA = regItem("tea", new class_1792(new class_1792.class_1793().method_7889(16).method_19265(new class_4174.class_4175().method_19238(1).method_19240().method_60500(class_1802.field_8428).method_19242())));

    public static final class_1792 THERMOMETER = regItem("thermometer", new ThermometerItem(new class_1792.class_1793().method_7889(1)));

    public static void regAll() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(itemGroup -> {
            // The thermometer goes right after class_1802.field_8557 in group field_41060.
            itemGroup.addAfter(class_1802.field_8557, THERMOMETER);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(group -> {
            group.addAfter(class_1802.field_8766, ModBlocks.TEAPOT.method_8389());
            // Runs after the teapot is inserted, because TEA is placed after the teapot entry and
            // would have no anchor if that entry were missing.
            group.addAfter(ModBlocks.TEAPOT.method_8389(), TEA);
        });

        AlveVio.LOGGER.info("Registered items");
    }

    private static class_1792 regItem(String name, class_1792 item) {
        // Registers into class_7923.field_41178 with id kaban-central:name and returns the same
        // item, so each static field holds the registered instance.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("kaban-central", name), item);
    }
}
