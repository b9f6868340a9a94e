// Stand-in for Minecraft's DrawContext: what a frame drew, kept for the frame report; a missing texture is reported.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_332 {
    private static final Set<class_2960> MISSING = new HashSet<>();
    public final List<String> drawn = new ArrayList<>();
    private float alpha = 1f;

    /**
     * Fixed size; the game uses the scaled window.
     */
    public int method_51421() { return 427; }
    public int method_51443() { return 240; }
    public void method_51422(float r, float g, float b, float a) { alpha = a; }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        if (!Resources.exists("assets/" + texture.namespace() + "/" + texture.path()) && MISSING.add(texture)) {
            Console.show("[warning] missing texture " + texture);
        }
        drawn.add("texture " + texture + " alpha " + alpha);
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %d %d colour %06X", text, x, y, color));
        // Six pixels per character; the game measures glyphs.
        return x + text.length() * 6;
    }
}
