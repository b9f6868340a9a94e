// Stand-in for Fabric API's WorldRenderContext.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_9779;

public interface WorldRenderContext {
    class_9779 tickCounter();
}
