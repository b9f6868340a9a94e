/*
 * Declares an empty network payload type bound to the REQUEST_TEMPERATURE_PACKET identifier. The
 * record holds no components, so its codec is built around a single pre-made instance rather than
 * per-field readers and writers.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import ru.alvevio.packets.ModPackets;

public record RequestTemperaturePayload() implements class_8710 {
    public static final class_8710.class_9154<RequestTemperaturePayload> ID = new class_8710.class_9154<>(ModPackets.REQUEST_TEMPERATURE_PACKET);

    public static final class_9139<class_9129, RequestTemperaturePayload> CODEC = class_9139.method_56431(new RequestTemperaturePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
