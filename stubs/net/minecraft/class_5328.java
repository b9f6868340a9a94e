// Stand-in for Minecraft's ItemUsage: a survival player's stack is spent and the new one handed back.
package net.minecraft;

public class class_5328 {
    public static class_1799 method_30012(class_1799 input, class_1657 player, class_1799 output) {
        input.decrement(1);
        if (input.isEmpty()) return output;
        player.inventory.add(output);
        return input;
    }
}
