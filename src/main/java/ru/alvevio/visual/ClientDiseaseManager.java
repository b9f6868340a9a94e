/*
 * Plays client-side disease effects, where a stage number sets how many update calls pass between
 * hallucinations and which range of sounds they draw from. initialize sends a request payload, and
 * set applies a stage along with its timing. update counts calls and fires a random sound, adding
 * a chance of screen shake from stage 3 and random player calls from stage 5. reset returns to a
 * stageless state whose next set is silent. All state is static and shared by these methods.
 */
package ru.alvevio.visual;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import ru.alvevio.AlveVio;
import ru.alvevio.packets.all.RequestDiseaseStagePayload;
import ru.alvevio.sound.ModSoundEvents;
import ru.alvevio.util.ScreenShakeHandler;

@Environment(EnvType.CLIENT)
public class ClientDiseaseManager {

    private static int stage = 0;
    /**
     * Calls between hallucinations; the starting value equals stage 1's.
     */
    private static int nextHallucination = 6000*24;
    private static int hallucinationTicks = 0;

    /**
     * The sound roll in update draws from minHalVal up to but excluding maxHalVal, so maxHalVal
     * must stay above minHalVal or nextInt throws.
     */
    private static int maxHalVal = 3;
    private static int minHalVal = 0;
    private static boolean testedOnJoin = false;

    private static final Random rand = new Random();

    public static void set(int newStage) {
        stage = newStage;
        // The first call after joining or reset logs nothing and plays no sound; it sets this flag.
        // Every call sets the stage's timing and sound range below.
        if(testedOnJoin) {
            AlveVio.LOGGER.info("Your stage is {} ({})", newStage, newStage == 0 ? "none" : newStage > 0 ? "diseased" : "banished");
            class_310.method_1551().method_1483().method_4873(
                    class_1109.method_4758(ModSoundEvents.DISEASE_IMPACT_SOUND, 1.0f));
        } else testedOnJoin = true;
        // Stages outside 1 to 6, including 0 and negative ones, keep the previous timing and sound
        // range.
        switch(stage){
            case 1:{
                nextHallucination = 6000*24;
                maxHalVal = 3;
                minHalVal = 0;
                break;
            }
            case 2:{
                nextHallucination = 6000*12;
                maxHalVal = 7;
                minHalVal = 0;
                break;
            }
            case 3:{
                nextHallucination = 6000*8;
                maxHalVal = 14;
                minHalVal = 0;
                break;
            }
            case 4:{
                nextHallucination = 6000*6;
                maxHalVal = 16;
                minHalVal = 6;
                break;
            }
            case 5:{
                nextHallucination = 6000*4;
                maxHalVal = 17;
                minHalVal = 6;
                break;
            }
            case 6:{
                // Stage 6 fires every 600 calls instead of a multiple of 6000, rolling over the
                // full range 0 to 16.
                nextHallucination = 100*6;
                maxHalVal = 17;
                minHalVal = 0;
                break;
            }
        }
    }

    public static void reset(){
        testedOnJoin = false;
        stage = 0;
        hallucinationTicks = 0;
        // The sound range is not reset here, so it keeps the last stage's values until the next
        // set.
        nextHallucination = 6000*24;
    }

    public static boolean isLifeless() { return stage == 4 || stage == 5 || stage == 6; }

    public static void initialize() {
        ClientPlayNetworking.send(new RequestDiseaseStagePayload());
        AlveVio.LOGGER.info("Initialized Client Disease Handler");
    }

    public static void update(){
        // Any nonzero stage, negative ones included, counts toward hallucinations.
        if(stage != 0){ //SOUND HALLUCINATIONS HANDLING
            hallucinationTicks++;
            if(hallucinationTicks >= nextHallucination) {
                // The counter restarts before the roll, so the next hallucination is again a full
                // interval away.
                hallucinationTicks = 0;
                // Example: stage 4 gives nextInt(10)+6, so 6 to 15; stage 1 gives 0 to 2, so only
                // the first three sounds can play.
                int randHal = rand.nextInt(maxHalVal-minHalVal)+ minHalVal;
                switch(randHal){
                    default:
                        break;
                    case 0:
                        playSound(ModSoundEvents.DISEASE_RANDOM_SOUND);
                        break;
                    case 1:
                        playSound(class_3417.field_14726);
                        break;
                    case 2:
                        playSound(class_3417.field_15117);
                        break;
                    case 3:
                        playSound(class_3417.field_14573);
                        break;
                    case 4:
                        playSound(class_3417.field_15053);
                        break;
                    case 5:
                        playSound(class_3417.field_14924);
                        break;
                    case 6:
                        playSound(class_3417.field_14677);
                        break;
                    case 7:
                        playSound(class_3417.field_15174);
                        break;
                    case 8:
                        playSound(class_3417.field_15056);
                        break;
                    case 9:
                        playSound(class_3417.field_15200);
                        break;
                    case 10:
                        playSound(class_3417.field_15057);
                        break;
                    case 11:
                        playSound(class_3417.field_15041);
                        break;
                    case 12:
                        playSound(class_3417.field_14680);
                        break;
                    case 13:
                        playSound(class_3417.field_15009);
                        break;
                    case 14:
                        playSound(ModSoundEvents.DISEASE_MONSTER_SOUND);
                        break;
                    case 15:
                        playSound(ModSoundEvents.DISEASE_WHISPER_SOUND);
                        break;
                    case 16:
                        playSound(ModSoundEvents.DISEASE_UFO_SOUND);
                        break;
                }
                // Stages below 3 stop after the sound; higher stages go on to a coin flip for
                // screen shake.
                if(stage < 3) return;
                randHal = rand.nextInt(2);
                switch(randHal){
                    default: break;
                    case 1:
                        ScreenShakeHandler.start(0.5, 10, -1, false);
                        break;
                }
                // From stage 5 on, a roll of 0 to 3 picks one of three player calls, and a roll of
                // 0 does nothing.
                if(stage < 5) return;
                randHal = rand.nextInt(4);
                switch(randHal){
                    default: break;
                    case 1: {
                        class_310.method_1551().field_1724.method_7290(false);
                        break;
                    }
                    case 2:
                        // Passes the result of method_6032, moved up or down by 1 at random.
                        class_310.method_1551().field_1724.method_3138(class_310.method_1551().field_1724.method_6032()+(rand.nextBoolean()?1:-1));
                        break;
                    case 3:
                        class_310.method_1551().field_1724.method_5855(0);
                        break;
                }
            }
        }
    }
    /**
     * Plays the given event through the same call chain that set uses for the impact sound.
     */
    private static void playSound(class_3414 event){
        class_310.method_1551().method_1483().method_4873(
                class_1109.method_4758(event, 1.0f));
    }
}
