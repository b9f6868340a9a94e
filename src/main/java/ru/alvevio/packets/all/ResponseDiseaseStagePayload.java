/*
 * Sends the disease stage as one int. CODEC writes stage with a single field codec and decodes it
 * straight into a new record. ID wraps the ModPackets identifier, and method_56479 returns it so
 * that both sides agree on the payload type.
 */
package ru.alvevio.packets.all;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import ru.alvevio.packets.ModPackets;

/**
 * The player's disease stage, sent on request and when a command sets it.
 */
public record ResponseDiseaseStagePayload(int stage) implements class_8710 {
    public static final class_8710.class_9154<ResponseDiseaseStagePayload> ID = new class_8710.class_9154<>(ModPackets.RESPONSE_DISEASE_STAGE_PACKET);

    public static final class_9139<class_9129, ResponseDiseaseStagePayload> CODEC = class_9139.method_56434(
            class_9135.field_48550, ResponseDiseaseStagePayload::stage,
            ResponseDiseaseStagePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
