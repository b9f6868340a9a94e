// Stand-in for Minecraft's MinecraftClient: the integrated client's player, world, task queue, tick and frame.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import org.joml.Matrix4f;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public final class_761 worldRenderer = new class_761();
    public class_332 lastFrame;
    private final class_1144 soundManager = new class_1144();
    private final class_9779 tickCounter = new class_9779();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private class_634 networkHandler;

    public static class_310 method_1551() { return INSTANCE; }
    public class_1144 method_1483() { return soundManager; }
    public class_634 method_1562() { return networkHandler; }
    /**
     * Always deferred to the next tick here, while the game runs a task at once when called on its
     * own thread.
     */
    public void execute(Runnable task) { tasks.add(task); }

    public void join(class_3222 player) {
        networkHandler = new class_634();
        field_1687 = new class_638(player.method_5770().name);
        field_1724 = new class_746(field_1687, player);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(networkHandler, ClientPlayNetworking::send, this);
    }

    public void respawn(class_3222 player) { field_1724 = new class_746(field_1687, player); }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(networkHandler, this);
        networkHandler = null;
        field_1724 = null;
        field_1687 = null;
        tasks.clear();
    }

    public void tick() {
        if (field_1724 != null) {
            String dimension = field_1724.serverPlayer().method_5770().name;
            // The dimension change is seen by comparing names and gets a fresh client world, where
            // the game waits for a respawn packet.
            if (!field_1687.name.equals(dimension)) field_1687 = new class_638(dimension);
            field_1724.sync(field_1687);
            field_1687.particles.clear();
        }
        while (!tasks.isEmpty()) tasks.poll().run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void render() {
        if (field_1687 == null) return;
        class_332 ctx = new class_332();
        class_4184 camera = new class_4184();
        class_758.render(camera, 1f, field_1687, 12, 0f);
        class_758.applyFogColor();
        worldRenderer.skyDrawn = false;
        worldRenderer.renderSky(new Matrix4f(), new Matrix4f(), 1f, camera, false, () -> {});
        WorldRenderEvents.LAST.invoker().onLast(() -> tickCounter);
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, tickCounter);
        lastFrame = ctx;
    }
}
