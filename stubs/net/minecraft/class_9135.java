// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

import org.joml.Vector3f;

public class class_9135 {
    public static final class_9139<class_9129, Boolean> field_48547 = class_9139.of(class_9129::writeBoolean, class_9129::readBoolean);
    public static final class_9139<class_9129, Integer> field_48550 = class_9139.of(class_9129::writeVarInt, class_9129::readVarInt);
    public static final class_9139<class_9129, Double> field_48553 = class_9139.of(class_9129::writeDouble, class_9129::readDouble);
    public static final class_9139<class_9129, String> field_48554 = class_9139.of(class_9129::writeString, class_9129::readString);
    public static final class_9139<class_9129, Vector3f> field_48558 = class_9139.of((buf, v) -> {
        buf.writeFloat(v.x);
        buf.writeFloat(v.y);
        buf.writeFloat(v.z);
    }, buf -> new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()));

    /** A registry's entries, sent by id. */
    public static <T> class_9139<class_9129, T> method_56365(class_5321<? extends class_2378<T>> registry) {
        // Writes the entry's id as a string, where Minecraft writes its numeric raw id as a
        // VarInt.
        class_2378<T> entries = class_2378.byKey(registry);
        return class_9139.of((buf, v) -> buf.writeString(entries.getId(v).toString()), buf -> entries.method_10223(class_2960.method_12829(buf.readString())));
    }
}
