/*
 * Holds per-position teapot data: a cup count, a fluid that starts blank, an effects list and
 * brewing progress tied to a TeapotRecipe. tick() returns early when no world is set, on the side
 * where method_8608 is true, or when isHeated() finds neither of its two accepted blocks beneath.
 * setRecipe starts a brew at zero progress with the recipe's duration. finishBrew copies the
 * recipe's output fluid, if a recipe is set, and then clears all progress.
 */
package ru.alvevio.block.entity;

import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.minecraft.class_1293;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import ru.alvevio.block.ModBlockEntities;
import ru.alvevio.recipe.all.TeapotRecipe;

public class TeapotBlockEntity extends class_2586 {

    private final int cups = 0;
    private FluidVariant fluid = FluidVariant.blank();
    private List<class_1293> effects;

    private int brewTime = 0;
    /**
     * Default total of 200 holds only until setRecipe or finishBrew overwrites it.
     */
    private int brewTimeTotal = 200;
    private TeapotRecipe currentRecipe;


    public TeapotBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.TEAPOT_BLOCK_ENTITY, pos, state);
    }

    public int getCups() {
        return cups;
    }

    public FluidVariant getFluid() {
        return fluid;
    }


    public void tick() {
        if (field_11863 == null || field_11863.method_8608()) return;

        if (!isHeated()) return; // Проверка источника

        if (!fluid.isBlank()) {
        }
    }

    public void setRecipe(TeapotRecipe recipe) {
        this.currentRecipe = recipe;
        this.brewTimeTotal = recipe.getBrewTime();
        this.brewTime = 0;
    }

    private void finishBrew() {
        if (currentRecipe != null) {
            fluid = FluidVariant.of(currentRecipe.getOutputFluid());
        }

        // Reset state
        brewTime = 0;
        // finishBrew leaves the total at 0 rather than the starting 200, so setRecipe supplies the
        // duration for the next brew.
        brewTimeTotal = 0;
        currentRecipe = null;
        method_5431();
    }

    private boolean isHeated() {
        if (field_11863 == null) return false;

        class_2680 below = field_11863.method_8320(field_11867.method_10074());
        return below.method_27852(class_2246.field_17350) || below.method_27852(class_2246.field_23860);
    }


    private boolean isSuperHeated() {
        if (field_11863 == null) return false;

        class_2680 below = field_11863.method_8320(field_11867.method_10074());
        // Accepts only the second of the two blocks isHeated() accepts, so every position that
        // passes here also passes isHeated().
        return below.method_27852(class_2246.field_23860);
    }
}
