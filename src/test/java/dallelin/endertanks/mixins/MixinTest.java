/*
 * Checks the mod's mixin wiring. The mixin config on the classpath must list two classes in its
 * package, each carrying @Mixin, and the connector must register that config with the Mixin
 * library. The test then calls the two ET_HideFluidBars handlers directly by reflection. They must
 * cancel the callback only for a placed ender tank.
 */
package dallelin.endertanks.mixins;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.lang.reflect.Method;

import com.google.gson.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import mcjty.theoneprobe.api.IProbeInfo;
import mekanism.common.integration.lookingat.LookingAtHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.endertanks.ModTestBase;
import dallelin.endertanks.Values;

public class MixinTest extends ModTestBase
{
	@BeforeAll
	static void setUp() throws Exception
	{
		start(null);
	}

	@Test
	void configNamesBothMixinsAndConnectorAddsIt() throws Exception
	{
		// Class.forName joins the package and the name, so a wrong entry fails with
		// ClassNotFoundException before the annotation is checked.
		JsonObject config = new Gson().fromJson(new InputStreamReader(ClassLoader.getSystemResourceAsStream("mixins.endertanks.json")), JsonObject.class);
		JsonArray mixins = config.getAsJsonArray("mixins");
		assertEquals(2, mixins.size());
		for (JsonElement name : mixins)
			assertNotNull(Class.forName(config.get("package").getAsString() + "." + name.getAsString()).getAnnotation(Mixin.class));
		new MixinConnector().connect();
		assertTrue(Mixins.getConfigurations().contains("mixins.endertanks.json"));
	}

	@Test
	void handlersCancelOnlyForEnderTanks() throws Exception
	{
		BlockPos tank = new BlockPos(0, 64, 0);
		place(tank, "123", player);
		Method probe = ET_HideFluidBars._TheOneProbe.class.getDeclaredMethod("endertanks_HideFluidBars", IProbeInfo.class, World.class, BlockPos.class, CallbackInfo.class);
		Method mekanism = ET_HideFluidBars._Mekanism.class.getDeclaredMethod("endertanks_HideFluidBars", LookingAtHelper.class, TileEntity.class, boolean.class, boolean.class, CallbackInfo.class);
		probe.setAccessible(true);
		mekanism.setAccessible(true);
		// There is one row per case: the placed tank, a tank-type tile entity at the empty block
		// above, and a null tile entity below. The One Probe handler gets the position and the
		// Mekanism handler gets the tile entity.
		Object[][] cases = {{tank, world.func_175625_s(tank)}, {tank.func_177984_a(), new TileEntity(Values.tileEnderTank) {}}, {tank.func_177977_b(), null}};
		for (int i = 0; i < 3; i++)
		{
			// Both callbacks are created cancellable, and only case 0 may end up cancelled.
			CallbackInfo top = new CallbackInfo("top", true), mek = new CallbackInfo("mek", true);
			probe.invoke(new ET_HideFluidBars._TheOneProbe(), null, world, cases[i][0], top);
			// Passing null as the target works only because this handler method is static.
			mekanism.invoke(null, null, cases[i][1], true, true, mek);
			assertEquals(i == 0, top.isCancelled());
			assertEquals(i == 0, mek.isCancelled());
		}
	}
}
