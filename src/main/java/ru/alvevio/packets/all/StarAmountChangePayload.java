/*
 * Sends a star count change as a target, a duration in ticks and two flags. CODEC encodes them in
 * component order and decodes them back through the canonical constructor. In the tests smooth
 * fades the count by smoothstep from the last count, and holdAfterEnd keeps the target once the
 * duration ends instead of returning to 1500.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import ru.alvevio.packets.ModPackets;

/**
 * A change of the star count over a duration in ticks.
 */
public record StarAmountChangePayload(int targetAmount, int duration, boolean smooth, boolean holdAfterEnd) implements class_8710 {
    public static final class_8710.class_9154<StarAmountChangePayload> ID = new class_8710.class_9154<>(ModPackets.STAR_AMOUNT_CHANGE_PACKET);

    public static final class_9139<class_9129, StarAmountChangePayload> CODEC = class_9139.method_56905(
            class_9135.field_48550, StarAmountChangePayload::targetAmount,
            class_9135.field_48550, StarAmountChangePayload::duration,
            class_9135.field_48547, StarAmountChangePayload::smooth,
            class_9135.field_48547, StarAmountChangePayload::holdAfterEnd,
            StarAmountChangePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
