// Stand-in for Minecraft's SoundManager: a played sound is shown; a mod's sound must be defined in its sounds.json.
package net.minecraft;

import com.google.gson.JsonParser;
import java.util.HashSet;
import java.util.Set;

public class class_1144 {
    private static final Set<String> DEFINED = new HashSet<>();

    /**
     * Only the instance's sound id reaches play; its pitch is dropped here, whereas the game's
     * sound system applies it.
     */
    public void method_4873(class_1109 sound) { play(sound.sound(), null); }

    public static void play(class_3414 sound, class_2338 pos) {
        synchronized (DEFINED) {
            if (DEFINED.isEmpty()) {
                Resources.list("assets", "/sounds.json").forEach((path, json) -> JsonParser.parseString(json).getAsJsonObject()
                        .keySet().forEach(k -> DEFINED.add(path.substring(0, path.indexOf('/')) + ":" + k)));
            }
        }
        String id = sound.id().toString();
        if (!sound.id().namespace().equals("minecraft") && !DEFINED.contains(id)) {
            Console.show("[sound] unknown sound event: " + id);
        } else {
            Console.show("[sound] " + id + (pos == null ? "" : " at " + pos));
        }
    }
}
