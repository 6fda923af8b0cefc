// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class StateDefinition<O, S> {
    public static class Builder<O, S> {
        public final List<IntegerProperty> properties = new ArrayList<>();

        /**
         * Accepts duplicates, which Minecraft's builder rejects.
         */
        public Builder<O, S> m_61104_(IntegerProperty... added) {
            properties.addAll(List.of(added));
            return this;
        }
    }
}
