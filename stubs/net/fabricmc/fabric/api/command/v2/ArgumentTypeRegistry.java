// Stand-in for Fabric API's ArgumentTypeRegistry: custom argument types by id; an id registers once.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2319;
import net.minecraft.class_2960;

public final class ArgumentTypeRegistry {
    public static final Map<class_2960, Class<?>> REGISTERED = new HashMap<>();

    public static <A extends ArgumentType<?>> void registerArgumentType(class_2960 id, Class<? extends A> clazz, class_2319<A> serializer) {
        if (REGISTERED.putIfAbsent(id, clazz) != null) throw new IllegalArgumentException("Duplicate argument type " + id);
    }
}
