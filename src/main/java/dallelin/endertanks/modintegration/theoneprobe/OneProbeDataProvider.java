/*
 * Shows ender tank details in The One Probe as a custom element. addProbeInfo builds an
 * ElementTankInfo from the live tank, packing basic info into an NBT compound, and also contents
 * and status for any probe mode other than NORMAL. toBytes writes that compound to a packet
 * buffer, and ElementFactoryTankInfo rebuilds an element from it through the second constructor,
 * which turns the lists into text lines for drawing and sizing. getID reports the factoryId held
 * on the shared INSTANCE.
 */
package dallelin.endertanks.modintegration.theoneprobe;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.api.IElementFactory;
import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ProbeMode;
import mcjty.theoneprobe.apiimpl.client.ElementTextRender;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

import dallelin.core.client.GuiFunctions;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.misc.TankInfoHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class OneProbeDataProvider implements IProbeInfoProvider
{
	static final OneProbeDataProvider INSTANCE = new OneProbeDataProvider();
	/**
	 * Shared id that every ElementTankInfo reports through getID.
	 */
	int factoryId;

	@Override
	public String getID()
	{
		return "dallelin.endertanks";
	}

	@Override
	public void addProbeInfo(ProbeMode mode, IProbeInfo probeInfo, PlayerEntity player, World world, BlockState blockState, IProbeHitData data)
	{
		if (blockState.func_177230_c() instanceof BlockEnderTank)
		{
			TileEntity tile = world.func_175625_s(data.getPos());
			if (tile instanceof TileEntityEnderTank) probeInfo.element(new ElementTankInfo((TileEntityEnderTank) tile, !mode.equals(ProbeMode.NORMAL)));
		}
	}

	static class ElementFactoryTankInfo implements IElementFactory
	{
		@Override
		public IElement createElement(PacketBuffer buffer)
		{
			// Reads back the compound that toBytes wrote.
			return new ElementTankInfo(buffer.func_150793_b());
		}
	}

	private static class ElementTankInfo implements IElement
	{
		static final ResourceLocation COMPARATOR = new ResourceLocation("textures/item/comparator.png");
		/**
		 * Kept so that toBytes can send it on; lines is filled only by the decoding constructor,
		 * so an element built from a tank has no lines and zero size.
		 */
		final CompoundNBT data;
		final List<ITextComponent> lines = new ArrayList<>();
		private boolean renderIcon;

		private ElementTankInfo(TileEntityEnderTank tank, boolean showDetails)
		{
			this.data = new CompoundNBT();
			this.data.func_218657_a("basic", TankInfoHelper.packHUDBasic(tank));

			if (showDetails)
			{
				this.data.func_218657_a("contents", TankInfoHelper.packHUDContents(tank));
				this.data.func_218657_a("status", TankInfoHelper.packHUDStatus(tank));
			}
		}

		private ElementTankInfo(CompoundNBT data)
		{
			// A null or empty compound gives an element with no lines, so its height and width are
			// both 0.
			if (data == null || data.isEmpty())
			{
				this.data = new CompoundNBT();
				return;
			}

			this.data = data;
			// Appending basic, then contents, then status puts the status lines last, which lets
			// render offset the final line beside the icon.
			if (data.func_74764_b("basic")) TankInfoHelper.unpackHUDInfo(lines, data.func_150295_c("basic", Constants.NBT.TAG_STRING));
			if (data.func_74764_b("contents")) TankInfoHelper.unpackHUDInfo(lines, data.func_150295_c("contents", Constants.NBT.TAG_STRING));

			if (data.func_74764_b("status"))
			{
				// The icon is drawn only when a status list was received, and that happens only in
				// detailed modes.
				this.renderIcon = true;
				TankInfoHelper.unpackHUDInfo(lines, this.data.func_150295_c("status", Constants.NBT.TAG_STRING));
			}
		}

		@Override
		public void render(MatrixStack matrixStack, int x, int y)
		{
			// For example, with 4 lines and the icon, indent is 3, so counters 0 to 2 draw at x and
			// counter 3 draws at x + 10.
			int indent = renderIcon ? lines.size() - 1 : lines.size(), counter = 0;

			// The last line is shifted right to make room for the comparator icon, when it is drawn
			for (ITextComponent line : lines)
			{
				ElementTextRender.render(line, matrixStack, counter++ < indent ? x : x + 10, y);
				// Each line takes 10 pixels, matching getHeight.
				y += 10;
			}

			if (renderIcon)
			{
				Minecraft.func_71410_x().func_110434_K().func_110577_a(COMPARATOR);
				// y has already moved past the last line, so y - 10 is that line's top; x + 3
				// places the icon inside the 10-pixel gap left on that line.
				GuiFunctions.drawTextureScaled(matrixStack, x + 3, y - 10, 0, 0, 16, 16, 0.5, 1.0F, new int[]{16, 16});
			}
		}

		@Override
		public int getWidth()
		{
			int width = 0;
			// Width is the widest line and does not count the 10-pixel shift of the last line.
			for (ITextComponent line : lines) width = Math.max(width, ElementTextRender.getWidth(line));
			return width;
		}

		@Override
		public int getHeight()
		{
			// For example, 4 lines give a height of 40.
			return lines.size() * 10;
		}

		@Override
		public void toBytes(PacketBuffer buffer)
		{
			buffer.func_150786_a(data);
		}

		@Override
		public int getID()
		{
			return INSTANCE.factoryId;
		}
	}
}
