// Stand-in for Minecraft's Text: literal or translated from the lang files on the class path.
package net.minecraft;

import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    Map<String, String> LANGUAGE = new HashMap<>();

    String getString();

    static class_5250 method_43470(String text) { return new class_5250(text, null, new Object[0]); }
    static class_2561 method_30163(String text) { return method_43470(text); }
    static class_5250 method_43471(String key) { return new class_5250(null, key, new Object[0]); }
    static class_5250 method_43469(String key, Object... args) { return new class_5250(null, key, args); }

    static String translate(String key, Object[] args) {
        synchronized (LANGUAGE) {
            if (LANGUAGE.isEmpty()) {
                // Only en_us text is ever loaded, whatever language the real client would select.
                Resources.list("assets", "/lang/en_us.json").values().forEach(json ->
                        JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString())));
            }
        }
        String format = LANGUAGE.get(key);
        if (format == null) return key;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof class_2561 t ? t.getString() : String.valueOf(args[i]);
        return String.format(format, shown);
    }
}
