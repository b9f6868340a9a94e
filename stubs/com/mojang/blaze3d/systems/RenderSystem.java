// Stand-in for Minecraft's RenderSystem: keeps the clear and fog colours for the frame report.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static final float[] clearColor = new float[4], fogColor = new float[3];

    public static void clearColor(float r, float g, float b, float a) {
        clearColor[0] = r;
        clearColor[1] = g;
        clearColor[2] = b;
        clearColor[3] = a;
    }

    public static void setShaderFogColor(float r, float g, float b) {
        fogColor[0] = r;
        fogColor[1] = g;
        fogColor[2] = b;
    }

    public static void enableBlend() { }
    public static void disableBlend() { }
}
