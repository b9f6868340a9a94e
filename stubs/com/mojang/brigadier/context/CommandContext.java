// Stand-in for Brigadier's CommandContext: a small working replacement written from its callers.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final String input;
    /**
     * Holds parsed values directly, whereas Brigadier stores ParsedArgument objects that also
     * record each argument's input range.
     */
    private final Map<String, Object> arguments;

    public CommandContext(S source, String input, Map<String, Object> arguments) {
        this.source = source;
        this.input = input;
        this.arguments = arguments;
    }

    public S getSource() {
        return source;
    }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        if (!arguments.containsKey(name))
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        Object value = arguments.get(name);
        if (!wrap(clazz).isInstance(value))
            throw new IllegalArgumentException("Argument '" + name + "' is defined as " + (value == null ? "null" : value.getClass().getSimpleName()) + ", not " + clazz);
        return (V) value;
    }

    // Lets callers ask for int.class and similar
    private static Class<?> wrap(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == boolean.class) return Boolean.class;
        if (c == long.class) return Long.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return Void.class;
    }
}
