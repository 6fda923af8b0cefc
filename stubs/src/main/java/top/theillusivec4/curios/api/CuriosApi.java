// Stand-in for Curios' API: a Curios inventory per entity, in the slot types registered over IMC.
package top.theillusivec4.curios.api;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.type.capability.*;

public class CuriosApi {
    public static final Map<String, SlotTypeMessage> SLOT_TYPES = new HashMap<>();
    private static final Map<LivingEntity, Inventory> INVENTORIES = new WeakHashMap<>();

    /**
     * Any living entity gets an inventory here; Curios gives one only to entities assigned slots,
     * by default the player.
     */
    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) { return LazyOptional.of(() -> inventory(entity)); }

    public static Inventory inventory(LivingEntity entity) { return INVENTORIES.computeIfAbsent(entity, Inventory::new); }

    // What Curios does with its register_type messages when the mods enqueue them.
    public static void readImc() {
        InterModComms.getMessages("curios").filter(m -> m.method().equals("register_type"))
                .map(m -> (SlotTypeMessage) m.messageSupplier().get())
                .forEach(slot -> SLOT_TYPES.put(slot.getIdentifier(), slot));
    }

    public static class Inventory implements ICuriosItemHandler {
        private final LivingEntity entity;
        private final List<SlotResult> equipped = new ArrayList<>();

        Inventory(LivingEntity entity) { this.entity = entity; }

        public boolean equip(String slot, ItemStack stack) {
            // Slot types come only from IMC here; Curios also reads the curios/slots JSON files in
            // data packs.
            SlotTypeMessage type = SLOT_TYPES.get(slot);
            int index = (int) equipped.stream().filter(r -> r.slotContext().identifier().equals(slot)).count();
            return type != null && index < type.getSize() && tagged(slot, stack)
                    && equipped.add(new SlotResult(new SlotContext(slot, entity), stack));
        }

        // Curios takes an item into a slot only when the item tag curios:<slot> lists it.
        private static boolean tagged(String slot, ItemStack stack) {
            // Only the first tag file found on the classpath counts; the game merges a tag's files
            // from every data pack.
            URL tag = CuriosApi.class.getResource("/data/curios/tags/items/" + slot + ".json");
            ResourceLocation id = ForgeRegistries.ITEMS.entries().entrySet().stream()
                    .filter(e -> e.getValue() == stack.m_41720_()).map(Map.Entry::getKey).findFirst().orElse(null);
            if (tag == null || id == null) { return false; }
            try (Reader reader = new InputStreamReader(tag.openStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values").contains(new JsonPrimitive(id.toString()));
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }

        public void unequip(ItemStack stack) {
            equipped.removeIf(result -> {
                if (result.stack() != stack) { return false; }
                if (stack.m_41720_() instanceof ICurioItem curio) { curio.onUnequip(result.slotContext(), ItemStack.f_41583_, stack); }
                return true;
            });
        }

        public void tick() {
            for (SlotResult result : new ArrayList<>(equipped)) {
                if (result.stack().m_41720_() instanceof ICurioItem curio) { curio.curioTick(result.slotContext(), result.stack()); }
            }
        }

        @Override
        public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) { return equipped.stream().filter(r -> filter.test(r.stack())).findFirst(); }
    }
}
