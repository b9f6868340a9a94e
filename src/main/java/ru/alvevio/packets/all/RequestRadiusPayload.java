/*
 * Declares an empty network payload type tied to the REQUEST_RADIUS_PACKET identifier. Because the
 * record has no components, its codec is built from one pre-made instance, not from readers and
 * writers for fields.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import ru.alvevio.packets.ModPackets;

public record RequestRadiusPayload() implements class_8710 {
    public static final class_8710.class_9154<RequestRadiusPayload> ID = new class_8710.class_9154<>(ModPackets.REQUEST_RADIUS_PACKET);

    public static final class_9139<class_9129, RequestRadiusPayload> CODEC = class_9139.method_56431(new RequestRadiusPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
