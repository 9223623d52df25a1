/*
 * Mod entry point: the constructor records the instance and logger, adds lifecycle listeners to
 * the mod bus, and adds server start and stop listeners to the Forge bus. It also registers the
 * client and common config specs under their file names and subscribes Configuration's static load
 * handlers. The registry handlers create the block, the two items, the tile entity type and the
 * recipe serializer, storing each in Values for other code to reach. Server start loads tank data,
 * and server stop unloads it and turns off tag processing.
 */
package dallelin.endertanks;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import dallelin.endertanks.client.misc.EventHandlerClient;
import dallelin.endertanks.client.render.RenderRegistry;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.crafting.EnderRecipe;
import dallelin.endertanks.common.item.ItemBlockEnderTank;
import dallelin.endertanks.common.item.ItemEnderBucket;
import dallelin.endertanks.common.misc.EventHandler;
import dallelin.endertanks.common.misc.TankHelper;
import dallelin.endertanks.common.network.NetworkHandler;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;
import dallelin.endertanks.modintegration.ModIntegration;

@Mod(EnderTanks.MOD_ID)
public class EnderTanks
{
	public static final String MOD_ID = "endertanks";
	public static EnderTanks INSTANCE;


	public EnderTanks()
	{
		INSTANCE = this;
		// LOGGER stays null until this line runs, and Configuration.process logs errors through
		// it.
		LOGGER = LogManager.getLogger(MOD_ID);

		IEventBus MOD_EVENT_BUS = FMLJavaModLoadingContext.get().getModEventBus();
		// register(this) picks up the @SubscribeEvent instance methods below, which handle the
		// registry events. The lifecycle methods are added separately with addListener.
		MOD_EVENT_BUS.register(this);

		MOD_EVENT_BUS.addListener(this::commonSetup);
		// The client setup listener is added only on the client side, so dedicated servers never
		// reference the @OnlyIn method.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> MOD_EVENT_BUS.addListener(this::clientSetup));
		MOD_EVENT_BUS.addListener(this::init);

		// Server start and stop are game events, so they go on the Forge bus rather than the mod
		// bus.
		MinecraftForge.EVENT_BUS.addListener(this::serverStarted);
		MinecraftForge.EVENT_BUS.addListener(this::serverStopped);

		// This produces the files "endertanks-client.toml" and "endertanks.toml".
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Configuration.SPEC_CLIENT, MOD_ID + "-client.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Configuration.SPEC_COMMON, MOD_ID + ".toml");

		// Registering a Class subscribes its static @SubscribeEvent methods, here onLoad and
		// onReLoad.
		MOD_EVENT_BUS.register(Configuration.class);
	}


	private void commonSetup(final FMLCommonSetupEvent event)
	{
		// Stores the game directory as an absolute path string.
		Values.minecraftDir = FMLPaths.GAMEDIR.get().toAbsolutePath().toString();
	}


	@OnlyIn(Dist.CLIENT)
	private void clientSetup(final FMLClientSetupEvent event)
	{
		RenderRegistry.setupNow();
		// setupLater is handed to DeferredWorkQueue rather than run inside the event, unlike
		// setupNow on the line above.
		DeferredWorkQueue.runLater(RenderRegistry::setupLater);
		MinecraftForge.EVENT_BUS.register(new EventHandlerClient());
	}


	/**
	 * Runs at InterModEnqueueEvent and registers the game event handler, the network channel and
	 * mod integration in that order.
	 */
	private void init(final InterModEnqueueEvent event)
	{
		MinecraftForge.EVENT_BUS.register(new EventHandler());
		NetworkHandler.initialise(MOD_ID);
		ModIntegration.INSTANCE.init();
	}

	private void serverStarted(final FMLServerStartedEvent event)
	{
		// Tank data is loaded once the server has fully started.
		TankHelper.INSTANCE.loadTankData();
	}

	private void serverStopped(final FMLServerStoppedEvent event)
	{
		TankHelper.INSTANCE.unloadTankData();
		// Resets the flag so that configs loaded after this point do not resolve tag lists until
		// it is set again.
		Configuration.CAN_PROCESS_TAGS = false;
	}

	// Registry events arrive on the mod bus through MOD_EVENT_BUS.register(this). Blocks come
	// before items and tile entity types, so the block is set when those need it.
	@SubscribeEvent
	public void registerBlocks(final RegistryEvent.Register<Block> event)
	{
		Values.blockEnderTank = new BlockEnderTank();
		Values.blockEnderTank.setRegistryName(MOD_ID, "ender_tank");
		event.getRegistry().register(Values.blockEnderTank);
	}

	@SubscribeEvent
	public void registerItems(final RegistryEvent.Register<Item> event)
	{
		// Needs Values.blockEnderTank, which registerBlocks has already set.
		Values.itemEnderTank = new ItemBlockEnderTank(Values.blockEnderTank, new Item.Properties().func_200916_a(ItemGroup.field_78026_f));
		Values.itemEnderTank.setRegistryName(MOD_ID, "ender_tank");
		Values.itemEnderBucket = new ItemEnderBucket();
		Values.itemEnderBucket.setRegistryName(MOD_ID, "ender_bucket");
		event.getRegistry().registerAll(Values.itemEnderTank, Values.itemEnderBucket);
	}

	@SubscribeEvent
	public void registerTileEntities(final RegistryEvent.Register<TileEntityType<?>> event)
	{
		// Built without a data fixer type, as mods do.
		Values.tileEnderTank = TileEntityType.Builder.func_223042_a(TileEntityEnderTank::new, Values.blockEnderTank).func_206865_a(null);
		// The block, the item and the tile entity type all share the id "endertanks:ender_tank".
		Values.tileEnderTank.setRegistryName(MOD_ID, "ender_tank");
		event.getRegistry().register(Values.tileEnderTank);
	}

	@SubscribeEvent
	public void registerRecipeSerializers(final RegistryEvent.Register<IRecipeSerializer<?>> event)
	{
		// The serializer is kept in Values.Recipe.crafting under the id "endertanks:crafting".
		Values.Recipe.crafting = new EnderRecipe.Serializer();
		Values.Recipe.crafting.setRegistryName(MOD_ID, "crafting");
		event.getRegistry().register(Values.Recipe.crafting);
	}

	/**
	 * Shared static logger named after MOD_ID, assigned in the constructor.
	 */
	public static Logger LOGGER;
}
