/*
 * Helpers that award advancements to a server player by identifier; regAll only logs. Both grant
 * overloads look the advancement up on the player's server and return quietly if it is not found.
 * They also do nothing once the player's progress already reports it done.
 */
package ru.alvevio.advancement;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

import ru.alvevio.AlveVio;

public class ModAdvancements {
    public static void regAll() {
        AlveVio.LOGGER.info("Registered advancements");
    }

    public static void grant(class_3222 player, class_2960 advancement, String criterion) {
        class_8779 adv = player.method_5682().method_3851().method_12896(advancement);
        if (adv == null) {
            return;
        }
        if (!player.method_14236().method_12882(adv).method_740()) {
            player.method_14236().method_12878(adv, criterion);
        }
    }

    /**
     * Awards every criterion name listed by the progress's method_731, one at a time.
     */
    public static void grant(class_3222 player, class_2960 advancement) {
        class_8779 adv = player.method_5682().method_3851().method_12896(advancement);
        if (adv == null) {
            return;
        }
        if (!player.method_14236().method_12882(adv).method_740()) {
            for (String criterion : player.method_14236().method_12882(adv).method_731()) {
                player.method_14236().method_12878(adv, criterion);
            }
        }
    }
}
