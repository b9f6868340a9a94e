// Stand-in for Minecraft's SimpleInventory.
package net.minecraft;

import java.util.List;

public record class_1277(List<class_1799> stacks) {
    public class_1277(class_1799... stacks) { this(List.of(stacks)); }
}
