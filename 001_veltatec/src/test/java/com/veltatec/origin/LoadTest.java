/*
 * Verifies what loading the mod through Host leaves behind: filled registries, the exact set of
 * event subscriber classes, entity attributes, one renderer per entity type, the particle provider
 * and the creative tab contents. Each test starts with Host.get() before it reads any
 * RegistryObject. TYPES holds the entity types that the attribute and renderer tests share.
 */
package com.veltatec.origin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veltatec.origin.Enitiy.EnitiyRegister.ModEnitiyRegister;
import com.veltatec.origin.Enitiy.FriendlyHumanoid;
import com.veltatec.origin.block.ModBlocks;
import com.veltatec.origin.core.ModSounds;
import com.veltatec.origin.core.particle.OriginParticles;
import com.veltatec.origin.core.particle.RotatableParticle;
import com.veltatec.origin.item.ModCreativeModeTab;
import com.veltatec.origin.item.ModItems;
import com.veltatec.origin.item.QbModItems;
import com.veltatec.origin.render.CustomBossRenderer;
import com.veltatec.origin.render.XingqiuRenderer;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import standin.Host;
import top.theillusivec4.curios.api.CuriosApi;

/** Loads the mod the way the game does, through the stand-in host. */
class LoadTest {
    /**
     * The ten entity types that must be present and have renderers. The renderer test also
     * requires exactly ten renderers, so this list must match the registrations one for one.
     */
    private static final List<RegistryObject<?>> TYPES = List.of(ModEnitiyRegister.CUSTOM_BOSS, ModEnitiyRegister.TIANYI,
            ModEnitiyRegister.MISSILE, ModEnitiyRegister.DEN_LIS_BOSS, ModEnitiyRegister.DEN_LIS_TWO, ModEnitiyRegister.MFDAN,
            ModEnitiyRegister.ORBITING_MAGIC_BULLET, ModEnitiyRegister.LASER_CANNON, ModEnitiyRegister.MAGIC_CIRCLE,
            ModEnitiyRegister.XINGQIU);

    @Test
    void loadingFillsTheRegistersAndSubscribesEveryHandlerClass() throws Exception {
        Host host = Host.get();
        // The first loaded mod object must be an origincore instance.
        assertInstanceOf(origincore.class, host.mods.get(0));
        assertTrue(ModBlocks.BLUEBERRY_CROP.isPresent() && ModSounds.BOSS_MUSIC_DAIAN_2.isPresent()
                && OriginParticles.ROTATABLE_PARTICLE.isPresent());
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("origincore", "guang")));
        // The subscriber set is compared exactly, so adding or removing an @EventBusSubscriber
        // class means updating these eight names.
        assertEquals(Set.of("OCEvent", "RottenKeTimeModCustomCuriosSlots", "BossMusicManager", "ClientRenderHandler",
                        "ClientEntityRenderers", "ClientParticleRegistry", "ModEntityAttributes", "RineEventHandler"),
                host.subscribers.stream().map(Class::getSimpleName).collect(Collectors.toSet()));
        // the mod bus delivered InterModEnqueueEvent, the Forge bus RegisterCommandsEvent to the instance
        assertEquals(5, CuriosApi.SLOT_TYPES.get("magic_ring").getSize());
        // The leading slash is accepted here, while ClientJobsTest sends the same command without
        // it.
        assertEquals(1, host.command(host.login(), "/testmagiccircle"));
    }

    @Test
    void tenEntityTypesAndTheMobsAttributes() throws Exception {
        Host host = Host.get();
        // Every listed type must resolve before any instance is created from one.
        assertTrue(TYPES.stream().allMatch(RegistryObject::isPresent));
        FriendlyHumanoid merchant = ModEnitiyRegister.TIANYI.get().m_20615_(host.overworld);
        // The merchant's values are pinned exactly: 2000 max health, 0.8 for f_22279_ and 48 for
        // f_22277_.
        assertEquals(2000.0F, merchant.m_21233_());
        assertEquals(0.8D, merchant.m_21051_(Attributes.f_22279_).m_22135_());
        assertEquals(48.0D, merchant.m_21051_(Attributes.f_22277_).m_22135_());
        for (LivingEntity boss : List.of(ModEnitiyRegister.CUSTOM_BOSS.get().m_20615_(host.overworld),
                ModEnitiyRegister.DEN_LIS_BOSS.get().m_20615_(host.overworld),
                ModEnitiyRegister.DEN_LIS_TWO.get().m_20615_(host.overworld))) {
            // The bosses only have to exceed 20 max health and 2 for f_22281_, so their exact
            // values can change without failing this test.
            assertTrue(boss.m_21233_() > 20.0F && boss.m_21051_(Attributes.f_22281_).m_22135_() > 2.0D);
        }
    }

    @Test
    void aRendererForEachTypeAndTheParticleProvider() throws Exception {
        Host host = Host.get();
        // There must be exactly ten renderers, each keyed by an entry of TYPES, and CUSTOM_BOSS
        // and XINGQIU must also have their own renderer classes.
        assertEquals(10, host.renderers.size());
        assertTrue(TYPES.stream().allMatch(type -> host.renderers.containsKey(type.get())));
        assertInstanceOf(CustomBossRenderer.class, host.renderers.get(ModEnitiyRegister.CUSTOM_BOSS.get()));
        assertInstanceOf(XingqiuRenderer.class, host.renderers.get(ModEnitiyRegister.XINGQIU.get()));

        // The provider map's value is cast without a type check, given an empty SpriteSet, and
        // asked for a particle with a null level and six zeros.
        @SuppressWarnings("unchecked")
        ParticleEngine.SpriteParticleRegistration<SimpleParticleType> registration =
                (ParticleEngine.SpriteParticleRegistration<SimpleParticleType>) host.particleProviders.get(OriginParticles.ROTATABLE_PARTICLE.get());
        Particle particle = registration.create(new SpriteSet() {
        }).m_6966_(OriginParticles.ROTATABLE_PARTICLE.get(), null, 0, 0, 0, 0, 0, 0);
        assertInstanceOf(RotatableParticle.class, particle);
    }

    @Test
    void theCreativeTabListsEveryItem() throws Exception {
        Host.get();
        // The expected set holds every item from both registers.
        Set<Object> expected = Stream.concat(ModItems.ITEMS.getEntries().stream(), QbModItems.ITEMS.getEntries().stream())
                .map(RegistryObject::get).collect(Collectors.toSet());
        List<?> listed = ModCreativeModeTab.ORIGIN_TAB.get().m_261235_().stream().map(ItemStack::m_41720_).toList();
        // The count pins 14 entries, and the set comparison, which ignores order, then requires
        // that they are exactly the registered items.
        assertEquals(14, listed.size());
        assertEquals(expected, Set.copyOf(listed));
    }
}
