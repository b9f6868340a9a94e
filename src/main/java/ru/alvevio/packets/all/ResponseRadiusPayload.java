/*
 * Sends the storm radius as one int. CODEC writes radius and decodes it into a new record through
 * the canonical constructor. method_56479 always returns the static ID, which wraps the ModPackets
 * identifier, so all instances share one type.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import ru.alvevio.packets.ModPackets;

/**
 * The storm radius as this player may see it; the answer to RequestRadiusPayload.
 */
public record ResponseRadiusPayload(int radius) implements class_8710 {
    public static final class_8710.class_9154<ResponseRadiusPayload> ID = new class_8710.class_9154<>(ModPackets.RESPONSE_RADIUS_PACKET);

    public static final class_9139<class_9129, ResponseRadiusPayload> CODEC = class_9139.method_56434(
            class_9135.field_48550, ResponseRadiusPayload::radius,
            ResponseRadiusPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
