/*
 * Draws a temperature readout in the lower-right corner of the HUD, plus storm details when a
 * permission check and a stored flag both pass. The static setters store temperature, storm
 * radius, item id and the flag, and draw reads them every frame. The first draw also sends a
 * one-time request for admin info. In the End, or below height 127 when theRoofDim holds, the
 * readout shows a random number instead of the stored value.
 */
package ru.alvevio.hud;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_7134;
import net.minecraft.class_746;

import ru.alvevio.packets.all.RequestAdminInfoThermometerPayload;

public class ThermometerHUD {
    /**
     * Kept as a string and parsed again on every call to getThermometerItemId.
     */
    private static String thermometerItemId = "freezing-storm:thermometer";
    private static int stormRadius = 0;
    private static int temperature = 0;
    /**
     * Together with method_5687(2), this decides whether the grey raw value and the storm lines
     * are drawn.
     */
    private static boolean isThermometerOP = true;
    /**
     * Private, and nothing here clears it, so the admin-info request is sent at most once while
     * this class stays loaded.
     */
    private static boolean requestedIsOP = false;

    public static void setStormRadius(int val) {
        stormRadius = val;
    }

    public static int getStormRadius() {
        return stormRadius;
    }

    public static void setTemperature(int val) {
        temperature = val;
    }

    public static int getTemperature() {
        return temperature;
    }

    public static void setThermometerItemId(String name) {
        thermometerItemId = name;
    }

    /**
     * Parses the stored string into a class_2960 each time, so a new id from setThermometerItemId
     * applies on the next call.
     */
    public static class_2960 getThermometerItemId() {
        return class_2960.method_12829(thermometerItemId);
    }

    public static void setIsOPPrivileged(boolean val) {
        isThermometerOP = val;
    }

    /**
     * Counts the draws left until a new random value may be picked.
     */
    static int lastTempRandomize = 0;
    /**
     * Persists across draws, so a random value stays on screen until lastTempRandomize runs out.
     */
    static double shownTemperature = 0d;

    public static void draw(class_332 ctx, class_746 player) {
        boolean theRoofDim = player.method_5770().method_8597().comp_643();
        boolean theEnd = player.method_5770().method_40134().method_40225(class_7134.field_37668);
        boolean isNotCompliant = (theRoofDim && player.method_19538().field_1351 < 127) || theEnd;
        // The branches run in order. While noncompliant, a new value in [0, 50) is picked, then
        // held for 100 draws, so it changes every 101 draws. After the player leaves, the random
        // value still shows until the counter reaches 0, and only then does the real temperature
        // return.
        if(isNotCompliant && lastTempRandomize == 0) {
            shownTemperature = Math.random() * 50d;
            lastTempRandomize = 100;
        } else if(lastTempRandomize > 0) {
            lastTempRandomize--;
        } else if(!isNotCompliant){
            // Stored values are hundredths and are forced to be non-positive. 2350 shows -23.5 and
            // -500 shows -5.0, while the random branch above shows positive numbers.
            shownTemperature = getTemperature() / 100d;
            if(shownTemperature > 0) {
                shownTemperature *= -1;
            }
        }
        // String.format uses the default locale, so the decimal separator can be a comma.
        String val = String.format("%.1f", shownTemperature) + "oC";
        int color = 0xFFFFFF;

        if(!requestedIsOP) {
            ClientPlayNetworking.send(new RequestAdminInfoThermometerPayload());
            requestedIsOP = true;
        }
        // The text is right-aligned by estimating 8.5 px per character. For "-23.5oC" (7 chars) on
        // a 427 px wide screen, x = (int)(427 - 59.5) = 367.
        ctx.method_51433(class_310.method_1551().field_1772, val, (int) (ctx.method_51421() - val.length() * 8.5f), ctx.method_51443() - 20, color, false);

        // The raw integer is drawn in grey 20 px above the formatted value, using 9 px per
        // character.
        if(player.method_5687(2) && isThermometerOP) {
            val = String.valueOf(getTemperature());
            color = 0xAAAAAA;
            ctx.method_51433(class_310.method_1551().field_1772, val, ctx.method_51421() - val.length() * 9, ctx.method_51443() - 40, color, false);

            // The storm lines are drawn only when method_1562 returns a non-null handler.
            class_634 handler = class_310.method_1551().method_1562();
            if(handler != null) {
                int rad = stormRadius;
                // Branch order: if neither flag holds, the storm is a cylinder around spawn. With
                // theRoofDim it is a height limit. Otherwise (the End) no storm is shown.
                if(!theEnd && !theRoofDim) {
                    val = "Storm: Cylinder";
                    ctx.method_51433(class_310.method_1551().field_1772, val, (int) (ctx.method_51421() - val.length() * 5.5f), ctx.method_51443() - 55, color, false);
                    class_243 spawn = player.method_37908().method_43126().method_46558();
                    class_243 pos = player.method_19538();
                    double dx = pos.field_1352 - spawn.field_1352;
                    double dz = pos.field_1350 - spawn.field_1350;
                    // The test uses squared horizontal distance, so no square root is taken. With
                    // rad 100, dx 60 and dz 80, 3600 + 6400 = 10000 is not below 10000, so a
                    // player exactly on the edge is shown in red, as ServerPlayerMixin treats it.
                    if(!(dx*dx + dz*dz < (rad*rad))) {
                        color = 0xAA0000;
                    }
                    val = "Radius: " + rad;
                    ctx.method_51433(class_310.method_1551().field_1772, val, (int) (ctx.method_51421() - val.length() * 5.5f), ctx.method_51443() - 70, color, false);
                }
                else if(theRoofDim) {
                    val = "Storm: On Roof";
                    ctx.method_51433(class_310.method_1551().field_1772, val, (int) (ctx.method_51421() - val.length() * 5.5f), ctx.method_51443() - 55, color, false);
                    val = "Height: 127";
                    // Turns red at height 127 or above, the same height at which ServerPlayerMixin
                    // adds 5 to the timer.
                    if(player.method_19538().field_1351 >= 127) {
                        color = 0xAA0000;
                    }
                    ctx.method_51433(class_310.method_1551().field_1772, val, (int) (ctx.method_51421() - val.length() * 5.5f), ctx.method_51443() - 70, color, false);
                }
                else {
                    val = "Storm: None";
                    ctx.method_51433(class_310.method_1551().field_1772, val, (int) (ctx.method_51421() - val.length() * 5.5f), ctx.method_51443() - 55, color, false);
                    val = "Unsupported";
                    ctx.method_51433(class_310.method_1551().field_1772, val, (int) (ctx.method_51421() - val.length() * 5.5f), ctx.method_51443() - 70, color, false);
                }
            }

        }
    }

}
