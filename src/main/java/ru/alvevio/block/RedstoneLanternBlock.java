package ru.alvevio.block;

import net.minecraft.class_3749;
import net.minecraft.class_4970;

/**
 * A lantern whose light comes from its settings (7 in ModBlocks).
 */
public class RedstoneLanternBlock extends class_3749 {
    public RedstoneLanternBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
