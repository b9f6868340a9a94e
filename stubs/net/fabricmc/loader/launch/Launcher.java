// Stand-in for Fabric Loader's launcher: reads fabric.mod.json, calls the main and then the client entrypoints once, and opens the stand-in game.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.Console;

public class Launcher {
    private static boolean started;

    public static synchronized void boot() {
        if (started) return;
        started = true;
        try {
            // Vanilla content registers first, as the game's bootstrap does.
            for (String name : new String[]{"class_2246", "class_1802", "class_3611", "class_3417", "class_1294"}) {
                Class.forName("net.minecraft." + name);
            }
            JsonObject mod;
            try (var in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
                mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (JsonElement main : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
            // Client entrypoints always run here, straight after the main ones. Fabric runs client
            // entrypoints only when the game is a client, never on a dedicated server.
            for (JsonElement client : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(client.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Could not start the mod", e);
        }
        Console.start();
    }

    public static void main(String[] args) throws IOException {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            Console.run(line);
        }
        Console.server.save();
    }
}
