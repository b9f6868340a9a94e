// Stand-in for Minecraft's ClientPlayerEntity: the client's copy of the player, kept in step with the server's.
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_3222 server;

    public class_746(class_638 world, class_3222 server) {
        super(world, server.method_5667(), server.name, server.permissionLevel);
        this.server = server;
    }

    public class_3222 serverPlayer() { return server; }

    /** What the server sends the client each tick. */
    public void sync(class_638 world) {
        this.world = world;
        pos = server.method_19538();
        mainHand = server.method_6047();
        offHand = server.method_6079();
        permissionLevel = server.permissionLevel;
    }

    public void method_3138(float health) { this.health = health; }

    public boolean method_7290(boolean entireStack) {
        class_1799 stack = server.method_6047();
        if (stack.isEmpty()) return false;
        server.method_5770().drop(server.method_24515(), new class_1799(stack.method_7909(), entireStack ? stack.getCount() : 1));
        stack.decrement(entireStack ? stack.getCount() : 1);
        return true;
    }
}
