// Stand-in for Minecraft's ServerWorld, with the player's block interactions (ServerPlayerInteractionManager's part).
package net.minecraft;

import java.util.ArrayList;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStates;

    public class_3218(MinecraftServer server, String name, Map<String, class_2487> saved) {
        super(false, name);
        this.server = server;
        persistentStates = new class_26(saved);
    }

    public MinecraftServer getServer() { return server; }
    public class_26 method_17983() { return persistentStates; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (class_2586 entity : new ArrayList<>(blockEntities.values())) {
            class_2680 state = method_8320(entity.field_11867);
            class_5558 ticker = ((class_2343) state.method_26204()).method_31645(this, state, (class_2591) entity.getType());
            if (ticker != null) ticker.tick(this, entity.field_11867, state, entity);
        }
    }

    public void useBlock(class_3222 player, class_2338 pos) {
        class_2680 state = method_8320(pos);
        class_1268 hand = class_1268.field_5808;
        class_3965 hit = new class_3965(pos);
        class_9062 result = state.method_26204().method_55765(player.method_6047(), state, this, pos, player, hand, hit);
        Console.show("[use] item: " + result);
        if (result == class_9062.field_47731) Console.show("[use] block: " + state.method_26204().method_55766(state, this, pos, player, hit));
    }

    public void placeBlock(class_3222 player, class_2338 pos) {
        if (!(player.method_6047().method_7909() instanceof class_1747 item)) {
            Console.show("[place] not holding a block");
            return;
        }
        class_1750 ctx = new class_1750(this, player, pos);
        class_2680 state = method_8320(pos).method_26166(ctx) ? item.getBlock().method_9605(ctx) : null;
        if (state == null) {
            Console.show("[place] refused");
            return;
        }
        method_8501(pos, state);
        // Spent even for a creative player, unlike the game.
        player.method_6047().decrement(1);
        Console.show("[place] " + state);
    }

    public void breakBlock(class_3222 player, class_2338 pos) {
        class_2680 state = method_8320(pos);
        if (state.method_27852(class_2246.field_10124)) return;
        state.method_26204().method_9576(this, pos, state, player);
        // Nothing drops here, unlike survival breaking in the game.
        method_8501(pos, class_2246.field_10124.method_9564());
        Console.show("[break] " + state);
    }

    public void power(class_2338 pos, boolean on) {
        // Power is set directly, then the block gets one neighbour update; the game derives power
        // from neighbouring redstone.
        if (on) powered.add(pos);
        else powered.remove(pos);
        class_2680 state = method_8320(pos);
        state.method_26204().method_9612(state, this, pos, class_2246.field_10523, pos.method_10074(), false);
    }
}
