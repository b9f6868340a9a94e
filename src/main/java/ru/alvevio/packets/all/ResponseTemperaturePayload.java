/*
 * Sends the storm timer as one int, read on the client as the temperature. CODEC encodes
 * temperature with a single field codec and rebuilds the record from it. method_56479 returns the
 * shared ID made from the ModPackets identifier.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import ru.alvevio.packets.ModPackets;

/**
 * The player's storm timer, read as the temperature; the answer to RequestTemperaturePayload.
 */
public record ResponseTemperaturePayload(int temperature) implements class_8710 {
    public static final class_8710.class_9154<ResponseTemperaturePayload> ID = new class_8710.class_9154<>(ModPackets.RESPONSE_TEMPERATURE_PACKET);

    public static final class_9139<class_9129, ResponseTemperaturePayload> CODEC = class_9139.method_56434(
            class_9135.field_48550, ResponseTemperaturePayload::temperature,
            ResponseTemperaturePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
