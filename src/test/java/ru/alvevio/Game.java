package ru.alvevio;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.Console;

/**
 * The one started game of the test JVM: the stand-in launcher calls the entrypoints once, and lines
 * are typed into its console as a player would.
 */
public final class Game {
    private Game() {
    }

    /** Types the lines in order and returns everything they showed, one line each. */
    public static String run(String... lines) {
        Launcher.boot();
        StringBuilder shown = new StringBuilder();
        for (String line : lines) {
            Console.run(line).forEach(l -> shown.append(l).append('\n'));
        }
        return shown.toString();
    }
}
