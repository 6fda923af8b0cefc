/*
 * Drives the client side through Host ticks and frames and checks boss music, the magic circle
 * overlay and the built jar's mixin wiring. Boss tests place entities with spawn, advance with
 * tick, and read volumes through only, which insists that exactly one sound is playing. The
 * overlay tests read the quad captured in BufferUploader.lastDrawn and the camera angles returned
 * by host.frame, and they rely on wall-clock sleeps as well as ticks. The overlay tests null
 * lastDrawn before the frames they check, and the flag test sets the ClientProxy flag back to
 * false before it ends.
 */
package com.veltatec.origin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.veltatec.origin.Enitiy.DenLisBoss;
import com.veltatec.origin.Enitiy.DenLisTwo;
import com.veltatec.origin.Enitiy.EnitiyRegister.ModEnitiyRegister;
import com.veltatec.origin.client.ClientProxy;
import com.veltatec.origin.core.ModSounds;
import com.veltatec.origin.mixin.ArrowReflectorMixin;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.jar.JarFile;

import mods.flammpfeil.slashblade.ability.ArrowReflector;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import standin.Host;

/** The client side: boss music, the magic circle overlay, and the SlashBlade mixin's parts. */
class ClientJobsTest {
    /**
     * Reads the client's playing sounds afresh on every call and casts each one to
     * AbstractSoundInstance so that its sound field and volume can be read.
     */
    private static List<AbstractSoundInstance> playing() {
        return Minecraft.m_91087_().m_91106_().playing.stream().map(s -> (AbstractSoundInstance) s).toList();
    }

    /**
     * Fails unless exactly one sound is playing and it is the given event, then returns that
     * instance so the caller can check its volume.
     */
    private static AbstractSoundInstance only(SoundEvent sound) {
        assertEquals(1, playing().size());
        assertEquals(sound, playing().get(0).sound);
        return playing().get(0);
    }

