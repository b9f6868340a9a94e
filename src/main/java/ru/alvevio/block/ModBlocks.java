/*
 * Declares and registers the mod's blocks with their items, then lists them in three creative
 * tabs. Registration happens in the static initializers: each field calls regBlock when the class
 * loads, and regBlock registers a block item and the block under the same mod-id path. That leaves
 * regAll to add the tab entries and log. In each lantern tab the entries are chained with
 * addAfter, so their order follows the chain.
 */
package ru.alvevio.block;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2465;
import net.minecraft.class_2498;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import ru.alvevio.AlveVio;

public class ModBlocks {
    /**
     * Shared by the three monolith blocks. Hardness -1 keeps them from being mined, and the
     * 3600000 resistance holds against explosions.
     */
    public static final class_4970.class_2251 SETTINGS_MONOLITH = class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_51368(class_2766.field_12653).method_9629(-1F, 3600000.0f).method_42327().method_26235((state, getter, pos, type) -> class_2246.method_26114(state, getter, pos, type));

    public static final class_2248 MONOLITH_DEEPSLATE_BLOCK = regBlock("monolith_deepslate", new class_2248(SETTINGS_MONOLITH));
    public static final class_2248 MONOLITH_BASE_BLOCK = regBlock("monolith_base", new class_2465(SETTINGS_MONOLITH));
    public static final class_2248 MONOLITH_BLOCK = regBlock("monolith", new DiseaseMonolithBlock(SETTINGS_MONOLITH));
    /**
     * Copies the settings of class_2246.field_22110 but gives every state a fixed light level of
     * 7.
     */
    public static final class_2248 REDSTONE_LANTERN = regBlock("redstone_lantern", new RedstoneLanternBlock(class_4970.class_2251.method_9630(class_2246.field_22110).method_9631(s -> 7)));
    /**
     * The toggleable lanterns take their light from LEVEL_15 through STATE_TO_LUMINANCE. The int
     * argument is the level restored when lit: 15 here, 10 and 7 below.
     */
    public static final class_2248 CONTROLLABLE_LANTERN = regBlock("disableable_lantern", new DisableableLanternBlock(class_4970.class_2251.method_9630(class_2246.field_16541).method_9631(DisableableLanternBlock.STATE_TO_LUMINANCE), 15));
    public static final class_2248 CONTROLLABLE_SOUL_LANTERN = regBlock("disableable_soul_lantern", new DisableableLanternBlock(class_4970.class_2251.method_9630(class_2246.field_22110).method_9631(DisableableLanternBlock.STATE_TO_LUMINANCE), 10));
    /**
     * Copies REDSTONE_LANTERN's settings. Static fields initialize in textual order, so that field
     * is set before this line runs.
     */
    public static final class_2248 CONTROLLABLE_REDSTONE_LANTERN = regBlock("disableable_redstone_lantern", new DisableableLanternBlock(class_4970.class_2251.method_9630(REDSTONE_LANTERN).method_9631(DisableableLanternBlock.STATE_TO_LUMINANCE), 7));
    public static final class_2248 TEAPOT = regBlock("teapot", new TeapotBlock(class_4970.class_2251.method_9637().method_9632(1.4f).method_9624().method_50012(class_3619.field_15971).method_9626(class_2498.field_11544).method_26235((state, getter, pos, type) -> class_2246.method_26114(state, getter, pos, type)).method_22488()));

    public static void regAll() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(itemGroup -> {
            itemGroup.method_45421(MONOLITH_DEEPSLATE_BLOCK.method_8389());
            itemGroup.method_45421(MONOLITH_BASE_BLOCK.method_8389());
            itemGroup.method_45421(MONOLITH_BLOCK.method_8389());
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(itemGroup -> {
            itemGroup.addAfter(class_2246.field_22110, REDSTONE_LANTERN.method_8389());
            // Each addAfter anchors on the entry added just before it, so the four lanterns land
            // in a row after the anchor block.
            itemGroup.addAfter(REDSTONE_LANTERN, CONTROLLABLE_LANTERN.method_8389());
            itemGroup.addAfter(CONTROLLABLE_LANTERN, CONTROLLABLE_SOUL_LANTERN.method_8389());
            itemGroup.addAfter(CONTROLLABLE_SOUL_LANTERN, CONTROLLABLE_REDSTONE_LANTERN.method_8389());
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(itemGroup -> {
            itemGroup.addAfter(class_2246.field_10523, REDSTONE_LANTERN.method_8389());
            itemGroup.addAfter(REDSTONE_LANTERN, CONTROLLABLE_LANTERN.method_8389());
            itemGroup.addAfter(CONTROLLABLE_LANTERN, CONTROLLABLE_SOUL_LANTERN.method_8389());
            itemGroup.addAfter(CONTROLLABLE_SOUL_LANTERN, CONTROLLABLE_REDSTONE_LANTERN.method_8389());
        });
        AlveVio.LOGGER.info("Registered blocks");
    }

    /**
     * The item is registered first and the block second, under one identifier; the block
     * registration returns the block that the static field keeps.
     */
    private static class_2248 regBlock(String name, class_2248 block) {
        regBlockItem(name, block);
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(AlveVio.MOD_ID, name), block);
    }

    private static void regBlockItem(String name, class_2248 block) {
        // Each block item gets default item settings.
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(AlveVio.MOD_ID, name), new class_1747(block, new class_1792.class_1793()));
    }
}
