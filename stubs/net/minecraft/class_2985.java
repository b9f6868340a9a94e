// Stand-in for Minecraft's PlayerAdvancementTracker: shows an advancement when it is made.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2985 {
    private final class_3222 owner;
    private final Map<class_2960, class_167> progress = new HashMap<>();

    public class_2985(class_3222 owner) { this.owner = owner; }

    public class_167 method_12882(class_8779 advancement) {
        return progress.computeIfAbsent(advancement.id(), id -> new class_167(advancement.criteria()));
    }

    public boolean method_12878(class_8779 advancement, String criterion) {
        class_167 p = method_12882(advancement);
        boolean wasDone = p.method_740();
        if (!p.obtain(criterion)) return false;
        // Always printed; the game announces only when the display asks, and grants rewards.
        if (!wasDone && p.method_740()) Console.show("[advancement] " + owner.name + " has made the advancement [" + advancement.id() + "]");
        return true;
    }
}
