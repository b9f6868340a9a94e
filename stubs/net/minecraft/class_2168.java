// Stand-in for Minecraft's ServerCommandSource: the player (or the server) running a command.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 method_44023, int level) {
    public class_3222 method_9207() throws CommandSyntaxException {
        if (method_44023 == null) throw new CommandSyntaxException("A player is required to run this command here");
        return method_44023;
    }
    public class_3218 method_9225() { return method_44023 != null ? method_44023.method_51469() : method_9211.method_30002(); }
    public String method_9214() { return method_44023 != null ? method_44023.name : "Server"; }
    public boolean method_9259(int required) { return level >= required; }
    /**
     * Prints to the console for every source, rather than sending to the command's output as the
     * real method does.
     */
    public void method_45068(class_2561 message) { Console.show("[chat] " + message.getString()); }
}