    private static void tick(Host host, int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.tick();
        }
    }

    /**
     * The entity is created in Host's overworld, moved to the position and only then added, so it
     * enters the world already at that spot.
     */
    private static <T extends Entity> T spawn(Host host, EntityType<T> type, Vec3 position) {
        T entity = type.m_20615_(host.overworld);
        entity.m_146884_(position);
        host.overworld.m_7967_(entity);
        return entity;
    }

    /**
     * Fade-in starts at 0.01 and climbs 1/60 per tick to a cap of 0.2: 0.01 + 12/60 = 0.21 passes
     * the cap on the twelfth step, well before the 22 ticks run here are used up.
     */
    @Test
    void bossMusicFadesInSwitchesToPhaseTwoAndFadesOut() throws Exception {
        Host host = Host.get();
        host.login();
        // A boss 128 blocks away along x is still close enough to start the first-phase track.
        DenLisBoss boss = spawn(host, ModEnitiyRegister.DEN_LIS_BOSS.get(), new Vec3(128, 0, 0));
        host.tick();
        assertEquals(0.01F, only(ModSounds.BOSS_MUSIC_DAIAN_1.get()).m_7769_());
        host.tick();
        assertEquals(0.01F + 1 / 60F, only(ModSounds.BOSS_MUSIC_DAIAN_1.get()).m_7769_(), 1e-6);
        tick(host, 20);
        assertEquals(0.2F, only(ModSounds.BOSS_MUSIC_DAIAN_1.get()).m_7769_());
        // The flag read through m_91397_ stays false while boss music plays and reads true again
        // once the music has stopped.
        assertFalse(Minecraft.m_91087_().m_91397_().playing);

        // Once DenLisTwo is present, the phase-two track replaces the first one instead of playing
        // beside it, as only() confirms.
        DenLisTwo two = spawn(host, ModEnitiyRegister.DEN_LIS_TWO.get(), new Vec3(0, 0, 0));
        tick(host, 2);
        only(ModSounds.BOSS_MUSIC_DAIAN_2.get());
        tick(host, 20);
        assertEquals(0.2F, only(ModSounds.BOSS_MUSIC_DAIAN_2.get()).m_7769_());

        // Removing the first boss and lifting DenLisTwo to y = 130 leaves no boss in range, which
        // starts the fade-out.
        boss.m_146870_();
        two.m_146884_(new Vec3(0, 130, 0));
        tick(host, 2);
        // The fade-out steps 1/40 per tick, and two ticks give only one step, 0.2 - 1/40 = 0.175.
        // Six more ticks give 0.2 - 7/40 = 0.025.
        assertEquals(0.2F - 1 / 40F, only(ModSounds.BOSS_MUSIC_DAIAN_2.get()).m_7769_(), 1e-6);
        tick(host, 6);
        assertEquals(0.025F, only(ModSounds.BOSS_MUSIC_DAIAN_2.get()).m_7769_(), 1e-6);
        assertFalse(Minecraft.m_91087_().m_91397_().playing);
        tick(host, 2);
        // An eighth step reaches zero, and within these two ticks the sound is gone from the
        // playing list.
        assertTrue(playing().isEmpty());
        assertTrue(Minecraft.m_91087_().m_91397_().playing);
        // Discarding DenLisTwo leaves the shared overworld without either boss.
        two.m_146870_();
    }

    @Test
    void aBossOutOfRangeStartsNoneAndOneThatDiesFadesOut() throws Exception {
        Host host = Host.get();
        host.login();
        // At z = 129.5 the boss is just outside the range that x = 128 fell inside, so no music
        // starts.
        DenLisBoss boss = spawn(host, ModEnitiyRegister.DEN_LIS_BOSS.get(), new Vec3(0, 0, 129.5));
        tick(host, 2);
        assertTrue(playing().isEmpty());

        boss.m_146884_(new Vec3(0, 0, 20));
        tick(host, 30);
        only(ModSounds.BOSS_MUSIC_DAIAN_1.get());
        // Dropping health to zero ends the music even though the boss is still in range, and the
        // track fades at the same 1/40 per tick.
        boss.m_21153_(0);
        tick(host, 2);
        assertEquals(0.2F - 1 / 40F, only(ModSounds.BOSS_MUSIC_DAIAN_1.get()).m_7769_(), 1e-6);
        // Eight more ticks carry the volume from 0.175 down to zero in 1/40 steps, and the sound
        // is removed.
        tick(host, 8);
        assertTrue(playing().isEmpty());
    }

    @Test
    void magicCircleTurnsTheWhiteOverlayAndShakeOnForItsFortyTicks() throws Exception {
        Host host = Host.get();
        // The command returns 1 on success, and here the name is accepted without a leading slash.
        assertEquals(1, host.command(host.login(), "testmagiccircle"));
        host.tick();
        assertTrue(ClientProxy.isMagicCircleEffectActive());
        // The overlay's look depends on elapsed real time rather than ticks, so the test sleeps
        // 600 ms before drawing a frame.
        Thread.sleep(600);
        host.frame();
        // The overlay is a single quad, and entries 3 to 6 of every vertex must read 255, 255, 255
        // and 229 at this point in time.
        assertEquals(4, BufferUploader.lastDrawn.vertices().size());
        for (float[] vertex : BufferUploader.lastDrawn.vertices()) {
            assertArrayEquals(new float[] {255, 255, 255, 229}, new float[] {vertex[3], vertex[4], vertex[5], vertex[6]});
        }
        boolean shaken = false;
        // Up to five frames, 7 ms apart, are tried because a single frame may leave yaw and pitch
        // at zero; one nonzero angle is enough.
        for (int i = 0; i < 5 && !shaken; i++, Thread.sleep(7)) {
            ViewportEvent.ComputeCameraAngles angles = host.frame();
            shaken = angles.getYaw() != 0 || angles.getPitch() != 0;
        }
        assertTrue(shaken);

        // Together with the earlier tick this makes 40 ticks, after which the flag is cleared.
        tick(host, 39);
        assertFalse(ClientProxy.isMagicCircleEffectActive());
        // lastDrawn is nulled first, so a null after the frame proves nothing new was drawn rather
        // than showing an old quad.
        BufferUploader.lastDrawn = null;
        host.frame();
        assertNull(BufferUploader.lastDrawn);
    }

    /**
     * Past 2 seconds of real time the overlay draws nothing while the flag is still true, so the
     * time limit applies apart from the tick count.
     */
    @Test
    void afterTwoSecondsAFrameDrawsNothingWhileTheFlagIsStillSet() throws Exception {
        Host host = Host.get();
        ClientProxy.setMagicCircleEffect(true);
        Thread.sleep(2001);
        BufferUploader.lastDrawn = null;
        host.frame();
        assertNull(BufferUploader.lastDrawn);
        // Clearing the flag keeps this static state from reaching other tests.
        ClientProxy.setMagicCircleEffect(false);
    }

    /**
     * Opens the built jar at target/origincore-1.0.jar, which must exist before this runs; the
     * manifest's MixinConfigs value names the config entry inside it.
     */
    @Test
    void mixinConfigManifestAndHandlersMeetTheirTargets() throws Exception {
        try (JarFile jar = new JarFile(new File("target/origincore-1.0.jar"))) {
            String config = jar.getManifest().getMainAttributes().getValue("MixinConfigs");
            JsonObject json = JsonParser.parseReader(new InputStreamReader(jar.getInputStream(jar.getEntry(config)))).getAsJsonObject();
            String pkg = json.get("package").getAsString();
            // The config's plugin class must implement IMixinConfigPlugin, and its first listed
            // mixin, prefixed with the package, must resolve to ArrowReflectorMixin.
            assertTrue(IMixinConfigPlugin.class.isAssignableFrom(Class.forName(json.get("plugin").getAsString())));
            assertEquals(ArrowReflectorMixin.class, Class.forName(pkg + "." + json.getAsJsonArray("mixins").get(0).getAsString()));
            ClassNode mixin = new ClassNode();
            // ASM reads the mixin's compiled class from the jar, and its first class-retained
            // annotation must mention ArrowReflector's type descriptor, which ties the mixin to
            // that target.
            new ClassReader(jar.getInputStream(jar.getEntry(pkg.replace('.', '/') + "/ArrowReflectorMixin.class"))).accept(mixin, 0);
            assertTrue(mixin.invisibleAnnotations.get(0).values.toString().contains(org.objectweb.asm.Type.getDescriptor(ArrowReflector.class)));
        }
        Entity missile = ModEnitiyRegister.MISSILE.get().m_20615_(Host.get().overworld);
        Entity other = ModEnitiyRegister.XINGQIU.get().m_20615_(Host.get().overworld);
        // Every declared method is treated as an injector, so each one needs an @Inject that names
        // an ArrowReflector method taking (Entity, Entity). Each handler is invoked statically
        // with null.
        for (Method handler : ArrowReflectorMixin.class.getDeclaredMethods()) {
            Method target = ArrowReflector.class.getMethod(handler.getAnnotation(Inject.class).method()[0], Entity.class, Entity.class);
            assertEquals(List.of(Entity.class, Entity.class), List.of(handler.getParameterTypes()).subList(0, 2));
            handler.setAccessible(true);
            if (target.getReturnType() == boolean.class) {
                // The returnable starts out cancellable with true as its value, so a false
                // afterwards shows that the handler overrode it when the missile came first.
                CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("isMatch", true, true);
                handler.invoke(null, missile, other, cir);
                assertFalse(cir.getReturnValue());
            } else {
                // The same CallbackInfo is reused: with the missile second it stays uncancelled,
                // and with the missile first the handler cancels it.
                CallbackInfo ci = new CallbackInfo("doReflect", true);
                handler.invoke(null, other, missile, ci);
                assertFalse(ci.isCancelled());
                handler.invoke(null, missile, other, ci);
                assertTrue(ci.isCancelled());
            }
        }
    }
}
