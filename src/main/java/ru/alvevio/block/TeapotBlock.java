/*
 * Defines a facing block with a CUPS level from 0 to 4 and a TeapotBlockEntity at each position.
 * Using an item from ModTags.TEAPOT_ITEMS runs four guarded branches that swap the held item for
 * another and set CUPS to full, set it to empty, lower it or raise it. Each matching branch plays
 * a sound, and only where method_8608 is false does it write the new state and add two stats.
 * Breaking drops a new teapot stack, and the block's ticker forwards each tick to
 * TeapotBlockEntity.tick().
 */
package ru.alvevio.block;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5328;
import net.minecraft.class_5558;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

import ru.alvevio.block.entity.TeapotBlockEntity;
import ru.alvevio.common.ModStats;
import ru.alvevio.common.ModTags;

public class TeapotBlock extends class_2248 implements class_2343 {

    public static final class_2753 FACING = class_2383.field_11177;
    /**
     * Integer property from 0 to 4 inclusive; the use branches treat 4 as full and 0 as empty, and
     * both the default and a freshly placed state start at 0.
     */
    public static final class_2758 CUPS = class_2758.method_11867("cups", 0, 4);

    public TeapotBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(CUPS, 0));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 blockPos = ctx.method_8037();
        class_1937 world = ctx.method_8045();
        // Placement needs room above: if method_31600() returned 320, Y up to 318 passes, so the
        // method_10084 position stays in range. That position must also accept this context
        // through method_26166, or the method returns null and placement is cancelled.
        return blockPos.method_10264() < world.method_31600() - 1 && world.method_8320(blockPos.method_10084()).method_26166(ctx) ?
                this.method_9564().method_11657(FACING, ctx.method_8042()).method_11657(CUPS, 0) : null;
    }


    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {

        // Items outside the tag get field_47733 at once, so only tagged items reach the branches;
        // each branch tests a different item, so one stack matches at most one branch.
        if (!stack.method_31573(ModTags.TEAPOT_ITEMS)) return class_9062.field_47733;
        // Kept before the exchanges below, which can leave the stack empty.
        class_1792 item = stack.method_7909();
        //Add water
        if (stack.method_31574(class_1802.field_8705) && state.method_11654(CUPS) < 4) {
            // The sound and the hand swap run on both sides, while the state write and the stats
            // below are limited to the side where method_8608 is false.
            world.method_45447(null, pos, class_3417.field_14834, class_3419.field_15245);
            player.method_6122(hand, class_5328.method_30012(stack, player, new class_1799(class_1802.field_8550)));
            if (!world.method_8608()) {
                world.method_8501(pos, state.method_11657(CUPS, 4));
                player.method_7259(class_3468.field_15372.method_14956(item));
                player.method_7281(ModStats.USE_TEAPOT);
            }
        }
        //Collect water
        if (stack.method_31574(class_1802.field_8550) && state.method_11654(CUPS) == 4) {
            world.method_45447(null, pos, class_3417.field_15126, class_3419.field_15245);
            player.method_6122(hand, class_5328.method_30012(stack, player, new class_1799(class_1802.field_8705)));
            if (!world.method_8608()) {
                // Reachable only when CUPS is exactly 4, so this empties a full teapot to 0 in one
                // step.
                world.method_8501(pos, state.method_11657(CUPS, 0));
                player.method_7259(class_3468.field_15372.method_14956(item));
                player.method_7281(ModStats.USE_TEAPOT);
            }
        }
        //Pour beverage
        if (stack.method_31574(class_1802.field_8469) && state.method_11654(CUPS) > 0) {
            world.method_45447(null, pos, class_3417.field_14779, class_3419.field_15245);
            player.method_6122(hand, class_5328.method_30012(stack, player, new class_1799(class_1802.field_8574)));
            if (!world.method_8608()) {
                // Pours one cup, so CUPS 3 becomes 2, and the > 0 guard keeps it from going below
                // 0.
                world.method_8501(pos, state.method_11657(CUPS, state.method_11654(CUPS) - 1));
                player.method_7259(class_3468.field_15372.method_14956(item));
                player.method_7281(ModStats.USE_TEAPOT);
            }
        }
        //Fill teapot
        if (stack.method_31574(class_1802.field_8574) && state.method_11654(CUPS) < 4) {
            world.method_45447(null, pos, class_3417.field_14826, class_3419.field_15245);
            player.method_6122(hand, class_5328.method_30012(stack, player, new class_1799(class_1802.field_8469)));
            if (!world.method_8608()) {
                // The new value comes from method_28493 on the current state instead of a literal;
                // the < 4 guard limits the starting value to 0 through 3.
                world.method_8501(pos, state.method_28493(CUPS));
                player.method_7259(class_3468.field_15372.method_14956(item));
                player.method_7281(ModStats.USE_TEAPOT);
            }
        }
        // Every tagged item reaches this return whether or not a branch matched, with the result
        // picked from world.field_9236.
        return class_9062.method_55644(world.field_9236);
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Only a TeapotBlockEntity at the position leads to a drop: a new stack of this block is
        // wrapped in a class_1277 and scattered by class_1264.method_5451 before super runs.
        class_2586 entity = world.method_8321(pos);
        if (entity instanceof TeapotBlockEntity teapot) {
            class_1799 stack = new class_1799(this);
            class_2487 nbt = new class_2487();
            nbt.method_10569("cups", teapot.getCups());
            nbt.method_10582("fluid", teapot.getFluid().toString());
            class_1264.method_5451(world, pos, new class_1277(stack));
        }
        super.method_9576(world, pos, state, player);

        return class_2246.field_10124.method_9564();
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TeapotBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // One lambda serves every side and entity type; its cast relies on the entity here being
        // the TeapotBlockEntity created by method_10123.
        return (w, pos, s, entity) -> ((TeapotBlockEntity) entity).tick();
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties must be appended here, because the constructor and method_9605 set them
        // on states built from this builder.
        super.method_9515(builder);
        builder.method_11667(FACING);
        builder.method_11667(CUPS);
    }
}
