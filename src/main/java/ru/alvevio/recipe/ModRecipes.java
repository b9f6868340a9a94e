/*
 * Holds the teapot recipe serializer and recipe type and registers both under the "kaban-central"
 * namespace while the class initializes.
 */
package ru.alvevio.recipe;

import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

import ru.alvevio.AlveVio;
import ru.alvevio.recipe.all.TeapotRecipe;

public class ModRecipes {
    /**
     * Registered under "kaban-central:teapot" when the class initializes; it hands out the single
     * shared TeapotRecipeSerializer instance.
     */
    public static final class_1865<TeapotRecipe> TEAPOT_SERIALIZER = class_1865.method_17724("kaban-central:teapot",
            TeapotRecipe.TeapotRecipeSerializer.INSTANCE);

    public static final class_3956<TeapotRecipe> TEAPOT_RECIPE = register("teapot");

    /**
     * Only logs, but calling this static method forces the class to initialize, which runs both
     * static registrations above.
     */
    public static void regAll() {
        AlveVio.LOGGER.info("Registered recipes and serializers");
    }

    /**
     * Registers, in registry field_41188 under "kaban-central:<id>", a new anonymous type object
     * whose toString gives back the bare id, for example "teapot".
     */
    static <T extends class_1860<?>> class_3956<T> register(String id) {
        return class_2378.method_10230(class_7923.field_41188, class_2960.method_60655("kaban-central", id), new class_3956<T>() {
            public String toString() {
                return id;
            }
        });
    }
}
