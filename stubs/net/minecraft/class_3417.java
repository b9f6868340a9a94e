// Stand-in for Minecraft's SoundEvents: the vanilla sounds that src/ names, with their ids.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14573 = register("block.grass.step");
    public static final class_6880<class_3414> field_14624 = class_7923.field_41172.entryOf(register("block.note_block.bass"));
    public static final class_3414 field_14627 = register("entity.experience_orb.pickup");
    public static final class_3414 field_14677 = register("block.sand.step");
    public static final class_3414 field_14680 = register("entity.husk.ambient");
    public static final class_3414 field_14726 = register("entity.player.breath");
    public static final class_3414 field_14779 = register("item.bottle.fill");
    public static final class_3414 field_14826 = register("item.bottle.empty");
    public static final class_3414 field_14833 = register("block.anvil.land");
    public static final class_3414 field_14834 = register("item.bucket.empty");
    public static final class_3414 field_14924 = register("block.metal.step");
    public static final class_3414 field_15009 = register("entity.bat.ambient");
    public static final class_3414 field_15041 = register("entity.stray.ambient");
    public static final class_3414 field_15053 = register("block.wood.step");
    public static final class_3414 field_15056 = register("entity.zombie_villager.ambient");
    public static final class_3414 field_15057 = register("entity.creeper.primed");
    public static final class_3414 field_15117 = register("entity.wolf.howl");
    public static final class_3414 field_15126 = register("item.bucket.fill");
    public static final class_3414 field_15174 = register("entity.zombie.ambient");
    public static final class_3414 field_15200 = register("entity.skeleton.ambient");
    public static final class_3414 field_17742 = register("block.lantern.hit");
    public static final class_3414 field_17744 = register("block.lantern.step");

    /**
     * Only the sounds listed here get registered, far fewer than the game's.
     */
    private static class_3414 register(String id) {
        class_2960 key = class_2960.method_60655("minecraft", id);
        return class_2378.method_10230(class_7923.field_41172, key, class_3414.method_47908(key));
    }
}
