// Stand-in for Minecraft's BackgroundRenderer: the fog colour of the dimension, handed to the clear and fog colours.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {
    private static float field_4034, field_4033, field_4032;

    public static void render(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness) {
        boolean nether = world.method_8597().comp_643();
        field_4034 = nether ? 0.2f : 0.7f;
        field_4033 = nether ? 0.03f : 0.8f;
        field_4032 = nether ? 0.03f : 1f;
        RenderSystem.clearColor(field_4034, field_4033, field_4032, 0f);
    }

    public static void applyFogColor() { RenderSystem.setShaderFogColor(field_4034, field_4033, field_4032); }
}
