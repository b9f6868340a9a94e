// Stand-in for Fabric API's PayloadTypeRegistry: the codecs of each direction; a payload crosses only encoded and decoded by its codec.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.Console;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry("C2S"), S2C = new PayloadTypeRegistry("S2C");
    private final String side;
    private final Map<class_2960, class_9139<? super class_9129, ? extends class_8710>> codecs = new HashMap<>();

    private PayloadTypeRegistry(String side) { this.side = side; }

    public static PayloadTypeRegistry playC2S() { return C2S; }
    public static PayloadTypeRegistry playS2C() { return S2C; }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (codecs.putIfAbsent(id.id(), codec) != null) throw new IllegalArgumentException("Packet type " + id.id() + " is already registered");
    }

    @SuppressWarnings("unchecked")
    public class_8710 transfer(class_8710 payload) {
        class_9139<? super class_9129, class_8710> codec = (class_9139<? super class_9129, class_8710>) codecs.get(payload.method_56479().id());
        if (codec == null) throw new IllegalArgumentException("Packet type " + payload.method_56479().id() + " is not registered for " + side);
        // The payload round-trips through its codec in memory, so the receiver gets a decoded
        // copy, whereas Fabric encodes it into a real packet sent over the connection.
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_8710 received = codec.decode(new class_9129(buf.toByteArray()));
        if (Console.showPackets) Console.show("[packet " + side + "] " + received);
        return received;
    }
}
