package ru.alvevio.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * The monolith of the disease; it behaves as a plain block.
 */
public class DiseaseMonolithBlock extends class_2248 {
    public DiseaseMonolithBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
