/*
 * Declares an empty network payload type bound to the REQUEST_DISEASE_STAGE_PACKET identifier.
 * With no record components, its codec is built from a single pre-made instance instead of
 * per-field readers and writers.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import ru.alvevio.packets.ModPackets;

public record RequestDiseaseStagePayload() implements class_8710 {
    public static final class_8710.class_9154<RequestDiseaseStagePayload> ID = new class_8710.class_9154<>(ModPackets.REQUEST_DISEASE_STAGE_PACKET);

    public static final class_9139<class_9129, RequestDiseaseStagePayload> CODEC = class_9139.method_56431(new RequestDiseaseStagePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
