/*
 * Keeps The One Probe and Mekanism from drawing their own tank bars over ender tanks. Each nested
 * mixin injects at the head of the other mod's tank-info method. It cancels the call when the
 * block being looked at holds a TileEntityEnderTank, so none of the original method body runs for
 * that block, and every other block is shown as before.
 */
package dallelin.endertanks.mixins;

import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.apiimpl.providers.DefaultProbeInfoProvider;

import mekanism.common.integration.lookingat.LookingAtHelper;
import mekanism.common.integration.lookingat.LookingAtUtils;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class ET_HideFluidBars
{
	@Mixin(value = DefaultProbeInfoProvider.class, remap = true)
	public static class _TheOneProbe
	{
		/**
		 * remap = false keeps the target name showTankInfo exactly as written, and cancellable =
		 * true is what allows ci.cancel() to be called here.
		 */
		@Inject(method = "showTankInfo", at = @At(value = "HEAD"), cancellable = true, remap = false)
		private void endertanks_HideFluidBars(final IProbeInfo probeInfo, final World world, final BlockPos pos, final CallbackInfo ci)
		{
			// instanceof is false for null, so positions without a block entity pass through
			// unchanged.
			if (world.func_175625_s(pos) instanceof TileEntityEnderTank) ci.cancel();
		}
	}

	@Mixin(LookingAtUtils.class)
	public static class _Mekanism
	{
		@Inject(method = "addInfo(Lmekanism/common/integration/lookingat/LookingAtHelper;Lnet/minecraft/tileentity/TileEntity;ZZ)V", at = @At(value = "HEAD"), cancellable = true, remap = false)
		private static void endertanks_HideFluidBars(LookingAtHelper info, TileEntity tile, boolean displayTanks, boolean displayFluidTanks, CallbackInfo ci)
		{
			if (tile instanceof TileEntityEnderTank) ci.cancel();
		}
	}
}
