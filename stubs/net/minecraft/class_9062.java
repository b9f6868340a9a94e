// Stand-in for Minecraft's ItemActionResult.
package net.minecraft;

/** SUCCESS, CONSUME, PASS_TO_DEFAULT_BLOCK_INTERACTION and FAIL. */
public enum class_9062 {
    field_47728, field_47729, field_47731, field_47733;

    public static class_9062 method_55644(boolean swingHand) { return swingHand ? field_47728 : field_47729; }
}
