/*
 * Declares an empty network payload type, RequestThermometerItemPayload, which is bound to the
 * REQUEST_THERMOMETER_ID_PACKET identifier. With no record components, its codec is built from one
 * pre-made instance instead of from field readers and writers.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import ru.alvevio.packets.ModPackets;

public record RequestThermometerItemPayload() implements class_8710 {
    public static final class_8710.class_9154<RequestThermometerItemPayload> ID =
            new class_8710.class_9154<>(ModPackets.REQUEST_THERMOMETER_ID_PACKET);

    public static final class_9139<class_9129, RequestThermometerItemPayload> CODEC =
            class_9139.method_56431(new RequestThermometerItemPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
