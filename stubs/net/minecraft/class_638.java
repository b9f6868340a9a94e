// Stand-in for Minecraft's ClientWorld: the particles added this tick are kept for the frame report.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    public final List<class_2960> particles = new ArrayList<>();

    public class_638(String name) { super(true, name); }

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) { particles.add(particle.id()); }
}
