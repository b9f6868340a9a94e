package ru.alvevio.common.args;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import ru.alvevio.packets.all.types.GrowRate;

/**
 * Command argument naming a GrowRate constant. The word is matched ignoring case, so "grow",
 * "Grow" and "GROW" all give GROW.
 */
public class GrowRateArgumentType implements ArgumentType<GrowRate> {

    // Fits Supplier, so the serializer can make fresh instances
    public static GrowRateArgumentType growRate() {
        return new GrowRateArgumentType();
    }

    public static GrowRate getGrowRate(CommandContext<?> ctx, String name) {
        return ctx.getArgument(name, GrowRate.class);
    }

    @Override
    public GrowRate parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String word = reader.readUnquotedString();
        for (GrowRate rate : GrowRate.values()) {
            if (rate.name().equalsIgnoreCase(word)) return rate;
        }
        // Put the cursor back on the bad word before failing
        reader.setCursor(start);
        throw new CommandSyntaxException("Unknown grow rate: " + word);
    }
}
