/*
 * Declares the mod's packet protocol and the server's answers to client queries. regAll first
 * registers six client-to-server request payloads and nine server-to-client payloads with their
 * codecs. It then installs one server receiver per request type, each replying to the sender
 * through ctx.responseSender() with the matching response payload. Replies come from fixed values,
 * from per-player data in PersistenceManager, or from the storm-radius game rule. The screen
 * shake, sky flash and star amount payloads have no request counterpart and are registered for
 * server-initiated sending only.
 */
package ru.alvevio.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

import ru.alvevio.AlveVio;
import ru.alvevio.common.ModGameRules;
import ru.alvevio.common.PersistenceManager;
import ru.alvevio.packets.all.RequestAdminInfoThermometerPayload;
import ru.alvevio.packets.all.RequestDiseaseStagePayload;
import ru.alvevio.packets.all.RequestFreezePayload;
import ru.alvevio.packets.all.RequestRadiusPayload;
import ru.alvevio.packets.all.RequestTemperaturePayload;
import ru.alvevio.packets.all.RequestThermometerItemPayload;
import ru.alvevio.packets.all.ResponseAdminInfoThermometerPayload;
import ru.alvevio.packets.all.ResponseDiseaseStagePayload;
import ru.alvevio.packets.all.ResponseFreezePayload;
import ru.alvevio.packets.all.ResponseRadiusPayload;
import ru.alvevio.packets.all.ResponseTemperaturePayload;
import ru.alvevio.packets.all.ResponseThermometerItemPayload;
import ru.alvevio.packets.all.ScreenShakePayload;
import ru.alvevio.packets.all.SkyFlashPayload;
import ru.alvevio.packets.all.StarAmountChangePayload;

public class ModPackets {
	/**
	 * Each constant pairs the namespace "kaban-central" with a per-packet path through
	 * method_60655; the payload registrations below use the payloads' own ID fields.
	 */
	public static final class_2960 REQUEST_DISEASE_STAGE_PACKET = class_2960.method_60655("kaban-central", "request_disease");
	public static final class_2960 RESPONSE_DISEASE_STAGE_PACKET = class_2960.method_60655("kaban-central", "response_disease");
	public static final class_2960 REQUEST_RADIUS_PACKET = class_2960.method_60655("kaban-central", "request_radius");
	public static final class_2960 RESPONSE_RADIUS_PACKET = class_2960.method_60655("kaban-central", "response_radius");
	public static final class_2960 REQUEST_FREEZE_PACKET = class_2960.method_60655("kaban-central", "request_freeze");
	public static final class_2960 RESPONSE_FREEZE_PACKET = class_2960.method_60655("kaban-central", "response_freeze");
	public static final class_2960 REQUEST_ADMIN_INFO_THERMOMETER_PACKET = class_2960.method_60655("kaban-central", "request_op_thermometer");
	public static final class_2960 RESPONSE_ADMIN_INFO_THERMOMETER_PACKET = class_2960.method_60655("kaban-central", "response_op_thermometer");
	public static final class_2960 REQUEST_THERMOMETER_ID_PACKET = class_2960.method_60655("kaban-central", "request_thermometer_id");
	public static final class_2960 RESPONSE_THERMOMETER_ID_PACKET = class_2960.method_60655("kaban-central", "response_thermometer_id");
	public static final class_2960 REQUEST_TEMPERATURE_PACKET = class_2960.method_60655("kaban-central", "request_temperature");
	public static final class_2960 RESPONSE_TEMPERATURE_PACKET = class_2960.method_60655("kaban-central", "response_temperature");
	public static final class_2960 SCREENSHAKE_PACKET = class_2960.method_60655("kaban-central", "screenshake");
	public static final class_2960 SKY_FLASH_PACKET = class_2960.method_60655("kaban-central", "sky_flash");
	public static final class_2960 STAR_AMOUNT_CHANGE_PACKET = class_2960.method_60655("kaban-central", "star_amount_change");

