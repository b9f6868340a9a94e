/*
 * Defines a teapot recipe that matches one input stack against a single ingredient and yields a
 * fluid, a brew time and a flag for passing on effects, not an item. Its nested serializer gives
 * two codecs: a map codec with defaults for data files and a stream codec that writes all four
 * fields. Both codecs rebuild recipes through the constructors, and the recipe points back to
 * ModRecipes for its serializer and type.
 */
package ru.alvevio.recipe.all;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_3611;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9696;

import ru.alvevio.recipe.ModRecipes;

/**
 * The recipe input type holds one stack, and matching reads only slot 0.
 */
public class TeapotRecipe implements class_1860<class_9696> {
    final class_1856 input;
    final class_3611 outFluid;
    final int brewTime;
    final boolean transferEffects;

    public TeapotRecipe(class_1856 input, class_3611 outFluid, int brewTime, boolean transferEffects) {
        this.input = input;
        this.outFluid = outFluid;
        this.brewTime = brewTime;
        this.transferEffects = transferEffects;
    }

    /**
     * Leaves transferEffects false when it is not given.
     */
    public TeapotRecipe(class_1856 input, class_3611 outFluid, int brewTime) {
        this(input, outFluid, brewTime, false);
    }

    public class_1856 getInput() {
        return this.input;
    }

    public class_3611 getOutputFluid() {
        return this.outFluid;
    }

    public int getBrewTime() {
        return this.brewTime;
    }

    public boolean transfersEffects() {
        return this.transferEffects;
    }

    @Override
    public boolean method_8115(class_9696 singleStackRecipeInput, class_1937 world) {
        return this.input.method_8093(singleStackRecipeInput.method_59984(0));
    }

    @Override
    public class_1799 method_8116(class_9696 singleStackRecipeInput, class_7225.class_7874 wrapperLookup) {
        return class_1799.field_8037;
    }

    /**
     * Accepts any width and height, so grid size never stops a match.
     */
    public boolean method_8113(int width, int height) {
        return true;
    }

    public class_1799 method_8110(class_7225.class_7874 wrapperLookup) {
        return class_1799.field_8037;
    }

    public class_1865<?> method_8119() {
        return ModRecipes.TEAPOT_SERIALIZER;
    }

    public class_3956<?> method_17716() {
        return ModRecipes.TEAPOT_RECIPE;
    }

    public static class TeapotRecipeSerializer implements class_1865<TeapotRecipe> {
        public static final TeapotRecipe.TeapotRecipeSerializer INSTANCE = new TeapotRecipe.TeapotRecipeSerializer();
        /**
         * In JSON, "ingredients" is a list but only element 0 is kept, and an empty list makes
         * get(0) throw. On encode, the single input is written as a one-element list. For example,
         * {"ingredients":[A,B],"output_fluid":F} decodes to input A, brewTime 200 and
         * transferEffects false. "output_fluid" is resolved through a codec of registry
         * field_41173.
         */
        private static final MapCodec<TeapotRecipe> CODEC = RecordCodecBuilder.mapCodec((instance) ->
                instance.group(
                                class_1856.field_46095.listOf().fieldOf("ingredients")
                                        .forGetter(recipe -> List.of(recipe.getInput())),
                                class_7923.field_41173.method_39673().fieldOf("output_fluid")
                                        .forGetter(TeapotRecipe::getOutputFluid),
                                Codec.INT.optionalFieldOf("brew_time", 200)
                                        .forGetter(TeapotRecipe::getBrewTime),
                                Codec.BOOL.optionalFieldOf("transfer_effects", false)
                                        .forGetter(TeapotRecipe::transfersEffects)
                        )
                        .apply(instance, (ingredients, fluid, brewTime, transferEffects) ->
                                new TeapotRecipe(ingredients.get(0), fluid, brewTime, transferEffects))
        );
        /**
         * Writes input, fluid, brew time and flag in this fixed order, and decoding feeds them to
         * the four-argument constructor in the same order. Unlike the JSON codec it has no
         * defaults, so all four fields are always sent.
         */
        private static final class_9139<class_9129, TeapotRecipe> PACKET_CODEC = class_9139.method_56905(
                class_1856.field_48355, TeapotRecipe::getInput,
                class_9135.method_56365(class_7923.field_41173.method_30517()), TeapotRecipe::getOutputFluid,
                class_9135.field_48550, TeapotRecipe::getBrewTime,
                class_9135.field_48547, TeapotRecipe::transfersEffects,
                TeapotRecipe::new
        );

        /**
         * Hands out the map codec used for data-file recipes.
         */
        public MapCodec<TeapotRecipe> method_53736() {
            return CODEC;
        }

        /**
         * Hands out the stream codec used over the network.
         */
        public class_9139<class_9129, TeapotRecipe> method_56104() {
            return PACKET_CODEC;
        }
    }
}
