// Stand-in for Fabric API's FabricItemGroupEntries: a tab's items in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1935;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    public final List<class_1792> items = new ArrayList<>();

    @Override
    public void method_45421(class_1935 item) { items.add(item.method_8389()); }

    /** Puts the new items after the anchor, or at the end when the tab does not hold it. */
    public void addAfter(class_1935 afterLast, class_1935... newEntries) {
        int at = items.lastIndexOf(afterLast.method_8389());
        at = at < 0 ? items.size() : at + 1;
        for (class_1935 entry : newEntries) items.add(at++, entry.method_8389());
    }
}
