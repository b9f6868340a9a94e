/*
 * A lantern whose light is toggled by clicks or by redstone, keeping lit, powered and light level
 * in its block state. On the server, placement and neighbour updates call update. On a rising
 * power edge, update flips LIT and plays a sound, then writes POWERED and the matching level. A
 * right-click toggles LIT unless the lantern is powered, and it also counts quick clicks. The
 * twentieth quick click on the same lantern explodes it and grants an advancement.
 */
package ru.alvevio.block;

import java.util.function.ToIntFunction;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3749;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import ru.alvevio.advancement.ModAdvancements;

public class DisableableLanternBlock extends class_3749 {
    public static final class_2746 LIT = class_2741.field_12548;
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final class_2758 LEVEL_15 = class_2741.field_12538;
    /**
     * Light comes only from LEVEL_15, so every path that changes LIT also writes LEVEL_15 to keep
     * the light and the state matched.
     */
    public static final ToIntFunction<class_2680> STATE_TO_LUMINANCE = state -> state.method_11654(LEVEL_15);
    /**
     * Fields of the block type, shared by every placed lantern of this kind; lastPos is the lantern
     * that the count belongs to.
     */
    public int lightLevel;
    public int clicksLastMS;
    /**
     * Starts at 0, so the first click always passes the 100 ms test and restarts the count.
     */
    public long lastMSTime;
    public class_2338 lastPos;

    public DisableableLanternBlock(class_4970.class_2251 settings, int origLightLevel) {
        super(settings);
        lightLevel = origLightLevel;
        clicksLastMS = 0;
        lastMSTime = 0;
        // The default state is lit and unpowered at the configured level.
        class_2680 state = method_9564();
        state = state.method_11657(LIT, true);
        state = state.method_11657(POWERED, false);
        state = state.method_11657(LEVEL_15, lightLevel);
        method_9590(state);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Runs only when a different block stood here before, so this lantern's own state changes
        // don't rerun update. It also runs only on a server world.
        if (oldState.method_26204() != state.method_26204() && world instanceof class_3218 serverWorld) {
            update(state, serverWorld, pos);
        }
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (world instanceof class_3218 serverWorld) {
            update(state, serverWorld, pos);
        }
    }

    public void update(class_2680 state, class_3218 world, class_2338 pos) {
        boolean powered = world.method_49803(pos);
        // Only a change in power matters; when the values are equal, neighbour updates leave the
        // state alone.
        if (powered == state.method_11654(POWERED)) {
            return;
        }
        class_2680 blockState = state;
        // Only the rising edge (unpowered to powered) toggles LIT and plays the sound. On the
        // falling edge only POWERED is cleared and the light stays as it is: a lit lantern goes
        // dark when powered and is still dark after the power is removed.
        if (!state.method_11654(POWERED)) {
            blockState = blockState.method_28493(LIT);
            world.method_45447(null, pos, class_3417.field_17742, class_3419.field_15245);
        }
        // Flag 3 notifies neighbours and sends the change to clients.
        world.method_8652(pos, blockState.method_11657(POWERED, powered).method_11657(LEVEL_15, blockState.method_11654(LIT) ? lightLevel : 0), 3);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // While powered, clicks return without toggling or counting, so redstone keeps control.
        if (world.method_49803(pos)) {
            return class_1269.field_5814;
        }

        // Only the server writes the toggled state, with LEVEL_15 set alongside LIT so the light
        // follows.
        if (!world.field_9236) {
            if (state.method_11654(LIT)) {
                world.method_8501(pos, state.method_11657(LIT, false).method_11657(LEVEL_15, 0));
            }
            else {
                world.method_8501(pos, state.method_11657(LIT, true).method_11657(LEVEL_15, lightLevel));
            }
        }
        // A click more than 100 ms after the previous one, or on another lantern, restarts the
        // count at 1; a quicker one adds 1. Twenty clicks 50 ms apart (about 0.95 s) reach the
        // limit.
        if (world.field_9236) {
            // Only the server counts: in single-player the client runs this too, on the same fields.
        }
        else if (System.currentTimeMillis() - 100 > lastMSTime || !pos.equals(lastPos)) {
            lastMSTime = System.currentTimeMillis();
            lastPos = pos;
            clicksLastMS = 1;
        }
        else {
            lastMSTime = System.currentTimeMillis();
            ++clicksLastMS;
        }
        // Too many clicks in quick succession make the lantern explode
        if (!world.field_9236 && clicksLastMS >= 20) {
            // Creates an explosion of strength 1.5 at the block position, then replaces the
            // lantern with the default state of class_2246.field_10124.
            world.method_55117(null, null, null, pos.method_10263(), pos.method_10264(), pos.method_10260(), 1.5f, true, class_1937.class_7867.field_40891);
            world.method_8501(pos, class_2246.field_10124.method_9564());
            // The advancement goes to the server's player looked up by UUID; without a server the
            // grant is skipped.
            if (player.method_5682() != null) {
                ModAdvancements.grant(player.method_5682().method_3760().method_14602(player.method_5667()), class_2960.method_60655("kaban-central", "explosive_lanterns"));
            }
            return class_1269.field_5812;
        }
        // Below the limit, the click plays the sound and returns the same result as the explosion
        // path.
        player.method_56078(class_3417.field_17744);
        return class_1269.field_5812;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(LIT, POWERED, LEVEL_15);
    }
}
