/*
 * Registers the teapot block entity type under the mod id and binds it to ModBlocks.TEAPOT.
 * Reading that field loads ModBlocks, whose static fields register the blocks, so the block exists
 * before the type is built. TEAPOT_BLOCK_ENTITY stays null until regAll runs.
 */
package ru.alvevio.block;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import ru.alvevio.AlveVio;
import ru.alvevio.block.entity.TeapotBlockEntity;

public class ModBlockEntities {
    public static class_2591<TeapotBlockEntity> TEAPOT_BLOCK_ENTITY;

    public static void regAll() {
        TEAPOT_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181,
                class_2960.method_60655(AlveVio.MOD_ID, "teapot"),
                class_2591.class_2592.method_20528(TeapotBlockEntity::new, ModBlocks.TEAPOT).build());
        AlveVio.LOGGER.info("Registered block entities");
    }
}
