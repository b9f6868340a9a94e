/*
 * Client mixin on class_761 that hides the sky during a flash and builds the stars from a count
 * supplied by NightSkyHandler. The head injection on renderSky cancels sky drawing while
 * SkyFlashHandler is active. It rebuilds the star buffer in the shadowed field_4113 when
 * NightSkyHandler reports a change. The rebuild replaces that buffer with a new one filled by the
 * overwritten method_3255.
 */
package ru.alvevio.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_291;
import net.minecraft.class_293;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_5819;
import net.minecraft.class_761;
import net.minecraft.class_9801;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.alvevio.util.NightSkyHandler;
import ru.alvevio.util.SkyFlashHandler;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public class WorldRendererMixin {

    @Shadow private class_291 field_4113;

    @Inject(method = "renderSky",
            at = @At("HEAD"),
            cancellable = true)
    public void renderSky(Matrix4f matrix4f, Matrix4f projectionMatrix, float tickDelta, class_4184 camera, boolean thickFog, Runnable fogCallback, CallbackInfo info) {
        if (SkyFlashHandler.isActive()) {
            // cancel() does not leave this handler, so the star rebuild check below still runs
            // during a flash.
            info.cancel();
        }
        if(NightSkyHandler.hasChanged()) {
            rebuildStarBuffer();
        }

    }

    /**
     * @reason stars
     */
    @Overwrite
    private class_9801 method_3255(class_289 tessellator) {
        // The fixed seed gives the same sequence on every rebuild. Raising the count keeps the
        // existing stars in place and adds new ones after them.
        class_5819 random = class_5819.method_43049(10842L);
        class_287 bufferBuilder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1592);

        // The number of attempts, not of stars drawn, because rejected points below add nothing.
        int starAmount = NightSkyHandler.getStarAmount();

        // No stars: emit one tiny quad far below the horizon
        if(starAmount <= 1) {
            bufferBuilder.method_22912(0, -1000, 0);
            bufferBuilder.method_22912(0.01f, -1000, 0);
            bufferBuilder.method_22912(0.01f, -999.99f, 0);
            bufferBuilder.method_22912(0, -999.99f, 0);
            return bufferBuilder.method_60800();
        }

        for(int s = 0; s < starAmount; s++) {
            float x = random.method_43057() * 2.0f - 1.0f;
            float y = random.method_43057() * 2.0f - 1.0f;
            float z = random.method_43057() * 2.0f - 1.0f;
            float offset = 0.15f + random.method_43057() * 0.1f;

            float factor = class_3532.method_60677(x, y, z);
            // A rejected point has already used four random values but skips the angle draw, so
            // later stars still come out the same each rebuild.
            if(factor <= 0.010000001f || factor >= 1f) continue;

            // Places each star at distance 100 from the origin in the sampled direction.
            Vector3f vector3f = (new Vector3f(x, y, z)).normalize(100.0f);

            // The quaternion turns -Z toward the star direction, then spins it by a random angle,
            // so each star's square has its own tilt.
            float angle = (float) (random.method_43058() * (double)((float)Math.PI) * 2.0);
            Quaternionf quaternionf = (new Quaternionf()).rotateTo(new Vector3f(0.0F, 0.0F, -1.0F), vector3f).rotateZ(angle);
            // JOML add changes vector3f in place, so the corners add up. With half-size o (0.15 to
            // 0.25), the local offsets sum to (o,-o), (2o,0), (o,o), (0,0), which are still the
            // four corners of a square.
            bufferBuilder.method_60830(vector3f.add(new Vector3f(offset, -offset, 0.0F).rotate(quaternionf)));
            bufferBuilder.method_60830(vector3f.add(new Vector3f(offset, offset, 0.0F).rotate(quaternionf)));
            bufferBuilder.method_60830(vector3f.add(new Vector3f(-offset, offset, 0.0F).rotate(quaternionf)));
            bufferBuilder.method_60830(vector3f.add(new Vector3f(-offset, -offset, 0.0F).rotate(quaternionf)));
        }

        return bufferBuilder.method_60800();
    }

    private void rebuildStarBuffer() {
        // Before the first buffer exists there is nothing to replace, so a change reported then is
        // skipped.
        if (field_4113 == null)
        {
            return;
        }

        // The old buffer is closed before the field is pointed at a new one.
        field_4113.close();
        field_4113 = new class_291(class_291.class_8555.field_44793);

        // method_1353 runs on the new buffer before method_1352 receives the quads built from the
        // tessellator, and static method_1354 runs last.
        field_4113.method_1353();
        field_4113.method_1352(this.method_3255(class_289.method_1348()));
        class_291.method_1354();
    }
}
