/*
 * Carries a single boolean from server to client saying whether the thermometer's operator lines
 * may be drawn. CODEC writes that flag and rebuilds the record from it through the canonical
 * constructor. method_56479 returns the shared ID built from the ModPackets identifier, so every
 * instance reports the same payload type.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import ru.alvevio.packets.ModPackets;

/**
 * Whether the thermometer may show its operator lines; the answer to RequestAdminInfoThermometerPayload.
 */
public record ResponseAdminInfoThermometerPayload(boolean showInfo) implements class_8710 {
    public static final class_8710.class_9154<ResponseAdminInfoThermometerPayload> ID = new class_8710.class_9154<>(ModPackets.RESPONSE_ADMIN_INFO_THERMOMETER_PACKET);

    public static final class_9139<class_9129, ResponseAdminInfoThermometerPayload> CODEC = class_9139.method_56434(
            class_9135.field_48547, ResponseAdminInfoThermometerPayload::showInfo,
            ResponseAdminInfoThermometerPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
