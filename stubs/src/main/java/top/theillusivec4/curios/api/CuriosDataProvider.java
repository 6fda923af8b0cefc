// Stand-in for Curios' CuriosDataProvider: writes data/<modid>/curios/slots and curios/entities JSON.
package top.theillusivec4.curios.api;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class CuriosDataProvider implements DataProvider {
    private final String modId;
    private final PackOutput output;
    private final ExistingFileHelper fileHelper;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Map<String, JsonObject> slots = new LinkedHashMap<>();
    private final Map<String, JsonObject> entities = new LinkedHashMap<>();

    public CuriosDataProvider(String modId, PackOutput output, ExistingFileHelper fileHelper,
                              CompletableFuture<HolderLookup.Provider> registries) {
        this.modId = modId;
        this.output = output;
        this.fileHelper = fileHelper;
        this.registries = registries;
    }

    public abstract void generate(HolderLookup.Provider registries, ExistingFileHelper fileHelper);

    public SlotBuilder createSlot(String id) { return new SlotBuilder(slots.computeIfAbsent(id, k -> new JsonObject())); }

    public EntityBuilder createEntities(String id) { return new EntityBuilder(entities.computeIfAbsent(id, k -> new JsonObject())); }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput cache) {
        return registries.thenAccept(lookup -> {
            generate(lookup, fileHelper);
            Path data = output.m_245114_().resolve("data").resolve(modId).resolve("curios");
            slots.forEach((id, json) -> write(cache, data.resolve("slots").resolve(id + ".json"), json));
            entities.forEach((id, json) -> write(cache, data.resolve("entities").resolve(id + ".json"), json));
        });
    }

    private static void write(CachedOutput cache, Path path, JsonObject json) {
        // Keys are written in insertion order; the game's DataProvider.saveStable sorts them into
        // a fixed order.
        try { cache.m_213871_(path, new GsonBuilder().setPrettyPrinting().create().toJson(json).getBytes(StandardCharsets.UTF_8)); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    @Override
    public String m_6055_() { return "Curios for " + modId; }

    public static class SlotBuilder {
        private final JsonObject json;

        SlotBuilder(JsonObject json) { this.json = json; }

        public SlotBuilder size(int size) {
            json.addProperty("size", size);
            return this;
        }

        public SlotBuilder icon(ResourceLocation icon) {
            json.addProperty("icon", icon.toString());
            return this;
        }

        public SlotBuilder useNativeGui(boolean useNativeGui) {
            json.addProperty("use_native_gui", useNativeGui);
            return this;
        }

        public SlotBuilder renderToggle(boolean renderToggle) {
            json.addProperty("render_toggle", renderToggle);
            return this;
        }
    }

    public static class EntityBuilder {
        private final JsonObject json;

        EntityBuilder(JsonObject json) { this.json = json; }

        public EntityBuilder addPlayer() { return add("entities", "minecraft:player"); }

        public EntityBuilder addSlots(String... slots) {
            for (String slot : slots) { add("slots", slot); }
            return this;
        }

        private EntityBuilder add(String key, String value) {
            if (!json.has(key)) { json.add(key, new JsonArray()); }
            json.getAsJsonArray(key).add(value);
            return this;
        }
    }
}
