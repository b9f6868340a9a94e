/*
 * Client mixin on class_758 that recolors the fog and the clear color while a sky flash is active
 * and onlyFadeTop is off. Both injections take the three shadowed static color components, lower
 * each by 0.2 with a floor of 0, and pass the result to SkyFlashHandler.getColor. One writes the
 * result as the shader fog color at the end of applyFogColor. The other writes it as the clear
 * color right after render's own clearColor call, replacing the color that call set.
 */
package ru.alvevio.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_758;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.alvevio.util.SkyFlashHandler;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public class BackgroundRendererMixin {
    /**
     * The three shadowed statics are read as the x, y and z parts of the base color, in this
     * order.
     */
    @Shadow private static float field_4034;
    @Shadow private static float field_4033;
    @Shadow private static float field_4032;

    /**
     * Get Frozen Fog Color
     **/
    @Inject(method = "applyFogColor", at = @At("TAIL"))
    private static void modifyFogColorBasis(CallbackInfo info) {
        if (SkyFlashHandler.isActive() && !SkyFlashHandler.onlyFadeTop) {
            // Darkens each part before blending. For example, (0.5, 0.1, 0.7) becomes (0.3, 0.0,
            // 0.5), since 0.1 - 0.2 is clamped to 0.
            Vector3f fadeColor = SkyFlashHandler.getColor(new Vector3f(Math.max(0, field_4034 - 0.2f), Math.max(0, field_4033 - 0.2f), Math.max(0, field_4032 - 0.2f)));
            RenderSystem.setShaderFogColor(fadeColor.x, fadeColor.y, fadeColor.z);
        }
    }

    /**
     * Fade Fog Frozen
     **/
    @Inject(method = "render", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/systems/RenderSystem;clearColor(FFFF)V", shift = At.Shift.AFTER))
    private static void modifyFogColor(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness, CallbackInfo info) {
        if (SkyFlashHandler.isActive() && !SkyFlashHandler.onlyFadeTop) {
            Vector3f fadeColor = SkyFlashHandler.getColor(new Vector3f(Math.max(0, field_4034 - 0.2f), Math.max(0, field_4033 - 0.2f), Math.max(0, field_4032 - 0.2f)));
            // Injecting after the original clearColor call means this call wins. Alpha is passed
            // as 0.
            RenderSystem.clearColor(fadeColor.x, fadeColor.y, fadeColor.z, 0f);
        }
    }
}
