// Stand-in for Minecraft's VertexBuffer: holds what was uploaded.
package net.minecraft;

public class class_291 implements AutoCloseable {
    private int vertexCount;

    public class_291(class_8555 usage) { }

    public void method_1353() { }
    /**
     * Only records the count; nothing reaches the GPU.
     */
    public void method_1352(class_9801 buffer) { vertexCount = buffer.vertexCount(); }
    public static void method_1354() { }
    public int vertexCount() { return vertexCount; }

    @Override
    public void close() { vertexCount = 0; }

    public enum class_8555 {
        field_44793
    }
}
