/*
 * Updates a per-player freeze timer kept by PersistenceManager at the end of each server player
 * tick, then applies its effects. How the timer moves depends on the dimension. If neither
 * theRoofDim nor theEnd holds, it depends on horizontal distance from world spawn against
 * game-rule radii. With theRoofDim, it depends on standing at or above height 127. In the End it
 * is not changed. The timer read afterwards grants an advancement and drives two penalty
 * thresholds.
 */
package ru.alvevio.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7134;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.alvevio.advancement.ModAdvancements;
import ru.alvevio.common.ModGameRules;
import ru.alvevio.common.PersistenceManager;

@Mixin(class_3222.class)
public class ServerPlayerMixin {
    /**
     * Linear scan that returns true on the first match, and false for an empty array.
     */
    private static boolean hasValueInArray(long[] array, long val) {
        for (long l : array) {
            if (l == val) return true;
        }
        return false;
    }

    @Inject(method = "tick", at = @At("TAIL"))
    public void onTick(CallbackInfo info) {
        class_3222 player = ((class_3222) (Object) this);
        class_243 spawn = player.method_51469().method_43126().method_46558();
        class_243 pos = player.method_19538();

        // Freeze
        class_1792 heatItem = class_7923.field_41178.method_10223(class_2960.method_12829("minecraft:lava_bucket"));
        boolean hasHeatedItem = player.method_6047().method_31574(heatItem) || player.method_6079().method_31574(heatItem);
        boolean inWater = player.method_5869() || player.method_5681();

        boolean theRoofDim = player.method_5770().method_8597().comp_643();
        boolean theEnd = player.method_5770().method_40134().method_40225(class_7134.field_37668);
        if (!theRoofDim && !theEnd) {
            double rad = ModGameRules.getI(player, ModGameRules.STORM_RADIUS);
            if (hasHeatedItem) {
                rad = ModGameRules.getI(player, ModGameRules.STORM_HEATED_RADIUS);
            }
            // Assigned after the heated radius, so water wins. A player who is swimming while
            // holding a lava bucket gets STORM_FREEZING_RADIUS.
            if (inWater) {
                rad = ModGameRules.getI(player, ModGameRules.STORM_FREEZING_RADIUS);
            }

            double dx = pos.field_1352 - spawn.field_1352;
            double dz = pos.field_1350 - spawn.field_1350;
            // A strict less-than, so standing exactly on the radius counts as outside.
            boolean inRadius = dx * dx + dz * dz < rad * rad;
            if (!inRadius) {
                PersistenceManager.addTimer(player, 5);
            }
            // With the ambient rule on, each tick outside adds 5. Not holding the bucket adds 1
            // more while the timer is below the ambient game rule, and being inside with the
            // bucket takes off 3. Outside with no bucket below ambient gives +6 a tick. Inside
            // with no bucket, the timer creeps up by 1 until it reaches the ambient value.
            if (ModGameRules.getB(player, ModGameRules.STORM_AMBIENT)) {
                if (!hasHeatedItem && PersistenceManager.getTimer(player) < ModGameRules.getI(player.method_51469(), ModGameRules.STORM_AMBIENT_TEMPERATURE)) {
                    PersistenceManager.addTimer(player, 1);
                }
                if (inRadius && hasHeatedItem) {
                    PersistenceManager.addTimer(player, -3);
                }
            } else {
                // With the ambient rule off, being inside always takes off 3, and the bucket takes
                // off another 5, so inside with the bucket is -8 a tick.
                if (inRadius) {
                    PersistenceManager.addTimer(player, -3);
                }
                if (inRadius && hasHeatedItem) {
                    PersistenceManager.addTimer(player, -5);
                }
            }

        } else if (theRoofDim) {
            // The height threshold matches the "Height: 127" line in ThermometerHUD. At or above
            // it adds 5 a tick, below it takes off 7.
            if (player.method_19538().field_1351 >= 127) {
                PersistenceManager.addTimer(player, 5);
            } else {
                PersistenceManager.addTimer(player, -7);
            }
        }
        // Read after all the changes above, so the thresholds below see this tick's value.
        Integer timer = PersistenceManager.getTimer(player);

        // Advancements
        if (timer > 0) {
            // Called on every tick while the timer is positive, not just once.
            ModAdvancements.grant(player, class_2960.method_60655("kaban-central", "storm"), "storm_impossible");
        }

        // ===== FREEZE EFFECT LOGIC =====
        if (timer >= 1500) {
            // Re-applied each tick with a short duration (30), so the effect keeps going only
            // while the timer stays at 1500 or above.
            player.method_26082(new class_1293(class_1294.field_5909, 30, 0, true, false, false), null);
        }

        if (timer >= 4000) {
            // Adds 5 to the value from method_32312 on every tick at 4000 or above, so it keeps
            // growing while the timer stays there.
            player.method_32317(player.method_32312() + 5);
        }
    }
}
