/*
 * Starting the meteorite impact sequence only writes a log line; nothing else runs.
 */
package ru.alvevio.visual;

import ru.alvevio.AlveVio;

public class ModScriptedEventManager {

    public static void executeMeteoriteImpact(){
        AlveVio.LOGGER.info("ScriptedEventManager: Started sequence \"MeteoriteImpact\"");
    }
}
