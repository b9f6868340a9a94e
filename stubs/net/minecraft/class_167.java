// Stand-in for Minecraft's AdvancementProgress: done when every criterion is obtained.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_167 {
    private final Set<String> criteria, obtained = new LinkedHashSet<>();

    public class_167(Set<String> criteria) { this.criteria = criteria; }

    /**
     * Needs every criterion, while the game checks requirement groups, each met by any one of its
     * criteria.
     */
    public boolean method_740() { return !criteria.isEmpty() && obtained.containsAll(criteria); }

    public Iterable<String> method_731() {
        Set<String> left = new LinkedHashSet<>(criteria);
        left.removeAll(obtained);
        return left;
    }

    boolean obtain(String criterion) { return criteria.contains(criterion) && obtained.add(criterion); }
}
