/*
 * Draws a full-screen cold overlay in two layers whose strength follows the opacity passed to
 * draw, and asks the server again for freeze data every 1201 draws. freezeTime, stored through
 * setFreezeTime, sets how much opacity each layer needs. The first half of that range fades in the
 * light cold texture, and the second half fades the heavy texture in over it.
 */
package ru.alvevio.hud;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import ru.alvevio.packets.all.RequestFreezePayload;

public class TemperatureOverlay {
    private static final class_2960 OVERLAY_COLD1_TEXTURE = class_2960.method_60655("kaban-central", "textures/gui/cold_overlay.png");
    private static final class_2960 OVERLAY_COLD2_TEXTURE = class_2960.method_60655("kaban-central", "textures/gui/really_cold_overlay.png");

    private static final class_2960 OVERLAY_HOT1_TEXTURE = class_2960.method_60655("kaban-central", "textures/gui/hot_overlay.png");
    private static final class_2960 OVERLAY_HOT2_TEXTURE = class_2960.method_60655("kaban-central", "textures/gui/really_hot_overlay.png");

    /**
     * Starts at 1 so halfBlend is nonzero on the draws before any value is stored.
     */
    private static int freezeTime = 1;
    private static int lastRequest = 0;

    public static void setFreezeTime(int val) {
        freezeTime = val;
    }

    public static int getFreezeTime() {
        return freezeTime;
    }

    public static void draw(class_332 ctx, int w, int h, float opacity) {
        // The request goes out only while lastRequest is 0. It is then set to 1200 and counts down
        // one per draw, so the request goes out every 1201 draws.
        if(lastRequest == 0) {
            ClientPlayNetworking.send(new RequestFreezePayload());
            lastRequest = 1200;
        }
        else --lastRequest;
        // Blending has to be on for the alpha set through method_51422 to make the textures
        // see-through.
        RenderSystem.enableBlend();

        // The range is 20*freezeTime split in half. With freezeTime 1, halfBlend is 10: opacity 5
        // gives the light layer alpha 0.5 and the heavy layer 0, opacity 15 gives 1 and 0.5, and
        // from 20 up both are fully opaque.
        float halfBlend = (20f*freezeTime) / 2;

        ctx.method_51422(1f, 1f, 1f, Math.min(opacity / halfBlend, 1f));
        ctx.method_25290(OVERLAY_COLD1_TEXTURE, 0, 0, 0, 0, w, h, w, h);

        ctx.method_51422(1f, 1f, 1f, Math.min(Math.max((opacity - halfBlend) / halfBlend, 0f), 1f));
        ctx.method_25290(OVERLAY_COLD2_TEXTURE, 0, 0, 0, 0, w, h, w, h);

        // Resets to opaque white so the tint and alpha set above do not carry into later draws on
        // the same context.
        ctx.method_51422(1f, 1f, 1f, 1f);
        RenderSystem.disableBlend();
    }
}
