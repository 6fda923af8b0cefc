/*
 * Defines a merchant mob that cannot breed and ignores every hit. It sells a fixed offer list
 * loaded through TianyiMerchant, walks toward players, binds to a bed and paths back to that bed.
 * Offers are loaded once on the first server-side tick, and again on right-click whenever the list
 * is empty. The custom goals and the tick all check m_7962_(), so while it is non-null the
 * humanoid stops strolling, stops looking around, does not approach players, and ends the trade
 * when the trade conditions fail. boundBedPos is shared by the tick, findAndBindBed and the public
 * getter and setter.
 */
package com.veltatec.origin.Enitiy;

import com.veltatec.origin.Enitiy.custom.TianyiMerchant;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;

public class FriendlyHumanoid extends AbstractVillager {
    /**
     * Null means no bed is bound yet, and while it stays null the server runs the bed scan again
     * on each tick.
     */
    private BlockPos boundBedPos = null; // 绑定的床位置
    /**
     * Kept only in memory on this instance, so the tick-time load runs once for each instance of
     * the entity.
     */
    private boolean tradesLoaded = false; // 标记交易是否已加载

    // 必须有这个构造函数
    public FriendlyHumanoid(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 0;
    }

    // 属性配置（血量、移动速度等）
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 2000.0D)
                .m_22268_(Attributes.f_22279_, 0.8D)
                .m_22268_(Attributes.f_22277_, 48.0D);
    }

    // AI - 注册基础目标
    @Override
    protected void m_8099_() {
        // 基础AI目标
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Goals with lower priority numbers take precedence, so this goal ranks below floating but
        // above strolling and looking.
        this.f_21345_.m_25352_(1, new InteractWithPlayer(this));
        // Both the start check and the continue check are overridden, so a stroll that is already
        // running also stops once m_7962_() becomes non-null.
        this.f_21345_.m_25352_(2, new WaterAvoidingRandomStrollGoal(this, 0.35D) {
            @Override
            public boolean m_8036_() {
                // 交易时禁止随机游荡
                return FriendlyHumanoid.this.m_7962_() == null && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                // 交易时停止游荡
                return FriendlyHumanoid.this.m_7962_() == null && super.m_8045_();
            }
        });
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // Only the start check is overridden here, so a look-around that is already running is not
        // cut short when a trade begins.
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this) {
            @Override
            public boolean m_8036_() {
                // 交易时禁止随机环顾
                return FriendlyHumanoid.this.m_7962_() == null && super.m_8036_();
            }
        });
    }

    // 简化版的 AI 目标
    public static class InteractWithPlayer extends Goal {
        private final FriendlyHumanoid humanoid;
        private Player targetPlayer;
        /**
         * Counts down by one only on m_8036_ calls that get past the m_7962_() check, so a value
         * of 1200 means 1200 such calls.
         */
        private int cooldown;

        public InteractWithPlayer(FriendlyHumanoid humanoid) {
            this.humanoid = humanoid;
            this.cooldown = 0;
        }

        @Override
        public boolean m_8036_() {
            // While m_7962_() is non-null, the goal cannot start and the cooldown does not count
            // down.
            if (this.humanoid.m_7962_() != null) {
                return false;
            }

            if (this.cooldown > 0) {
                this.cooldown--;
                return false;
            }
            // The result of m_45930_ with range 16.0 becomes the target, and a null result keeps
            // the goal from starting.
            this.targetPlayer = this.humanoid.m_9236_().m_45930_(this.humanoid, 16.0D);
            return this.targetPlayer != null;
        }

        @Override
        public boolean m_8045_() {
            if (this.targetPlayer == null) {
                return false;
            }
            double distanceToPlayer = this.humanoid.m_20270_(this.targetPlayer);
            // The goal keeps running only while the m_20270_ distance is above 3.0 and m_6084_
            // holds. A distance of 3.0 or less ends the goal.
            return distanceToPlayer > 3.0D && this.targetPlayer.m_6084_();
        }

        @Override
        public void m_8056_() {
            // 开始时不需要任何操作
        }

        @Override
        public void m_8041_() {
            // Clears the target and stops navigation, then sets the cooldown so the next 1200
            // passing start checks return false.
            this.targetPlayer = null;
            this.humanoid.m_21573_().m_26573_();
            this.cooldown = 1200; // 60秒冷却
        }

        @Override
        public void m_8037_() {
            if (this.targetPlayer == null) {
                return;
            }
            this.humanoid.m_21573_().m_5624_(this.targetPlayer, 0.35D);
            this.humanoid.m_21563_().m_148051_(this.targetPlayer);
        }
    }

    // 繁殖相关（虽然不能繁殖，但需要实现）
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // Returning null means no offspring is ever created.
        return null; // 不能繁殖
    }

    // 食物相关
    public boolean isFood(ItemStack itemStack) {
        return false; // 尸人不需要特定食物
    }

    // 每个 tick
    @Override
    public void m_8107_() {
        super.m_8107_();

        // 在服务端首次tick时加载交易
        if (!this.m_9236_().f_46443_ && !this.tradesLoaded) {
            // The offers are cleared before the loaded ones are added, so any offers added earlier
            // by a right-click are replaced rather than doubled.
            MerchantOffers loadedTrades = TianyiMerchant
                    .loadTrades(this.m_9236_().m_7654_().m_177941_());
            this.m_6616_().clear();
            this.m_6616_().addAll(loadedTrades);
            this.tradesLoaded = true;

        }

        // 床绑定逻辑
        if (!this.m_9236_().f_46443_ && this.boundBedPos == null) {
            // Any bed found is bound at once, and the guard above stops further scans until the
            // position is reset to null.
            this.findAndBindBed();
        }

        // 回到床的逻辑
        if (this.boundBedPos != null) {
            // The path target is the centre of the bed block, which is x + 0.5 and z + 0.5 at the
            // bed's y. It is issued again on every tick while the value stays above 256.
            double distanceToBed = this.m_20238_(this.boundBedPos.m_252807_());
            if (distanceToBed > 256) {
                this.m_21573_().m_26519_(
                        this.boundBedPos.m_123341_() + 0.5,
                        this.boundBedPos.m_123342_(),
                        this.boundBedPos.m_123343_() + 0.5,
                        0.35D);
            }
        }

        // 交易状态检查：玩家死亡、关闭界面或走远时结束交易
        if (!this.m_9236_().f_46443_
                && this.m_7962_() != null
                && (!this.m_7962_().m_6084_()
                        || this.m_7962_().f_36096_ == this.m_7962_().f_36095_
                        || this.m_20280_(this.m_7962_()) > 64.0D)) {

            // 强制结束交易
            this.m_7189_(null);
        }
    }

    private void findAndBindBed() {
        BlockPos entityPos = this.m_20183_();
        int searchRadius = 32;

        // Scans a cube of 65 by 65 by 65 positions (-32 to +32 on each axis, 274,625 checks) in x,
        // then y, then z order. The bed it binds is the first one in that order, which may not be
        // the closest one.
        for (int x = entityPos.m_123341_() - searchRadius; x <= entityPos.m_123341_() + searchRadius; x++) {
            for (int y = entityPos.m_123342_() - searchRadius; y <= entityPos.m_123342_() + searchRadius; y++) {
                for (int z = entityPos.m_123343_() - searchRadius; z <= entityPos.m_123343_() + searchRadius; z++) {
                    BlockPos checkPos = new BlockPos(x, y, z);
                    if (this.m_9236_().m_8055_(checkPos).m_60734_() instanceof BedBlock) {
                        this.boundBedPos = checkPos;
                        // Particles are spawned only when the level is a ServerLevel, at one block
                        // above the humanoid's position.
                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(ParticleTypes.f_123748_,
                                    this.m_20185_(),
                                    this.m_20186_() + 1.0,
                                    this.m_20189_(),
                                    10, 0.5, 0.5, 0.5, 0.1);
                        }
                        // Returns on the first match, so only one bed is bound.
                        return;
                    }
                }
            }
        }
    }

    // Getter 和 Setter
    public BlockPos getBoundBedPos() {
        return this.boundBedPos;
    }

    /**
     * Passing null unbinds the bed, and the server tick then starts searching again.
     */
    public void setBoundBedPos(BlockPos pos) {
        this.boundBedPos = pos;
    }

    // 禁用一些行为
    @Override
    public boolean m_20147_() {
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Returns false for every damage source and amount without calling super.
        return false;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    // 右键交互
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // 首次右键时加载交易（如果还没加载）
        if (this.m_9236_().f_46443_) {
            // On the client side nothing else runs, and all trade setup happens on the server.
            return InteractionResult.SUCCESS;
        }

        // 如果交易还没加载，先加载
        if (this.m_6616_().isEmpty()) {
            // This path adds offers without clearing the list, because it runs only when the list
            // is already empty.
            MerchantOffers loadedTrades = TianyiMerchant.loadTrades(this.m_9236_().m_7654_().m_177941_());
            this.m_6616_().addAll(loadedTrades);
        }

        // 已有玩家在交易时不打断
        if (this.m_7962_() != null) {
            // A second player gets PASS while someone else is already trading.
            return InteractionResult.PASS;
        }

        // 开始交易
        this.m_7189_(player);
        // The title passed to m_45301_ is the literal text "天衣", which is not a translation key.
        this.m_45301_(player, Component.m_237113_("天衣"), 6);
        return InteractionResult.CONSUME;
    }

    // 交易由 TianyiMerchant 加载，不自动更新
    @Override
    protected void m_7604_() {
    }

    @Override
    protected void m_8058_(MerchantOffer offer) {

    }

    @Override
    public SoundEvent m_7596_() {
        return null;
    }

    @Override
    protected SoundEvent m_6068_(boolean isYesSound) {
        return null;
    }

}
