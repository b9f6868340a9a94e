// Stand-in for Minecraft's ConstantArgumentSerializer.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.function.Supplier;

public record class_2319<A extends ArgumentType<?>>(Supplier<A> factory) {
    public static <A extends ArgumentType<?>> class_2319<A> method_41999(Supplier<A> factory) { return new class_2319<>(factory); }
}
