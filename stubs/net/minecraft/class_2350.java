// Stand-in for Minecraft's Direction.
package net.minecraft;

public enum class_2350 {
    field_11033("down"), field_11036("up"), field_11043("north"), field_11035("south"), field_11039("west"), field_11034("east");

    private final String name;

    class_2350(String name) { this.name = name; }

    /** The horizontal direction a yaw in degrees faces, as the game reads it (0 is south). */
    public static class_2350 fromYaw(float yaw) {
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[Math.floorMod(Math.round(yaw / 90f), 4)];
    }

    @Override
    public String toString() { return name; }
}
