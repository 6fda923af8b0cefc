// Stand-in for Minecraft's CreativeModeTab: its items come from its display generator.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder builder) { this.generator = builder.generator; }

    public static Builder builder() { return new Builder(); }

    /**
     * Reruns the generator each call; Minecraft returns items stored by its last build.
     */
    public Collection<ItemStack> m_261235_() {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public interface Output { void m_246326_(ItemLike item); }

    public static class ItemDisplayParameters { }

    public static class Builder {
        private DisplayItemsGenerator generator;

        /**
         * Drops the title, which Minecraft keeps.
         */
        public Builder m_257941_(Component title) { return this; }

        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
