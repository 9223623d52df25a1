/*
 * Starts the mod once with a common config that holds swapped size limits, mixed-case and unknown
 * upgrade entries, and gas storage turned off. The tests then check how startup handled it: the
 * limits are reordered and written back, tag and item entries resolve, a list with errors falls
 * back with a logged error, and the gas handler is kept out of the registry.
 */
package dallelin.endertanks;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mekanism.common.capabilities.Capabilities;
import net.minecraftforge.fluids.capability.IFluidHandler;

import dallelin.endertanks.api.HandlerRegistry;

public class StartTest extends ModTestBase
{
	/**
	 * Holds every formatted message that the mod's logger emits, collected by the appender that
	 * setUp installs.
	 */
	static final List<String> LOG = new ArrayList<>();

	@BeforeAll
	static void setUp() throws Exception
	{
		// The appender is attached before start so that messages logged while the config loads are
		// captured.
		AbstractAppender log = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY)
		{
			@Override
			public void append(LogEvent e)
			{
				LOG.add(e.getMessage().getFormattedMessage());
			}
		};
		log.start();
		((Logger)LogManager.getLogger(EnderTanks.MOD_ID)).addAppender(log);
		start("[upgrade_items]\npersonal = [\"tag|forge:gems.diamond\", \"minecraft:stick\"]\nteam = [\"minecraft:no_such_item\", \"Minecraft:Emerald\", \"tag|Forge:Gems\"]\n"
			+ "[capacity_settings]\ntank_size_min = 100\ntank_size_max = 50\n[integration]\nstore_mekanism_gas = false\n");
	}

	@Test
	void sizesSwappedAndSaved() throws Exception
	{
		String file = new String(Files.readAllBytes(host.gameDir.resolve("config/endertanks.toml")), StandardCharsets.UTF_8);
		// The file on disk must now hold the two limits in order, min 50 and max 100, so the swap
		// was saved and not only applied in memory.
		assertTrue(file.contains("tank_size_min = 50"), file);
		assertTrue(file.contains("tank_size_max = 100"), file);
	}

	@Test
	void tagAndItemResolve()
	{
		assertEquals(Arrays.asList(item("minecraft:diamond"), item("minecraft:stick")), Values.listPersonal);
	}

	@Test
	void unresolvedListFallsBackWithError()
	{
		// The team list holds an unknown item, a mixed-case item and a mixed-case tag, and only
		// the emerald is expected to remain. The logged error must name the path
		// upgrade_items.team.
		assertEquals(Arrays.asList(item("minecraft:emerald")), Values.listTeam);
		assertTrue(LOG.stream().anyMatch(m -> m.contains("upgrade_items.team")), LOG.toString());
	}

	@Test
	void gasSwitchOffLeavesGasUnregistered()
	{
		// Key order is compared, not just membership: the fluid handler comes first, then the
		// infusion, pigment and slurry kinds, with no gas entry.
		assertEquals(Arrays.asList(HandlerRegistry.getKey(IFluidHandler.class), HandlerRegistry.getKey(Capabilities.INFUSION_HANDLER_CAPABILITY),
			HandlerRegistry.getKey(Capabilities.PIGMENT_HANDLER_CAPABILITY), HandlerRegistry.getKey(Capabilities.SLURRY_HANDLER_CAPABILITY)),
			new ArrayList<>(HandlerRegistry.getProviders().keySet()));
	}
}
