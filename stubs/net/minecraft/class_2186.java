// Stand-in for Minecraft's EntityArgumentType in its players form: a player name, @a, @p or @s.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9308() { return new class_2186(); }

    @Override
    public String parse(StringReader reader) { return reader.readUnquotedString(); }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        String selector = ctx.getArgument(name, String.class);
        List<class_3222> all = ctx.getSource().method_9211().method_3760().method_14571();
        List<class_3222> found = switch (selector) {
            case "@a" -> all;
            // Takes the first player in the server's list, while the real @p picks the one nearest
            // the command's position.
            case "@p" -> all.stream().limit(1).toList();
            case "@s" -> ctx.getSource().method_44023() == null ? List.of() : List.of(ctx.getSource().method_44023());
            default -> all.stream().filter(p -> p.name.equals(selector)).toList();
        };
        if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
        return found;
    }
}
