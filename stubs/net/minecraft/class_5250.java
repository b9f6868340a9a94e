// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal, key;
    private final Object[] args;
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Recorded only; no style is built, unlike the game.
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        formatting.addAll(List.of(formattings));
        return this;
    }

    @Override
    public String getString() { return literal != null ? literal : class_2561.translate(key, args); }

    @Override
    public String toString() { return getString(); }
}
