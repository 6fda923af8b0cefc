// Stand-in for Minecraft's LivingEntity: health, attributes, effects, hands and the hurt that posts Forge's LivingHurtEvent.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final RandomSource random = RandomSource.m_216327_();
    private float health;
    public int f_20916_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
    }

    @Override
    protected void m_8097_() { }

    @Override
    protected void m_7378_(CompoundTag tag) { }

    @Override
    protected void m_7380_(CompoundTag tag) { }

    @Override
    public void m_8119_() {
        if (f_20916_ > 0) { f_20916_--; }
        m_8107_();
    }

    public void m_8107_() { }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public float m_21223_() { return health; }

    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).m_22135_(); }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public void m_5634_(float amount) {
        // No LivingHealEvent is posted here, unlike Forge.
        if (health > 0) { m_21153_(health + amount); }
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_20147_() || !m_6084_()) { return false; }
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        // A cancelled event is not checked, and there is no armor, absorption or invulnerability
        // time; in Forge a cancelled LivingHurtEvent deals no damage.
        m_21153_(health - event.getAmount());
        f_20916_ = 10;
        return true;
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any instance of the same effect and always gives true; Minecraft merges with
        // the existing instance and can refuse the effect.
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public Iterable<ItemStack> m_20158_() { return List.of(hands); }

    public RandomSource m_217043_() { return random; }
}
