/*
 * Server-side setup: it starts PersistenceManager, hooks the respawn and sleep events, runs each
 * registry class's regAll in a fixed order, and registers commands whenever a dispatcher is built.
 * The two event lambdas read and write PersistenceManager data keyed by world and player UUID, so
 * PersistenceManager.initialize is called first, before any callback is registered. Command
 * argument types are registered before the command callback is added, so the commands can use
 * them.
 */
package ru.alvevio;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.alvevio.advancement.ModAdvancements;
import ru.alvevio.block.ModBlockEntities;
import ru.alvevio.block.ModBlocks;
import ru.alvevio.common.ModDimensions;
import ru.alvevio.common.ModGameRules;
import ru.alvevio.common.ModStats;
import ru.alvevio.common.ModTags;
import ru.alvevio.common.PersistenceManager;
import ru.alvevio.common.ServerCommandHandler;
import ru.alvevio.item.ModItems;
import ru.alvevio.packets.ModPackets;
import ru.alvevio.recipe.ModRecipes;
import ru.alvevio.sound.ModSoundEvents;

public class AlveVio implements ModInitializer {
	public static final String MOD_ID = "kaban-central";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		PersistenceManager.initialize();
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
			// The delta is -(timer + 100), so adding it to the current timer always lands on -100
			// whatever the prior value was, e.g. 340 + (-440) = -100.
			PersistenceManager.addTimer(newPlayer.method_51469(), newPlayer.method_5667(), -(PersistenceManager.getTimer(newPlayer.method_51469(), newPlayer.method_5667()) + 100));
		});
		EntitySleepEvents.ALLOW_SLEEPING.register((player, pos) -> {
			// Players whose stored stage is above 0 are refused sleep and shown a translatable
			// overlay message. Returning null leaves the decision to other listeners and the
			// default rules.
			if (PersistenceManager.getPlayerStage(player.method_5682().method_3760().method_14602(player.method_5667())) > 0) {
				player.method_7353(class_2561.method_43471("gui.kaban-central.disease.not-tired"), true);
				return class_1657.class_1658.field_7531;
			}
			return null;
		});
		LOGGER.info("Registered server callbacks");
		ModGameRules.regAll();
		ModAdvancements.regAll();
		ModRecipes.regAll();
		ModBlocks.regAll();
		ModBlockEntities.regAll();
		ModItems.regAll();
		ModTags.regAll();
		ModPackets.regAll();
		ModSoundEvents.regAll();
		ModStats.regAll();
		ModDimensions.regAll();
		ServerCommandHandler.regArgTypes();
		CommandRegistrationCallback.EVENT.register((dispatcher, access, env) -> ServerCommandHandler.regAll(dispatcher));
		LOGGER.info("Server initialized");
	}
}
