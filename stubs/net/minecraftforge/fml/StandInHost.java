// Stand-in for the game launcher: Forge's mod loading and the integrated server.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

import com.google.common.collect.Lists;
import com.google.gson.*;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.event.server.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.*;

public class StandInHost
{
	public static final UUID PLAYER_ID = UUID.fromString("8667ba71-b85a-4004-af54-457a9734eed7");
	public final Path gameDir;
	public final boolean client;
	public MinecraftServer server;
	public ServerWorld world;
	public ServerPlayerEntity player;

	private StandInHost(Path gameDir, boolean client) { this.gameDir = gameDir; this.client = client; }

	public static StandInHost start(Path gameDir, boolean client, String... otherModClasses)
	{
		FMLPaths.setGameDir(gameDir);
		FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
		FMLJavaModLoadingContext.get().getModEventBus().reset();
		MinecraftForge.EVENT_BUS.reset();
		ModList.get().mods.clear();
		ModLoadingContext.get().configs.clear();
		InterModComms.clear();
		ServerLifecycleHooks.setCurrentServer(null);
		try
		{
			for (String name : Lists.asList("dallelin.endertanks.EnderTanks", otherModClasses))
			{
				Class<?> mod = Class.forName(name);
				ModList.get().mods.put(mod.getAnnotation(Mod.class).value(), mod);
			}
			for (Class<?> mod : ModList.get().getModClasses()) mod.getConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		// Loads every config type, SERVER included, from the config folder at startup; Forge loads
		// SERVER configs per world when a server starts.
		for (ModConfig config : ModLoadingContext.get().configs)
		{
			config.load(FMLPaths.CONFIGDIR.get());
			phase(new ModConfig.Loading(config));
		}
		register(Block.class, ForgeRegistries.BLOCKS);
		register(Item.class, ForgeRegistries.ITEMS);
		register(TileEntityType.class, ForgeRegistries.TILE_ENTITIES);
		register(IRecipeSerializer.class, ForgeRegistries.RECIPE_SERIALIZERS);
		phase(new FMLCommonSetupEvent());
		if (client) phase(new FMLClientSetupEvent());
		phase(new InterModEnqueueEvent());
		phase(new InterModProcessEvent());
		return new StandInHost(gameDir, client);
	}

	public MinecraftServer startServer()
	{
		server = new MinecraftServer("world");
		world = server.func_241755_D_();
		player = new ServerPlayerEntity(server, world, "Steve", PLAYER_ID);
		server.func_184103_al().addPlayer(player);
		ServerLifecycleHooks.setCurrentServer(server);
		server.func_199529_aN().loadStandIn(recipes());
		if (client)
		{
			Minecraft mc = Minecraft.func_71410_x();
			mc.field_71441_e = new ClientWorld(world);
			mc.field_71439_g = new ClientPlayerEntity(mc.field_71441_e, "Steve", PLAYER_ID);
		}
		// Only the started and tag events are posted; a Forge server also posts its about-to-start
		// and starting events before these.
		MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent());
		MinecraftForge.EVENT_BUS.post(new TagsUpdatedEvent());
		return server;
	}

	public void stopServer()
	{
		// A Forge server also posts a stopping event and unloads its worlds, which this does not.
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
		MinecraftForge.EVENT_BUS.post(new FMLServerStoppedEvent());
		ServerLifecycleHooks.setCurrentServer(null);
	}

	public void reloadConfig(ModConfig.Type type)
	{
		for (ModConfig config : ModLoadingContext.get().configs) if (config.getType() == type)
		{
			config.reload();
			phase(new ModConfig.Reloading(config));
		}
	}

	public void clientTick()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	@SuppressWarnings("unchecked")
	private static <T> void register(Class<?> type, IForgeRegistry<T> registry) { phase(new RegistryEvent.Register<>((Class<T>)type, registry)); }

	private static void phase(Event event)
	{
		FMLJavaModLoadingContext.get().getModEventBus().post(event);
		DeferredWorkQueue.runAll();
	}

	private static Map<ResourceLocation, JsonObject> recipes()
	{
		Map<ResourceLocation, JsonObject> out = new LinkedHashMap<>();
		try
		{
			for (String modId : ModList.get().mods.keySet())
			{
				String dir = "data/" + modId + "/recipes/";
				// Only folders on the class path are read and jar entries are skipped, while
				// Forge's data packs also load recipes from mod jars.
				for (URL url : Collections.list(StandInHost.class.getClassLoader().getResources(dir)))
					if (url.getProtocol().equals("file")) try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(url.toURI()), "*.json"))
					{
						for (Path file : files)
						{
							String name = file.getFileName().toString();
							out.put(new ResourceLocation(modId, name.substring(0, name.length() - 5)), JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
						}
					}
			}
		}
		catch (IOException | URISyntaxException e)
		{
			throw new IllegalStateException(e);
		}
		return out;
	}
}
