// Stand-in for Fabric API's WorldRenderEvents.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<Last> LAST = new Event<>(listeners -> ctx -> listeners.forEach(l -> l.onLast(ctx)));

    public interface Last {
        void onLast(WorldRenderContext context);
    }
}
