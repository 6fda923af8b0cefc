// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    public static class Properties {
        /**
         * Ignores its argument; Minecraft copies the given block's properties.
         */
        public static Properties m_60926_(BlockBehaviour behaviour) { return new Properties(); }
    }

    public abstract static class BlockStateBase { }
}
