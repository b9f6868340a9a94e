/*
 * Declares an empty network payload type bound to the REQUEST_ADMIN_INFO_THERMOMETER_PACKET
 * identifier. The record has no components, so its codec is built around one pre-made instance
 * rather than field readers and writers.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import ru.alvevio.packets.ModPackets;

public record RequestAdminInfoThermometerPayload() implements class_8710 {
    public static final class_8710.class_9154<RequestAdminInfoThermometerPayload> ID = new class_8710.class_9154<>(ModPackets.REQUEST_ADMIN_INFO_THERMOMETER_PACKET);

    public static final class_9139<class_9129, RequestAdminInfoThermometerPayload> CODEC = class_9139.method_56431(new RequestAdminInfoThermometerPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
