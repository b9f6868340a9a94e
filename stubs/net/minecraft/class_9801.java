// Stand-in for Minecraft's BuiltBuffer.
package net.minecraft;

public record class_9801(int vertexCount) {
}
