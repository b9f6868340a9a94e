// Stand-in for Minecraft's PositionedSoundInstance.
package net.minecraft;

public record class_1109(class_3414 sound, float pitch) {
    /**
     * Keeps only sound and pitch; the game's instance also gets the master category and a set
     * volume.
     */
    public static class_1109 method_4758(class_3414 sound, float pitch) { return new class_1109(sound, pitch); }
}
