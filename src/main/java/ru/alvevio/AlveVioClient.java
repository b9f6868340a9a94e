/*
 * Client-side setup that wires render, HUD, tick and connection callbacks. Three static fields
 * pace the network requests: the thermometer item id is asked for once, the temperature every 26
 * HUD frames and the storm radius every 1201 client ticks. ThermometerHUD getters then supply the
 * values read back here. Each tick also picks storm particle effects from the player's horizontal
 * distance to a center taken from the client world. ClientDiseaseManager is initialized on join
 * and reset on disconnect.
 */
package ru.alvevio;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1792;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_7134;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import ru.alvevio.hud.TemperatureOverlay;
import ru.alvevio.hud.ThermometerHUD;
import ru.alvevio.packets.ModClientPackets;
import ru.alvevio.packets.all.RequestRadiusPayload;
import ru.alvevio.packets.all.RequestTemperaturePayload;
import ru.alvevio.packets.all.RequestThermometerItemPayload;
import ru.alvevio.util.NightSkyHandler;
import ru.alvevio.util.ScreenShakeHandler;
import ru.alvevio.util.SkyFlashHandler;
import ru.alvevio.visual.ClientDiseaseManager;
import ru.alvevio.visual.StormParticleEffect;

@Environment(EnvType.CLIENT)
public class AlveVioClient implements ClientModInitializer {
	/**
	 * Ticks left until the next radius request. It starts at 0, so the first tick with a player
	 * sends one.
	 */
	private static int lastRadiusRequest = 0;
	/**
	 * Counts HUD frames, not ticks, so the temperature request rate follows the frame rate.
	 */
	private static int lastTemperatureRequest = 0;
	private static boolean requestedThermometerItem = false;

	@Override
	public void onInitializeClient() {
		WorldRenderEvents.LAST.register(ctx -> {
			class_746 player = class_310.method_1551().field_1724;

			if (player != null) {
				// lerp(0.2, cur, cur + offset) equals cur + 0.2 × offset, so each frame turns the
				// view by a fifth of the shake offset; an offset of 5 moves pitch or yaw by 1
				// degree.
				if (ScreenShakeHandler.isActive()) {
					float delta = ctx.tickCounter().method_60637(true);
					double curPitch = player.method_5695(delta);
					double curYaw = player.method_5705(delta);
					double newPitch = curPitch + ScreenShakeHandler.getOffset();
					double newYaw = curYaw + ScreenShakeHandler.getOffset();
					player.method_36457((float) class_3532.method_16436(0.2, curPitch, newPitch));
					player.method_36456((float) class_3532.method_16436(0.2, curYaw, newYaw));
				}
			}
		});
		HudRenderCallback.EVENT.register((ctx, tickDelta) -> {
			class_746 player = class_310.method_1551().field_1724;

			if (player == null) {
				return;
			}
			if (!requestedThermometerItem) {
				ClientPlayNetworking.send(new RequestThermometerItemPayload());
				requestedThermometerItem = true;
			}
			// After a send the counter is set to 25 and then counts down to 0 before the next
			// send, so requests go out every 26 frames.
			if (lastTemperatureRequest <= 0) {
				ClientPlayNetworking.send(new RequestTemperaturePayload());
				lastTemperatureRequest = 25;
			}
			else {
				--lastTemperatureRequest;
			}
			TemperatureOverlay.draw(ctx, ctx.method_51421(), ctx.method_51443(), ThermometerHUD.getTemperature());
			// The thermometer HUD is drawn only while either hand holds the item whose id the
			// server sent back.
			class_1792 thermometerItem = class_7923.field_41178.method_10223(ThermometerHUD.getThermometerItemId());
			if (player.method_6047().method_31574(thermometerItem) || player.method_6079().method_31574(thermometerItem)) {
				ThermometerHUD.draw(ctx, player);
			}
		});
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (client.field_1724 == null) {
				return;
			}
			// Reset to 1200 after each send, so a request goes out every 1201 ticks, about a
			// minute at 20 ticks per second.
			if (lastRadiusRequest <= 0) {
				ClientPlayNetworking.send(new RequestRadiusPayload());
				lastRadiusRequest = 1200;
			}
			else {
				--lastRadiusRequest;
			}
			// Storm visuals are skipped in the two dimension types compared here.
			if (!client.field_1724.method_5770().method_40134().method_40225(class_7134.field_37667) && !client.field_1724.method_5770().method_40134().method_40225(class_7134.field_37668)) {
				class_243 center = client.field_1687.method_43126().method_46558();
				class_243 pos = client.field_1724.method_24515().method_46558();
				double rad = ThermometerHUD.getStormRadius();
				double dx = pos.field_1352 - center.field_1352;
				double dz = pos.field_1350 - center.field_1350;
				// Only x and z count; height is ignored.
				double distSq = dx * dx + dz * dz;
				// Both tests work on squared distances. With rad 10 (rad² = 100), distSq 95 shows
				// only the distant effect, 97 shows both, and 150 shows only the inner one. The
				// band between rad² − 4 and rad² gets narrower in real distance as the radius
				// grows.
				if (distSq <= rad * rad) {
					StormParticleEffect.visualizeAfar(client.field_1687, pos);
				}
				if (distSq > rad * rad - 4.0) {
					StormParticleEffect.visualizeInner(client.field_1687, client.field_1724.method_24515());
				}
			}
			ScreenShakeHandler.update();
			ClientDiseaseManager.update();
			SkyFlashHandler.update();
			NightSkyHandler.update();
		});
		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> ClientDiseaseManager.initialize());
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientDiseaseManager.reset());
		AlveVio.LOGGER.info("Registered client callbacks");
		ModClientPackets.regAll();
		AlveVio.LOGGER.info("Client initialized");
	}
}
