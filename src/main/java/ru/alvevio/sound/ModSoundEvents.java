/*
 * Declares five disease-related sounds, each built from its own "kaban-central" identifier, and
 * registers them all into registry field_41172. The sound objects already exist once the class
 * initializes, but regAll is what enters them into the registry.
 */
package ru.alvevio.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import ru.alvevio.AlveVio;

public class ModSoundEvents {

    /**
     * Each ID/sound pair is built from the same identifier, so the key used at registration
     * matches the id the sound was created with. The sound fields are public and not final.
     */
    static final class_2960 DISEASE_RANDOM_SOUND_ID = class_2960.method_60655("kaban-central", "disease.random");
    public static class_3414 DISEASE_RANDOM_SOUND = class_3414.method_47908(DISEASE_RANDOM_SOUND_ID);

    static final class_2960 DISEASE_IMPACT_SOUND_ID = class_2960.method_60655("kaban-central", "disease.impact");
    public static class_3414 DISEASE_IMPACT_SOUND = class_3414.method_47908(DISEASE_IMPACT_SOUND_ID);

    static final class_2960 DISEASE_MONSTER_SOUND_ID = class_2960.method_60655("kaban-central", "disease.monster.hiss");
    public static class_3414 DISEASE_MONSTER_SOUND = class_3414.method_47908(DISEASE_MONSTER_SOUND_ID);

    static final class_2960 DISEASE_WHISPER_SOUND_ID = class_2960.method_60655("kaban-central", "disease.whisper");
    public static class_3414 DISEASE_WHISPER_SOUND = class_3414.method_47908(DISEASE_WHISPER_SOUND_ID);

    static final class_2960 DISEASE_UFO_SOUND_ID = class_2960.method_60655("kaban-central", "disease.ufo");
    public static class_3414 DISEASE_UFO_SOUND = class_3414.method_47908(DISEASE_UFO_SOUND_ID);

    /**
     * Enters all five sounds into registry field_41172, each under the identifier it was built
     * from, then logs once.
     */
    public static void regAll() {
        class_2378.method_10230(class_7923.field_41172, DISEASE_RANDOM_SOUND_ID, DISEASE_RANDOM_SOUND);
        class_2378.method_10230(class_7923.field_41172, DISEASE_IMPACT_SOUND_ID, DISEASE_IMPACT_SOUND);
        class_2378.method_10230(class_7923.field_41172, DISEASE_MONSTER_SOUND_ID, DISEASE_MONSTER_SOUND);
        class_2378.method_10230(class_7923.field_41172, DISEASE_WHISPER_SOUND_ID, DISEASE_WHISPER_SOUND);
        class_2378.method_10230(class_7923.field_41172, DISEASE_UFO_SOUND_ID, DISEASE_UFO_SOUND);
        AlveVio.LOGGER.info("Registered sound events");
    }
}
