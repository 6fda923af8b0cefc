// Stand-in for Patchouli's API: a book stack is Patchouli's guide book item naming the book.
package vazkii.patchouli.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class PatchouliAPI {
    public static final Item GUIDE_BOOK = new Item(new Item.Properties());
    private static final IPatchouliAPI INSTANCE = book -> {
        ItemStack stack = new ItemStack(GUIDE_BOOK);
        stack.m_41784_().m_128359_("patchouli:book", book.toString());
        return stack;
    };

    public static IPatchouliAPI get() { return INSTANCE; }

    public interface IPatchouliAPI { ItemStack getBookStack(ResourceLocation book); }
}