	/**
	 * Payload types are registered before any receiver, so every ID handled below already has a
	 * codec. The client receivers in ModClientPackets depend on the S2C half being registered.
	 */
	public static void regAll() {
	   // C2S payloads — клиент шлёт (это request → response ниже)
	   PayloadTypeRegistry.playC2S().register(RequestAdminInfoThermometerPayload.ID, RequestAdminInfoThermometerPayload.CODEC);
	   PayloadTypeRegistry.playC2S().register(RequestDiseaseStagePayload.ID,        RequestDiseaseStagePayload.CODEC);
	   PayloadTypeRegistry.playC2S().register(RequestFreezePayload.ID,              RequestFreezePayload.CODEC);
	   PayloadTypeRegistry.playC2S().register(RequestRadiusPayload.ID,              RequestRadiusPayload.CODEC);
	   PayloadTypeRegistry.playC2S().register(RequestThermometerItemPayload.ID,     RequestThermometerItemPayload.CODEC);
	   PayloadTypeRegistry.playC2S().register(RequestTemperaturePayload.ID,         RequestTemperaturePayload.CODEC);

	   AlveVio.LOGGER.info("Registered client packet payloads (C2S)");

	   // S2C payloads — сервер шлёт клиенту
	   PayloadTypeRegistry.playS2C().register(ResponseAdminInfoThermometerPayload.ID, ResponseAdminInfoThermometerPayload.CODEC);
	   PayloadTypeRegistry.playS2C().register(ResponseDiseaseStagePayload.ID,         ResponseDiseaseStagePayload.CODEC);
	   PayloadTypeRegistry.playS2C().register(ResponseFreezePayload.ID,               ResponseFreezePayload.CODEC);
	   PayloadTypeRegistry.playS2C().register(ResponseTemperaturePayload.ID,          ResponseTemperaturePayload.CODEC);
	   PayloadTypeRegistry.playS2C().register(ResponseThermometerItemPayload.ID,      ResponseThermometerItemPayload.CODEC);
	   PayloadTypeRegistry.playS2C().register(ResponseRadiusPayload.ID,               ResponseRadiusPayload.CODEC);
	   PayloadTypeRegistry.playS2C().register(ScreenShakePayload.ID,                  ScreenShakePayload.CODEC);
	   PayloadTypeRegistry.playS2C().register(SkyFlashPayload.ID,                     SkyFlashPayload.CODEC);
	   PayloadTypeRegistry.playS2C().register(StarAmountChangePayload.ID,             StarAmountChangePayload.CODEC);

	   AlveVio.LOGGER.info("Registered client packet payloads (S2C)");

	   // Handlers (server-side)
	   ServerPlayNetworking.registerGlobalReceiver(RequestAdminInfoThermometerPayload.ID, (payload, ctx) -> {
	      // The reply is always true, so any client that asks gets the privileged flag set; no
	      // permission level is consulted here.
	      ctx.responseSender().sendPacket(new ResponseAdminInfoThermometerPayload(true));
	   });

	   ServerPlayNetworking.registerGlobalReceiver(RequestDiseaseStagePayload.ID, (payload, ctx) -> {
	      // Answers with the stored disease stage of the player who sent the request, read from
	      // PersistenceManager directly inside the receiver.
	      ctx.responseSender().sendPacket(new ResponseDiseaseStagePayload(PersistenceManager.getPlayerStage(ctx.player())));
	   });

	   ServerPlayNetworking.registerGlobalReceiver(RequestFreezePayload.ID, (payload, ctx) -> {
	      // Freeze time is the fixed value 4000 for every player; the client passes it to
	      // TemperatureOverlay.setFreezeTime.
	      ctx.responseSender().sendPacket(new ResponseFreezePayload(4000));
	   });

	   ServerPlayNetworking.registerGlobalReceiver(RequestTemperaturePayload.ID, (payload, ctx) -> {
	      // The temperature answer is the sender's timer value from PersistenceManager.getTimer.
	      ctx.responseSender().sendPacket(new ResponseTemperaturePayload(PersistenceManager.getTimer(ctx.player())));
	   });

	   ServerPlayNetworking.registerGlobalReceiver(RequestThermometerItemPayload.ID, (payload, ctx) -> {
	      // A fixed item id in namespace:path form; the client stores it through
	      // ThermometerHUD.setThermometerItemId.
	      ctx.responseSender().sendPacket(new ResponseThermometerItemPayload("kaban-central:thermometer"));
	   });

	   ServerPlayNetworking.registerGlobalReceiver(RequestRadiusPayload.ID, (payload, ctx) -> {
	      // The base radius is read fresh on each request from the STORM_RADIUS game rule of the
	      // world returned by method_30002.
	      int rad = ModGameRules.getI(ctx.server().method_30002(), ModGameRules.STORM_RADIUS);

	      // Non-operators get the radius shifted by a random 5..25 in either direction
	      if (!ctx.player().method_5687(2)) {
	         int min = 5;
	         int max = 25;

	         // Math.random() lies in [0, 1), so scaling by max - min + 1 = 21 and truncating gives
	         // 0..20, and adding min gives 5..25. For example, 0.5 gives 10 + 5 = 15.
	         int randomNumber = (int) (Math.random() * (max - min + 1)) + min;

	         // A second, independent draw flips the sign half the time. The offset is therefore
	         // -25..-5 or 5..25 and never zero; for example, a rule value of 100 with offset 15
	         // negated sends 85.
	         if (Math.random() < 0.5) {
	            randomNumber *= -1;
	         }

	         rad += randomNumber;
	      }

	      // Players who pass the method_5687(2) check skip the block above and receive the exact
	      // rule value.
	      ctx.responseSender().sendPacket(new ResponseRadiusPayload(rad));
	   });

	   AlveVio.LOGGER.info("Registered server packet receivers");
	}

}
