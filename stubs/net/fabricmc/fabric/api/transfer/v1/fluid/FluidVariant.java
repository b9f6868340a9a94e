// Stand-in for Fabric API's FluidVariant.
package net.fabricmc.fabric.api.transfer.v1.fluid;

import net.minecraft.class_3611;

public final class FluidVariant {
    private final class_3611 fluid;

    private FluidVariant(class_3611 fluid) { this.fluid = fluid; }

    public static FluidVariant blank() { return new FluidVariant(class_3611.EMPTY); }
    /**
     * Each call gives a new object and no equals is defined, so two variants of one fluid are not
     * equal here, whereas Fabric's variants compare equal by fluid and data.
     */
    public static FluidVariant of(class_3611 fluid) { return new FluidVariant(fluid); }
    public boolean isBlank() { return fluid == class_3611.EMPTY; }
    public class_3611 getFluid() { return fluid; }

    @Override
    public String toString() { return "FluidVariant{" + fluid + "}"; }
}
