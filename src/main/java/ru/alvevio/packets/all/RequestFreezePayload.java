/*
 * Declares an empty network payload type tied to the REQUEST_FREEZE_PACKET identifier. Having no
 * record components, it gets a codec built around one pre-made instance rather than from field
 * readers and writers.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import ru.alvevio.packets.ModPackets;

public record RequestFreezePayload() implements class_8710 {
    public static final class_8710.class_9154<RequestFreezePayload> ID = new class_8710.class_9154<>(ModPackets.REQUEST_FREEZE_PACKET);

    public static final class_9139<class_9129, RequestFreezePayload> CODEC = class_9139.method_56431(new RequestFreezePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
