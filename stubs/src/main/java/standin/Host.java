// Stand-in for the host (FML and the game): finds and loads the mod, runs a server, its player and the client in one process.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.locale.Language;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import top.theillusivec4.curios.api.CuriosApi;

public class Host {
    private static Host instance;
    public final IEventBus modBus = IEventBus.create();
    public final List<Object> mods = new ArrayList<>();
    public final List<Class<?>> subscribers = new ArrayList<>();
    public final MinecraftServer server = new MinecraftServer();
    public final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    public final ServerLevel overworld = level(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld")));
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderers;
    public final Map<ParticleType<?>, ParticleEngine.SpriteParticleRegistration<?>> particleProviders;
    /** The player the client plays. */
    public ServerPlayer player;

    /** Loads the mod once per process, as FML does. */
    public static synchronized Host get() throws Exception {
        if (instance == null) { instance = new Host(); }
        return instance;
    }

    private Host() throws Exception {
        URL toml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        while (modId.find()) { Language.load(modId.group(1)); }
        new FMLJavaModLoadingContext(modBus);
        String tomlUri = toml.toURI().toString();
        Path root = tomlUri.startsWith("jar:")
                ? FileSystems.newFileSystem(URI.create(tomlUri.substring(0, tomlUri.indexOf("!/"))), Map.of()).getPath("/")
                : Path.of(toml.toURI()).getParent().getParent();
        if (!Files.exists(root.resolve("pack.mcmeta"))) { throw new IllegalStateException("No pack.mcmeta in " + root.toUri()); }
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, Host.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class)) { mods.add(type.getConstructor().newInstance()); }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                    subscribers.add(type);
                }
            }
        }
        // Only these registries, plus the one below, get a RegisterEvent; Forge posts one for
        // every registry.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES,
                ForgeRegistries.SOUND_EVENTS, ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.MENU_TYPES)) { modBus.post(new RegisterEvent(registry.getRegistryKey(), registry)); }
        modBus.post(new RegisterEvent(Registries.f_279569_, null));
        modBus.post(new EntityAttributeCreationEvent());
        EntityRenderersEvent.RegisterRenderers renderersEvent = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderersEvent);
        renderers = renderersEvent.renderers;
        RegisterParticleProvidersEvent particlesEvent = new RegisterParticleProvidersEvent();
        modBus.post(particlesEvent);
        particleProviders = particlesEvent.providers;
        modBus.post(new InterModEnqueueEvent());
        CuriosApi.readImc();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
    }

    /**
     * Any key makes a new empty level on first use; the game knows only its loaded dimensions and
     * gives null for others.
     */
    public ServerLevel level(ResourceKey<Level> dimension) { return levels.computeIfAbsent(dimension, key -> new ServerLevel(server, key)); }

    /** The data run: Forge's GatherDataEvent, then every provider writes into the folder. */
    public void runData(Path output) {
        DataGenerator generator = new DataGenerator(output);
        modBus.post(new GatherDataEvent(generator, true));
        generator.m_123917_();
    }

    /** A player joins the overworld; the client shows that level and player. */
    public synchronized ServerPlayer login() {
        player = new ServerPlayer(overworld);
        overworld.m_7967_(player);
        Minecraft.m_91087_().f_91073_ = new ClientLevel(overworld);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(Minecraft.m_91087_().f_91073_);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public synchronized void changeDimension(ServerPlayer player, ResourceKey<Level> to) {
        ResourceKey<Level> from = player.m_9236_().m_46472_();
        move(player, level(to));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, from, to));
    }

    /** After death the player comes back in the overworld, which fires no dimension change, only Forge's respawn event. */
    public synchronized void respawn(ServerPlayer player) {
        // The same player object is moved to the overworld; the game builds a new ServerPlayer at
        // the player's respawn point, which may lie in another dimension.
        move(player, overworld);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
    }

    private void move(ServerPlayer player, ServerLevel to) {
        player.m_9236_().entities.remove(player);
        to.m_7967_(player);
        if (player == this.player) { Minecraft.m_91087_().f_91073_ = new ClientLevel(to); }
    }

    /** The player uses a stack in their main hand, unless its item is cooling down, as the server does. */
    public synchronized InteractionResultHolder<ItemStack> use(ServerPlayer player, ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        if (player.m_36335_().m_41519_(stack.m_41720_())) {
            return new InteractionResultHolder<>(InteractionResult.PASS, stack);
        }
        return stack.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
    }

    /** A chat command typed by the player, with or without its slash. */
    public synchronized int command(ServerPlayer player, String command) {
        // Syntax errors are printed to standard output; the game sends them to the player as a
        // failure message.
        try { return commands.execute(command.replaceFirst("^/", ""), new CommandSourceStack(player)); } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
            return 0;
        }
    }

    /** One game tick: server entities, the curios they wear, then the client and one frame. */
    public synchronized void tick() {
        for (ServerLevel level : new ArrayList<>(levels.values())) {
            for (Entity entity : new ArrayList<>(level.entities)) {
                entity.f_19797_++;
                entity.m_8119_();
                if (entity instanceof LivingEntity living) { CuriosApi.inventory(living).tick(); }
            }
            level.entities.removeIf(entity -> !entity.m_6084_() && !(entity instanceof Player));
        }
        // The client ticks right after the server, in the same call on one thread; in the game
        // they run on separate threads.
        Minecraft mc = Minecraft.m_91087_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (player != null) { mc.f_91074_.m_146884_(player.m_20182_()); }
        mc.m_91397_().m_120183_();
        mc.m_91106_().m_120389_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        frame();
    }

    /** One frame: the GUI, then the camera angles. */
    public ViewportEvent.ComputeCameraAngles frame() {
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(new GuiGraphics()));
        // The angles start at zero instead of the camera's yaw and pitch, as they do in the game.
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(0, 0);
        MinecraftForge.EVENT_BUS.post(angles);
        return angles;
    }

    /** A singleplayer game: one player logs in; each line typed is their command, "stop" or the end of input quits. */
    public static void main(String[] args) throws Exception {
        Host host = get();
        ServerPlayer player = host.login();
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(host::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String command = line;
            ticker.execute(() -> host.command(player, command));
        }
        ticker.shutdown();
    }
}
