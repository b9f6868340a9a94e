/*
 * Registers four integer game rules and one boolean rule through Fabric's GameRuleRegistry, all in
 * one category. Registration happens in the static field initializers, so it runs when the class
 * first loads, which calling regAll triggers; regAll itself only logs. The getI and getB helpers
 * read a rule's current value from a world's rule set, and the player overloads go through the
 * player's server world.
 */
package ru.alvevio.common;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.minecraft.class_1928;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import ru.alvevio.AlveVio;

public class ModGameRules {
    /**
     * Overload resolution follows the boxed default: register("stormAmbient", false) reaches the
     * Boolean version and builds a boolean rule, while the numeric defaults reach this one.
     */
    private static class_1928.class_4313<class_1928.class_4312> register(String name, Integer def) {
        return GameRuleRegistry.register(name, class_1928.class_5198.field_24094, GameRuleFactory.createIntRule(def));
    }
    private static class_1928.class_4313<class_1928.class_4310> register(String name, Boolean def) {
        return GameRuleRegistry.register(name, class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(def));
    }

    public static Integer getI(class_3218 world, class_1928.class_4313<class_1928.class_4312> rule) {
        return world.method_8450().method_8356(rule);
    }
    /**
     * Delegates through player.method_51469(), so it returns the same value as the world overload
     * for that player's world.
     */
    public static Integer getI(class_3222 player, class_1928.class_4313<class_1928.class_4312> rule) { return getI(player.method_51469(), rule); }
    public static Boolean getB(class_3222 player, class_1928.class_4313<class_1928.class_4310> rule) {
        return player.method_51469().method_8450().method_8355(rule);
    }
    public static final class_1928.class_4313<class_1928.class_4312> STORM_RADIUS = register("stormRadius", 200);
    public static final class_1928.class_4313<class_1928.class_4312> STORM_FREEZING_RADIUS = register("stormFreezingRadius", 175);
    public static final class_1928.class_4313<class_1928.class_4312> STORM_HEATED_RADIUS = register("stormHeatedRadius", 300);
    public static final class_1928.class_4313<class_1928.class_4310> STORM_AMBIENT = register("stormAmbient", false);
    public static final class_1928.class_4313<class_1928.class_4312> STORM_AMBIENT_TEMPERATURE = register("stormAmbientTemperature", 1000);


    public static void regAll() {
        AlveVio.LOGGER.info("Registered custom gamerules");
    }
}
