/*
 * Adds ender tank details to the Jade HUD tooltip in two steps. On the server, appendServerData
 * packs tank info into string-list NBT entries; on the client, appendBody unpacks them into
 * tooltip lines, gated by four config toggles. The basic entry is sent for every ender tank tile,
 * while contents and status are sent only while the player sneaks. One shared ComponentProvider
 * instance fills both roles: it is registered against the block class for drawing and against the
 * tile entity class for supplying data.
 */
package dallelin.endertanks.modintegration.jade;

import java.util.ArrayList;
import java.util.List;

import mcp.mobius.waila.api.IComponentProvider;
import mcp.mobius.waila.api.IDataAccessor;
import mcp.mobius.waila.api.IPluginConfig;
import mcp.mobius.waila.api.IRegistrar;
import mcp.mobius.waila.api.IServerDataProvider;
import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.TooltipPosition;
import mcp.mobius.waila.api.WailaPlugin;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.misc.TankInfoHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

@WailaPlugin
public class JadePlugin implements IWailaPlugin
{
	/**
	 * ENABLED switches the whole section off, and the other three toggle one section each.
	 */
	private static final ResourceLocation ENABLED = new ResourceLocation("endertanks", "hud");
	private static final ResourceLocation CONFIG_BASIC = new ResourceLocation("endertanks", "hud.basic");
	private static final ResourceLocation CONFIG_CONTENTS = new ResourceLocation("endertanks", "hud.contents");
	private static final ResourceLocation CONFIG_STATUS = new ResourceLocation("endertanks", "hud.status");

	@Override
	public void register(IRegistrar registration)
	{
		registration.addConfig(ENABLED, true);
		registration.registerComponentProvider(ComponentProvider.INSTANCE, TooltipPosition.BODY, BlockEnderTank.class);
		registration.addConfig(CONFIG_BASIC, true);
		registration.addConfig(CONFIG_CONTENTS, true);
		registration.addConfig(CONFIG_STATUS, true);
		registration.registerBlockDataProvider(ComponentProvider.INSTANCE, TileEntityEnderTank.class);
	}

	public static class ComponentProvider implements IComponentProvider, IServerDataProvider<TileEntity>
	{
		static final ComponentProvider INSTANCE = new ComponentProvider();

		@Override
		public void appendBody(List<ITextComponent> tooltip, IDataAccessor accessor, IPluginConfig config)
		{
			if (!config.get(ENABLED)) return;
			CompoundNBT data = accessor.getServerData();

			// If the basic list did not arrive, a notice is shown and nothing else is drawn, so
			// contents and status are ignored even if present.
			if (!data.func_74764_b("endertanks_basic"))
			{
				tooltip.add(new TranslationTextComponent("hud.endertanks.server_data_missing"));
				return;
			}

			// Lines are gathered in a scratch list so that the same list can be reused for the
			// status section below.
			List<ITextComponent> lines = new ArrayList<>();

			if (config.get(CONFIG_BASIC)) TankInfoHelper.unpackHUDInfo(lines, data.func_150295_c("endertanks_basic", Constants.NBT.TAG_STRING));

			if (config.get(CONFIG_CONTENTS) && data.func_74764_b("endertanks_contents")) TankInfoHelper.unpackHUDInfo(lines, data.func_150295_c("endertanks_contents", Constants.NBT.TAG_STRING));

			tooltip.addAll(lines);

			// The status list must unpack to at least two lines, because the first is shown as is
			// and the second follows the comparator label and ">".
			if (config.get(CONFIG_STATUS) && data.func_74764_b("endertanks_status"))
			{
				// Clearing is required because basic and contents are still in the list; without
				// it, get(0) would return the first basic line instead of the status line.
				lines.clear();
				TankInfoHelper.unpackHUDInfo(lines, data.func_150295_c("endertanks_status", Constants.NBT.TAG_STRING));
				tooltip.add(lines.get(0));
				tooltip.add(new TranslationTextComponent("tooltip.waila.mode_comparator").func_240702_b_(">").func_230529_a_(lines.get(1)));
			}
		}

		@Override
		public void appendServerData(CompoundNBT data, ServerPlayerEntity player, World world, TileEntity blockEntity)
		{
			// The provider is typed to any TileEntity, so other tiles are skipped and the basic
			// key is left absent.
			if (!(blockEntity instanceof TileEntityEnderTank)) return;
			TileEntityEnderTank tank = (TileEntityEnderTank) blockEntity;
			data.func_218657_a("endertanks_basic", TankInfoHelper.packHUDBasic(tank));

			// Detailed info is only sent while the player is sneaking
			if (player.func_225608_bj_())
			{
				data.func_218657_a("endertanks_contents", TankInfoHelper.packHUDContents(tank));
				data.func_218657_a("endertanks_status", TankInfoHelper.packHUDStatus(tank));
			}
		}
	}
}
