package dallelin.endertanks;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

/**
 * Starts the mod through the stand-in host once per test class (each class runs in its own JVM), with the given
 * lines written into endertanks.toml first.
 */
public abstract class ModTestBase
{
	protected static StandInHost host;
	protected static ServerWorld world;
	protected static ServerPlayerEntity player;
	/** Written into endertanks-client.toml by start when set */
	protected static String clientToml;

	/**
	 * The config files are written before the host starts so that it reads them on start. A null
	 * argument leaves that file out.
	 */
	protected static void start(String commonToml, String... mods) throws IOException
	{
		Path dir = Files.createTempDirectory("endertanks");
		Files.createDirectories(dir.resolve("config"));
		if (commonToml != null) Files.write(dir.resolve("config/endertanks.toml"), commonToml.getBytes(StandardCharsets.UTF_8));
		// clientToml is static, so a test class must set it before calling start.
		if (clientToml != null) Files.write(dir.resolve("config/endertanks-client.toml"), clientToml.getBytes(StandardCharsets.UTF_8));
		// Each test in a class shares this host, world and player. Any setting a test changes must
		// be put back.
		host = StandInHost.start(dir, true, mods);
		host.startServer();
		world = host.world;
		player = host.player;
	}

	protected static Item item(String name)
	{
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
	}

	protected static FluidStack water(int amount)
	{
		return new FluidStack(net.minecraft.fluid.Fluids.field_204546_a, amount);
	}

	/** Places a tank of this code and owner by the player's click, the player standing south of it (front faces south). */
	protected static TileEntityEnderTank place(BlockPos pos, String code, PlayerEntity who)
	{
		// A null owner makes the tank public.
		ItemStack stack = StackHelper.create(Values.itemEnderTank, code, null);
		who.func_184611_a(Hand.MAIN_HAND, stack);
		lookAt(who, pos, 0.5);
		who.rightClickBlock(pos.func_177977_b(), Direction.UP, Hand.MAIN_HAND);
		return (TileEntityEnderTank)world.func_175625_s(pos);
	}

	/** The player stands south of the block and looks at its south face at the given height (0 to 1). */
	protected static void lookAt(PlayerEntity who, BlockPos pos, double height)
	{
		// The eye stands two blocks south (z + 2) at the same height as the target, so the view is
		// level.
		double x = pos.func_177958_n() + 0.5, y = pos.func_177956_o() + height, z = pos.func_177952_p() + 0.5;
		who.lookAt(new Vector3d(x, y, z + 2), new Vector3d(x, y, z));
	}

	protected static IFluidHandler fluids(TileEntityEnderTank tile, Direction side)
	{
		// A side that exposes no handler gives null here rather than throwing.
		return tile.getCapability(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, side).orElse(null);
	}
}
