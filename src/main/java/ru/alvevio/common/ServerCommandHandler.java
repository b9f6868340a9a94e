/*
 * Builds the /kaban command tree on a Brigadier dispatcher and turns each command into one of
 * three things: a packet sent with ServerPlayNetworking, a change to per-player data in
 * PersistenceManager, or a read or write of the storm game rules. regArgTypes registers the
 * grow_rate argument type that the screenshake rate argument is declared with, and regAll then
 * registers the tree itself. Times typed in seconds are turned into ticks by multiplying by 20 and
 * truncating. Every handler except the two purge steps clears the shared purgingCache flag, so the
 * purge only goes through when no other /kaban handler runs between its two steps.
 */
package ru.alvevio.common;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;

import net.fabricmc.fabric.api.command.v2.ArgumentTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2319;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.joml.Vector3f;

import ru.alvevio.AlveVio;
import ru.alvevio.common.args.GrowRateArgumentType;
import ru.alvevio.packets.all.ResponseDiseaseStagePayload;
import ru.alvevio.packets.all.ScreenShakePayload;
import ru.alvevio.packets.all.SkyFlashPayload;
import ru.alvevio.packets.all.StarAmountChangePayload;
import ru.alvevio.packets.all.types.GrowRate;

/**
 * All members are static, and the class is used through regArgTypes and regAll without an
 * instance.
 */
public class ServerCommandHandler {
	// Armed by /kaban purgeCache; any other subcommand disarms it, and "confirm" only works while armed
	private static boolean purgingCache = false;

	/**
	 * Sends the same screen-shake payload to each player in the resolved target collection.
	 * Intensity is passed through unchanged, while duration in seconds becomes ticks: 1.5 gives
	 * 30, and 0.04 gives (int)0.8 = 0.
	 */
	private static void sendScreenShakePacket(CommandContext<class_2168> ctx, final Collection<class_3222> targets, GrowRate rate) {
		purgingCache = false;
		double intensity = DoubleArgumentType.getDouble(ctx, "intensity");
		float dur = FloatArgumentType.getFloat(ctx, "duration");

		// An empty target set, a null rate, an intensity of zero or less, or a duration of zero or
		// less makes this return without sending anything, and the calling handler still returns
		// 1.
		if (targets == null || targets.isEmpty() || rate == null || intensity <= 0d || dur <= 0f) return;
		// The payload carries the rate as an int: GROW gives 1, FADE gives -1, and any other
		// constant, such as the NONE passed when no rate is typed, leaves 0.
		int realRate = 0;
		switch (rate) {
			case GROW -> realRate = 1;
			case FADE -> realRate = -1;
		}
		ScreenShakePayload payload = new ScreenShakePayload(intensity, (int)(dur * 20f), realRate);
		for (class_3222 target : targets) {
			ServerPlayNetworking.send(target, payload);
		}
	}

	/**
	 * Sends a sky flash to every player in the list reached from the source's server rather than
	 * to a chosen target. The three timings arrive in seconds from the handlers, which fill
	 * omitted ones with 1, 1 and 0.5.
	 */
	private static void sendSkyFlashPacket(CommandContext<class_2168> ctx, float fadeIn, float hold, float fadeOut, boolean onlyFadeTop) {
		purgingCache = false;
		// Each colour channel is capped at 1 with Math.min but has no lower bound, so 1.7 becomes
		// 1, while a negative value reaches the payload unchanged.
		Vector3f color = new Vector3f(Math.min(1f, FloatArgumentType.getFloat(ctx, "colorR")),
				Math.min(1f, FloatArgumentType.getFloat(ctx, "colorG")),
				Math.min(1f, FloatArgumentType.getFloat(ctx, "colorB")));

		// With the defaults the flash spends 20 ticks fading in, 20 ticks held and 10 ticks fading
		// out, and a timing such as 0.02 seconds truncates to 0 ticks.
		SkyFlashPayload payload = new SkyFlashPayload(color, (int)(fadeIn * 20f), (int)(hold * 20f), (int)(fadeOut * 20f), onlyFadeTop);
		for (class_3222 target : ctx.getSource().method_9211().method_3760().method_14571()) {
			ServerPlayNetworking.send(target, payload);
		}
	}

