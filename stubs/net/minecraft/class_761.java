// Stand-in for Minecraft's WorldRenderer: the sky, and the star buffer built when the renderer is made.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_761 {
    private class_291 field_4113;
    public boolean skyDrawn;

    public class_761() {
        field_4113 = new class_291(class_291.class_8555.field_44793);
        field_4113.method_1353();
        field_4113.method_1352(method_3255(class_289.method_1348()));
        class_291.method_1354();
    }

    private class_9801 method_3255(class_289 tessellator) {
        class_5819 random = class_5819.method_43049(10842L);
        class_287 builder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1592);
        for (int i = 0; i < 1500 * 4; i++) {
            builder.method_60830(new Vector3f(random.method_43057(), random.method_43057(), random.method_43057()).normalize(100f));
        }
        return builder.method_60800();
    }

    /**
     * Only sets skyDrawn and draws nothing, unlike Minecraft, whose renderer draws the sky, sun,
     * moon and stars here.
     */
    public void renderSky(Matrix4f matrix, Matrix4f projection, float tickDelta, class_4184 camera, boolean thickFog, Runnable fogCallback) {
        skyDrawn = true;
    }

    public int starCount() { return field_4113.vertexCount() / 4; }
}
