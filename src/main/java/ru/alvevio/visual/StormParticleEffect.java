/*
 * Spawns storm particles on the client around a center taken from the world's method_43126
 * position and a radius read from ThermometerHUD. visualizeAfar places a ring of outer-effect
 * particles just outside the radius and hands each to setClockwiseVelocity, which spawns it with a
 * sideways push. visualizeInner scatters inner-effect particles near a given position and drifts
 * them toward the center. They move faster the farther that position lies beyond the radius.
 */
package ru.alvevio.visual;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_638;

import ru.alvevio.hud.ThermometerHUD;

@Environment(EnvType.CLIENT)
public class StormParticleEffect {

    static class_2394 innerEffect = class_2398.field_28013;
    static class_2394 outerEffect = class_2398.field_11204;

    public static void visualizeAfar(class_638 world, class_243 pos) {
        class_243 center = world.method_43126().method_46558();
        double rad = ThermometerHUD.getStormRadius();
        // All 25 particles of one call share a single random height within 2 of pos.
        double height = pos.field_1351+(Math.random()*4-2);
        for (int i = 0; i < 25; i++) {
            double angle = Math.random() * 2 * Math.PI;
            // Each particle spawns 5 to 10 units beyond the storm radius.
            double spawnRad = rad + 5 + Math.random() * 5;

            double offX = spawnRad * Math.cos(angle);
            double offZ = spawnRad * Math.sin(angle);

            double spawnX = center.field_1352 + offX;
            double spawnZ = center.field_1350 + offZ;

            setClockwiseVelocity(new class_243(spawnX, height, spawnZ), center, world);
        }
    }

    private static void setClockwiseVelocity(class_243 pos, class_243 center, class_638 world) {
        // (dz, -dx) is the radial offset turned 90 degrees; e.g. a point 10 east of center gives
        // (0, -10), normalized to (0, -1), so the velocity's z part is -0.2.
        double tangentX = pos.field_1350 - center.field_1350;
        double tangentZ = -(pos.field_1352 - center.field_1352);

        double len = Math.sqrt(tangentX * tangentX + tangentZ * tangentZ);
        // A point exactly at the center has no direction, and the zero vector is then used as is.
        if (len > 0) {
            tangentX /= len;
            tangentZ /= len;
        }

        world.method_8406(outerEffect, pos.field_1352, pos.field_1351+(Math.random()*8), pos.field_1350, tangentX * 0.2, 0, tangentZ * 0.2);
    }

    public static void visualizeInner(class_638 world, class_2338 pos) {
        //Storm Dust Particles
        double distance = 8;
        for (int i = 0; i < 10; i++) {
            double particleX = Math.random()*distance;
            double particleY = Math.random()*distance;
            double particleZ = Math.random()*distance;

            if (Math.random() > 0.5) particleX = -particleX;
            if (Math.random() > 0.5) particleY = -particleY;
            if (Math.random() > 0.5) particleZ = -particleZ;

            particleX += pos.method_10263();
            particleY += pos.method_10264();
            particleZ += pos.method_10260();

            double dirX = world.method_43126().method_10263() - particleX;
            double dirY = Math.random() / 4;
            double dirZ = world.method_43126().method_10260() - particleZ;

            if (Math.random() > 0.5) {
                dirY = -dirY;
            }

            // The length includes dirY but only x and z are divided, so dirY keeps its random
            // value of up to 0.25 either way.
            double len = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
            if (len > 0) {
                dirX /= len;
                dirZ /= len;
            }

            dirX *= 0.2;
            dirZ *= 0.2;

            double rad = ThermometerHUD.getStormRadius();
            // Adds 0.01 for each unit by which the distance from pos to the center's x and z
            // exceeds the radius; e.g. a distance of 350 with radius 200 gives 1.5.
            double distAmplifier = (pos.method_46558().method_1022(new class_243(world.method_43126().method_10263(), pos.method_10264(), world.method_43126().method_10260()))-rad)*0.01;

            // Clamped to at least 1, so particles at or inside about 100 units beyond the radius
            // move at base speed.
            distAmplifier = Math.max(distAmplifier, 1);
            world.method_8406(innerEffect, particleX, particleY, particleZ, dirX*distAmplifier, dirY, dirZ*distAmplifier);
        }
    }
}
