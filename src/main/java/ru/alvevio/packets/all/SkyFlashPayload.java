/*
 * Sends a sky flash as five fields: the colour, three phase lengths in ticks and the onlyFadeTop
 * flag. CODEC writes them in component order and rebuilds the record from them in that same order.
 * In the tests onlyFadeTop hides the sky but keeps the vanilla fog colour, and 0.5 second phases
 * arrive as 10 ticks each.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.joml.Vector3f;

import ru.alvevio.packets.ModPackets;

/**
 * A sky flash to a colour, with its three phases in ticks.
 */
public record SkyFlashPayload(Vector3f color, int fadeIn, int hold, int fadeOut, boolean onlyFadeTop) implements class_8710 {
    public static final class_8710.class_9154<SkyFlashPayload> ID = new class_8710.class_9154<>(ModPackets.SKY_FLASH_PACKET);

    public static final class_9139<class_9129, SkyFlashPayload> CODEC = class_9139.method_56906(
            class_9135.field_48558, SkyFlashPayload::color,
            class_9135.field_48550, SkyFlashPayload::fadeIn,
            class_9135.field_48550, SkyFlashPayload::hold,
            class_9135.field_48550, SkyFlashPayload::fadeOut,
            class_9135.field_48547, SkyFlashPayload::onlyFadeTop,
            SkyFlashPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
