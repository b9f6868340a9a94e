/*
 * Wires up the client side of the mod's packet traffic. It registers one receiver for each of the
 * nine server-to-client payload types that ModPackets registers. Each receiver unpacks the
 * payload's fields and passes them to a static client-side holder: screen shake, sky flash, night
 * sky, thermometer HUD, temperature overlay or disease manager. regAll should run once on the
 * client, after ModPackets.regAll has registered the S2C payload types these receivers decode.
 */
package ru.alvevio.packets;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import ru.alvevio.AlveVio;
import ru.alvevio.hud.TemperatureOverlay;
import ru.alvevio.hud.ThermometerHUD;
import ru.alvevio.packets.all.ResponseAdminInfoThermometerPayload;
import ru.alvevio.packets.all.ResponseDiseaseStagePayload;
import ru.alvevio.packets.all.ResponseFreezePayload;
import ru.alvevio.packets.all.ResponseRadiusPayload;
import ru.alvevio.packets.all.ResponseTemperaturePayload;
import ru.alvevio.packets.all.ResponseThermometerItemPayload;
import ru.alvevio.packets.all.ScreenShakePayload;
import ru.alvevio.packets.all.SkyFlashPayload;
import ru.alvevio.packets.all.StarAmountChangePayload;
import ru.alvevio.util.NightSkyHandler;
import ru.alvevio.util.ScreenShakeHandler;
import ru.alvevio.util.SkyFlashHandler;
import ru.alvevio.visual.ClientDiseaseManager;

public class ModClientPackets {
	public static void regAll() {
		ClientPlayNetworking.registerGlobalReceiver(ScreenShakePayload.ID, (payload, ctx) -> {
			// The update is queued through ctx.client().execute, so the static handler state is
			// changed by a task on the client's executor rather than inline in the network
			// callback. Every receiver below follows the same pattern.
			ctx.client().execute(() -> {
				ScreenShakeHandler.start(payload.intensity(), payload.duration(), payload.rate(), true);
			});
		});
		
		ClientPlayNetworking.registerGlobalReceiver(SkyFlashPayload.ID, (payload, ctx) -> {
			ctx.client().execute(() -> {
				SkyFlashHandler.start(payload.color(), payload.fadeIn(), payload.hold(), payload.fadeOut(), payload.onlyFadeTop());
			});
		});
		
		ClientPlayNetworking.registerGlobalReceiver(StarAmountChangePayload.ID, (payload, ctx) -> {
			ctx.client().execute(() -> {
				NightSkyHandler.start(payload.targetAmount(), payload.duration(), payload.smooth(), payload.holdAfterEnd());
			});
		});
		
		ClientPlayNetworking.registerGlobalReceiver(ResponseAdminInfoThermometerPayload.ID, (payload, ctx) -> {
			ctx.client().execute(() -> {
				// The flag is whatever the server sent in showInfo; the server handler in
				// ModPackets replies true to every request.
				ThermometerHUD.setIsOPPrivileged(payload.showInfo());
			});
		});
		
		ClientPlayNetworking.registerGlobalReceiver(ResponseDiseaseStagePayload.ID, (payload, ctx) -> {
			ctx.client().execute(() -> {
				ClientDiseaseManager.set(payload.stage());
			});
		});
		
		ClientPlayNetworking.registerGlobalReceiver(ResponseFreezePayload.ID, (payload, ctx) -> {
			ctx.client().execute(() -> {
				TemperatureOverlay.setFreezeTime(payload.freezeTime());
			});
		});
		
		ClientPlayNetworking.registerGlobalReceiver(ResponseTemperaturePayload.ID, (payload, ctx) -> {
			ctx.client().execute(() -> {
				// The value stored as temperature is the server's per-player timer from
				// PersistenceManager.getTimer.
				ThermometerHUD.setTemperature(payload.temperature());
			});
		});
		
		ClientPlayNetworking.registerGlobalReceiver(ResponseThermometerItemPayload.ID, (payload, ctx) -> {
			ctx.client().execute(() -> {
				ThermometerHUD.setThermometerItemId(payload.itemId());
			});
		});
		
		ClientPlayNetworking.registerGlobalReceiver(ResponseRadiusPayload.ID, (payload, ctx) -> {
			ctx.client().execute(() -> {
				// For non-operators this radius is shifted by a random 5 to 25 on the server, so
				// it can differ from the game rule.
				ThermometerHUD.setStormRadius(payload.radius());
			});
		});
		
		AlveVio.LOGGER.info("Registered client packet receivers");
	}
}
