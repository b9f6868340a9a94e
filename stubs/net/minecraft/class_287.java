// Stand-in for Minecraft's BufferBuilder (with VertexConsumer's vertex methods): counts the vertices.
package net.minecraft;

import org.joml.Vector3f;

public class class_287 {
    private int vertices;

    public class_287 method_22912(float x, float y, float z) {
        vertices++;
        return this;
    }

    public class_287 method_60830(Vector3f vertex) { return method_22912(vertex.x, vertex.y, vertex.z); }
    public class_9801 method_60800() { return new class_9801(vertices); }
}