	/**
	 * Broadcasts a star-count change to the same player list the sky flash uses, after checking
	 * the typed count and duration.
	 */
	private static void sendStarAmountChangePacket(CommandContext<class_2168> ctx, boolean smooth, boolean holdAfterEnd) {
		purgingCache = false;
		int targetAmount = IntegerArgumentType.getInteger(ctx, "targetAmount");
		float dur = FloatArgumentType.getFloat(ctx, "duration");

		// The targetAmount argument has no minimum in the tree, so a negative count parses and is
		// then dropped here without a message, as is a duration of zero or less.
		if (targetAmount < 0 || dur <= 0f) return;
		// A duration of 2.5 seconds becomes 50 ticks, and the smooth and holdAfterEnd flags pass
		// through as chosen by the handler.
		StarAmountChangePayload payload = new StarAmountChangePayload(targetAmount, (int)(dur * 20f), smooth, holdAfterEnd);
		for (class_3222 target : ctx.getSource().method_9211().method_3760().method_14571()) {
			ServerPlayNetworking.send(target, payload);
		}
	}

	/**
	 * Pairs the id kaban-central:grow_rate with GrowRateArgumentType and a serializer built from
	 * its growRate factory; the screenshake rate argument in regAll is of this type.
	 */
	public static void regArgTypes() {
		ArgumentTypeRegistry.registerArgumentType(class_2960.method_60655("kaban-central", "grow_rate"), GrowRateArgumentType.class,
				class_2319.method_41999(GrowRateArgumentType::growRate));

		AlveVio.LOGGER.info("Registered custom command argument types");
	}
    /**
     * Registers the whole tree in one dispatcher.register call. Nodes passed to then become
     * children of the builder they are called on, so each optional argument below can only be
     * typed after the one before it.
     */
    public static void regAll(CommandDispatcher<class_2168> dispatcher) {
        // The requires predicate set on the root applies to the root's own executes and gates
        // every subcommand below it; the storm node repeats the same check on itself.
        dispatcher.register(class_2170.method_9247("kaban")
                .executes(ctx -> {
					// Bare /kaban only prints a fixed message, but it still disarms a pending
					// purge.
					purgingCache = false;
                    ctx.getSource().method_45068(class_2561.method_43470("Woah there, buddy!"));
                    return 1;
                })
		.requires(src -> src.method_9259(2))
				.then(class_2170.method_9247("disease")
						.then(class_2170.method_9247("set")
								.then(class_2170.method_9244("value", IntegerArgumentType.integer(0))
										.executes(ctx -> {
											purgingCache = false;
											int stage = IntegerArgumentType.getInteger(ctx, "value");
											if (stage > -1) {
												// The stage is stored for the player returned by
												// method_9207. Writing 0 answers with the .remove
												// translation key instead of the one that shows the
												// stage number.
												PersistenceManager.setPlayerStage(ctx.getSource().method_9207(), stage);
												if (stage != 0)
													ctx.getSource().method_45068(class_2561.method_43469("command.kaban-central.disease.set", ctx.getSource().method_9214(), stage));
												else
													ctx.getSource().method_45068(class_2561.method_43469("command.kaban-central.disease.set.remove", ctx.getSource().method_9214()));
												// The new stage is also pushed straight to the same
												// source's player in a ResponseDiseaseStagePayload.
												ResponseDiseaseStagePayload payload = new ResponseDiseaseStagePayload(stage);
												ServerPlayNetworking.send(ctx.getSource().method_44023(), payload);
											} else
												ctx.getSource().method_45068(class_2561.method_43471("command.kaban-central.disease.set.invalid").method_27692(class_124.field_1061));
											return 1;
										})))
						.then(class_2170.method_9247("get")
								.executes(ctx -> {
									purgingCache = false;
									// A stage of zero or below is reported with the .remove key,
									// matching the way set treats 0.
									Integer stage = PersistenceManager.getPlayerStage(ctx.getSource().method_9207());
									if (stage > 0)
										ctx.getSource().method_45068(class_2561.method_43469("command.kaban-central.disease.get", ctx.getSource().method_9214(), stage));
									else
										ctx.getSource().method_45068(class_2561.method_43469("command.kaban-central.disease.get.remove", ctx.getSource().method_9214()));
									return 1;
								})))
                .then(class_2170.method_9247("fx")
                        .then(class_2170.method_9247("screenshake")
                                .then(class_2170.method_9244("player", class_2186.method_9308())
										.then(class_2170.method_9244("intensity", DoubleArgumentType.doubleArg())
												.then(class_2170.method_9244("duration", FloatArgumentType.floatArg()).executes(ctx -> {
															// Without a rate argument the shake uses
															// GrowRate.NONE, which becomes rate 0 in the
															// payload.
															sendScreenShakePacket(ctx, class_2186.method_9312(ctx, "player"), GrowRate.NONE);
														return 1;
													})
													.then(class_2170.method_9244("rate", GrowRateArgumentType.growRate()).executes(ctx -> {
														// The rate is parsed by the grow_rate argument type,
														// so regArgTypes must have registered it.
														sendScreenShakePacket(ctx, class_2186.method_9312(ctx, "player"), GrowRateArgumentType.getGrowRate(ctx, "rate"));
														return 1;
													}))))))
							.then(class_2170.method_9247("skyFlash")
										.then(class_2170.method_9244("colorR", FloatArgumentType.floatArg())
										.then(class_2170.method_9244("colorG", FloatArgumentType.floatArg())
										.then(class_2170.method_9244("colorB", FloatArgumentType.floatArg())
											.executes(ctx -> {
												// With only the colour typed, the flash uses a 1
												// second fade-in, a 1 second hold, a 0.5 second
												// fade-out and onlyFadeTop false.
												sendSkyFlashPacket(ctx, 1f, 1f, 0.5f, false);
												return 1;
											})
											.then(class_2170.method_9244("fadeIn", FloatArgumentType.floatArg()).executes(ctx -> {
												// Each longer form reads the timings typed so far
												// and keeps the defaults for the rest. For example,
												// "/kaban fx skyFlash 1 0.5 0 2" gives 40, 20 and 10
												// ticks.
												sendSkyFlashPacket(ctx, FloatArgumentType.getFloat(ctx, "fadeIn"), 1f, 0.5f, false);
												return 1;
											})
											.then(class_2170.method_9244("hold", FloatArgumentType.floatArg()).executes(ctx -> {
												sendSkyFlashPacket(ctx, FloatArgumentType.getFloat(ctx, "fadeIn"), FloatArgumentType.getFloat(ctx, "hold"), 0.5f, false);
												return 1;
											})
											.then(class_2170.method_9244("fadeOut", FloatArgumentType.floatArg()).executes(ctx -> {
												sendSkyFlashPacket(ctx, FloatArgumentType.getFloat(ctx, "fadeIn"), FloatArgumentType.getFloat(ctx, "hold"), FloatArgumentType.getFloat(ctx, "fadeOut"), false);
												return 1;
											})
											.then(class_2170.method_9244("onlyFadeTop", BoolArgumentType.bool()).executes(ctx -> {
												// onlyFadeTop can only be given once all three
												// timings have been typed.
												sendSkyFlashPacket(ctx, FloatArgumentType.getFloat(ctx, "fadeIn"), FloatArgumentType.getFloat(ctx, "hold"), FloatArgumentType.getFloat(ctx, "fadeOut"), BoolArgumentType.getBool(ctx, "onlyFadeTop"));
												return 1;
											}))))))))))
				.then(class_2170.method_9247("stars")
						.then(class_2170.method_9247("amount")
								.then(class_2170.method_9244("targetAmount", IntegerArgumentType.integer())
										.then(class_2170.method_9244("duration", FloatArgumentType.floatArg()).executes(ctx -> {
													// Defaults are smooth false and holdAfterEnd true,
													// and smooth must be typed before holdAfterEnd can
													// be.
													sendStarAmountChangePacket(ctx, false, true);
													return 1;
												})
												.then(class_2170.method_9244("smooth", BoolArgumentType.bool()).executes(ctx -> {
													sendStarAmountChangePacket(ctx, BoolArgumentType.getBool(ctx, "smooth"), true);
													return 1;
												})
														.then(class_2170.method_9244("holdAfterEnd", BoolArgumentType.bool()).executes(ctx -> {
													sendStarAmountChangePacket(ctx, BoolArgumentType.getBool(ctx, "smooth"), BoolArgumentType.getBool(ctx, "holdAfterEnd"));
													return 1;
												})))))))
                .then(class_2170.method_9247("storm")
						.requires(src -> src.method_9259(2))
                        .then(class_2170.method_9247("timer")
                                .then(class_2170.method_9247("get")
										.executes(context -> {
											purgingCache = false;
											// Timer commands act only when method_44023 returns a
											// player; otherwise they send nothing and still return
											// 1.
											if (context.getSource().method_44023() != null) {
												// This read uses the getTimer overload that takes
												// the player, while the writes pass the world and
												// the player's UUID from method_5667.
												context.getSource().method_44023().method_43496(class_2561.method_30163("Your timer is on " + PersistenceManager.getTimer(context.getSource().method_44023()).toString() + " ticks"));
											}
										return 1;
									}))
                                .then(class_2170.method_9247("reset")
                                        .executes(context -> {
											purgingCache = false;
                                            if (context.getSource().method_44023() != null) {
                                                // If addTimer's third argument is read as an amount
                                                // added to the current value, subtracting the
                                                // current timer and then 100 leaves it at -100. For
                                                // example, a timer of 250 gets -350 added and ends
                                                // at -100.
                                                PersistenceManager.addTimer(context.getSource().method_9225(), context.getSource().method_44023().method_5667(), -PersistenceManager.getTimer(context.getSource().method_9225(), context.getSource().method_44023().method_5667())-100);
                                                context.getSource().method_44023().method_43496(class_2561.method_43470("Your timer has been reset").method_27692(class_124.field_1060));
                                            }
                                            return 1;
                                        }))
                                .then(class_2170.method_9247("set")
                                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(0))
                                                .executes(context -> {
													purgingCache = false;
                                                    if (context.getSource().method_44023() != null) {
                                                        // Bring the timer down to -100 first, then add the requested value
                                                        PersistenceManager.addTimer(context.getSource().method_9225(), context.getSource().method_44023().method_5667(), -PersistenceManager.getTimer(context.getSource().method_9225(), context.getSource().method_44023().method_5667())-100);
                                                        // After that reset, a value of 500 leaves the timer
                                                        // at 400, so the figure reported to the player is
                                                        // the typed value minus 100.
                                                        PersistenceManager.addTimer(context.getSource().method_9225(), context.getSource().method_44023().method_5667(), IntegerArgumentType.getInteger(context, "value"));
														context.getSource().method_44023().method_43496(class_2561.method_30163("Your timer is now on " + PersistenceManager.getTimer(context.getSource().method_44023()).toString() + " ticks"));
													}
													return 1;
                                                })))
                                .then(class_2170.method_9247("add")
                                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(0))
                                                .executes(context -> {
													purgingCache = false;
                                                    if (context.getSource().method_44023() != null) {
                                                        // Both add and remove accept only values of 0 or
                                                        // more, and remove negates its value, so remove 30
                                                        // passes -30.
                                                        PersistenceManager.addTimer(context.getSource().method_9225(), context.getSource().method_44023().method_5667(), IntegerArgumentType.getInteger(context, "value"));
														context.getSource().method_44023().method_43496(class_2561.method_30163("Your timer is now on " + PersistenceManager.getTimer(context.getSource().method_44023()).toString() + " ticks"));
													}
													return 1;
                                                })))
                                .then(class_2170.method_9247("remove")
                                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(0))
                                                .executes(context -> {
													purgingCache = false;
                                                    if (context.getSource().method_44023() != null) {
                                                        PersistenceManager.addTimer(context.getSource().method_9225(), context.getSource().method_44023().method_5667(), -IntegerArgumentType.getInteger(context, "value"));
														context.getSource().method_44023().method_43496(class_2561.method_30163("Your timer is now on " + PersistenceManager.getTimer(context.getSource().method_44023()).toString() + " ticks"));
													}
													return 1;
                                                }))))
                        .then(class_2170.method_9247("setRadius")
                                .then(class_2170.method_9247("normal")
                                        .then(class_2170.method_9244("radius", IntegerArgumentType.integer(0))
                                                .executes(context -> {
													purgingCache = false;
                                                    // Writes the integer game rule STORM_RADIUS in the
                                                    // source's world through method_35236, which also
                                                    // takes the server.
                                                    context.getSource().method_9225().method_8450().method_20746(ModGameRules.STORM_RADIUS).method_35236(IntegerArgumentType.getInteger(context, "radius"), context.getSource().method_9211());
                                                    // The message echoes the typed radius instead of
                                                    // reading the rule back.
                                                    context.getSource().method_45068(class_2561.method_43470("Storm is now set to be " + IntegerArgumentType.getInteger(context, "radius") + " blocks away from spawn").method_27692(class_124.field_1060));
                                                    return 1;
                                                })))
                                .then(class_2170.method_9247("cold")
                                        .then(class_2170.method_9244("radius", IntegerArgumentType.integer(0))
                                                .executes(context -> {
													purgingCache = false;
                                                    // The cold radius is stored in STORM_FREEZING_RADIUS
                                                    // and is described to the sender as the radius for
                                                    // players in water.
                                                    context.getSource().method_9225().method_8450().method_20746(ModGameRules.STORM_FREEZING_RADIUS).method_35236(IntegerArgumentType.getInteger(context, "radius"), context.getSource().method_9211());
                                                    context.getSource().method_45068(class_2561.method_43470("Storm for players in water is now set to be " + IntegerArgumentType.getInteger(context, "radius") + " blocks away from spawn").method_27692(class_124.field_1060));
                                                    return 1;
                                                })))
                                .then(class_2170.method_9247("heated")
                                        .then(class_2170.method_9244("radius", IntegerArgumentType.integer(0))
                                                .executes(context -> {
													purgingCache = false;
                                                    // The heated radius is stored in STORM_HEATED_RADIUS
                                                    // and is described as the radius for players with
                                                    // heated items.
                                                    context.getSource().method_9225().method_8450().method_20746(ModGameRules.STORM_HEATED_RADIUS).method_35236(IntegerArgumentType.getInteger(context, "radius"), context.getSource().method_9211());
                                                    context.getSource().method_45068(class_2561.method_43470("Storm for players with heated items is now set to be " + IntegerArgumentType.getInteger(context, "radius") + " blocks away from spawn").method_27692(class_124.field_1060));
                                                    return 1;
                                                }))))
                        .then(class_2170.method_9247("getRadius")
                                .then(class_2170.method_9247("normal")
                                        .executes(context -> {
											purgingCache = false;
                                            // Each getRadius branch reads back, through
                                            // method_20763, the same rule that the matching
                                            // setRadius branch writes.
                                            context.getSource().method_45068(class_2561.method_30163("Storm is set to be " + context.getSource().method_9225().method_8450().method_20746(ModGameRules.STORM_RADIUS).method_20763() + " blocks away from spawn"));
                                            return 1;
                                        }))
                                .then(class_2170.method_9247("cold")
                                        .executes(context -> {
											purgingCache = false;
                                            context.getSource().method_45068(class_2561.method_30163("Storm for players in water is set to be " + context.getSource().method_9225().method_8450().method_20746(ModGameRules.STORM_FREEZING_RADIUS).method_20763() + " blocks away from spawn"));
                                            return 1;
                                        }))
                                .then(class_2170.method_9247("heated")
                                        .executes(context -> {
											purgingCache = false;
                                            context.getSource().method_45068(class_2561.method_30163("Storm for players with heated items is set to be " + context.getSource().method_9225().method_8450().method_20746(ModGameRules.STORM_HEATED_RADIUS).method_20763() + " blocks away from spawn"));
                                            return 1;
                                        })))
                        .then(class_2170.method_9247("ambientFreezing")
                                .then(class_2170.method_9244("value", BoolArgumentType.bool())
                                        .executes(context -> {
											purgingCache = false;
                                            // Writes the boolean rule STORM_AMBIENT in the
                                            // source's world.
                                            context.getSource().method_9225().method_8450().method_20746(ModGameRules.STORM_AMBIENT).method_20758(BoolArgumentType.getBool(context, "value"), context.getSource().method_9211());
                                            // The message joins "Player now w" with "ill" or
                                            // "on't" to spell will or won't.
                                            context.getSource().method_45068(class_2561.method_43470("Player now w" + (BoolArgumentType.getBool(context, "value") ? "ill" : "on't") + " freeze without even being in the storm").method_27692(class_124.field_1060));
                                            return 1;
                                        }))))
				.then(class_2170.method_9247("purgeCache")
						.executes(ctx -> {
							// The first step only warns, plays a sound at the player's position
							// when a player ran it, and arms the flag. Nothing is deleted yet, and
							// running it again simply re-arms.
							ctx.getSource().method_45068(class_2561.method_43470("WARNING").method_27695(class_124.field_1061, class_124.field_1067));
							ctx.getSource().method_45068(class_2561.method_43470("You're trying to purge cache (persistent state). This can ruin experience of some players, " +
									"because all server-side player-related variables will be reset. If you are sure then type /kaban purgeCache confirm"));
							if (ctx.getSource().method_44023() != null) {
								ctx.getSource().method_9225().method_8396(null, ctx.getSource().method_44023().method_24515(), class_3417.field_14624.comp_349(), class_3419.field_15250, 1f, 1f);
							}
							purgingCache = true;
							return 1;
						})
						.then(class_2170.method_9247("confirm")
								.executes(ctx -> {
									// If the flag is not armed, confirm plays a different sound,
									// explains how to start the sequence and returns 0. It is the
									// only handler in the tree that returns anything but 1.
									if (!purgingCache) {
										if (ctx.getSource().method_44023() != null) {
											ctx.getSource().method_9225().method_8396(null, ctx.getSource().method_44023().method_24515(), class_3417.field_14833, class_3419.field_15250, 1f, 1f);
										}
										ctx.getSource().method_45068(class_2561.method_43470("You didn't initiate cache purge sequence. To start it run /kaban purgeCache").method_27692(class_124.field_1061));
										return 0;
									}
									// The flag is cleared before the purge, so a repeated confirm
									// finds it unarmed and cannot purge twice.
									purgingCache = false;
									if (ctx.getSource().method_44023() != null) {
										ctx.getSource().method_9225().method_8396(null, ctx.getSource().method_44023().method_24515(), class_3417.field_14627, class_3419.field_15250, 1f, 1f);
									}
									// The purge receives the source's world. The warning sent by
									// the first step describes it as resetting all server-side
									// player-related variables.
									PersistenceManager.purgeCache(ctx.getSource().method_9225());
									ctx.getSource().method_45068(class_2561.method_43470("Cache has been cleared").method_27692(class_124.field_1060));
									return 1;
								}))));
		
		// Logged only after the register call has returned.
		AlveVio.LOGGER.info("Registered custom commands");
    }
}
