/*
 * Sends a shake as intensity, duration and rate. CODEC writes the three fields in that order and
 * reads them back in the same order into the canonical constructor, so both sides must keep the
 * same field order. In the tests a 1.5 second shake arrives with duration 30 and a 0.25 second
 * shake with duration 5.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import ru.alvevio.packets.ModPackets;

/**
 * A camera shake: duration in ticks, rate 1 grows, -1 fades and 0 holds.
 */
public record ScreenShakePayload(double intensity, int duration, int rate) implements class_8710 {
    public static final class_8710.class_9154<ScreenShakePayload> ID = new class_8710.class_9154<>(ModPackets.SCREENSHAKE_PACKET);

    public static final class_9139<class_9129, ScreenShakePayload> CODEC = class_9139.method_56436(
            class_9135.field_48553, ScreenShakePayload::intensity,
            class_9135.field_48550, ScreenShakePayload::duration,
            class_9135.field_48550, ScreenShakePayload::rate,
            ScreenShakePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
