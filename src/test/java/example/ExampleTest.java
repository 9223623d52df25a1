/*
 * Runs Example.main with a new temp directory as its only argument and captures standard output.
 * The old stream is restored in finally, so later output is not lost even if main throws. The
 * output must name all five handler interfaces and both the common and the client config file
 * names.
 */
package example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import mekanism.api.chemical.gas.IGasHandler;
import mekanism.api.chemical.infuse.IInfusionHandler;
import mekanism.api.chemical.pigment.IPigmentHandler;
import mekanism.api.chemical.slurry.ISlurryHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class ExampleTest
{
	@Test
	void printsHandlerTypesAndConfigFiles() throws Exception
	{
		Path dir = Files.createTempDirectory("example");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try
		{
			Example.main(new String[] {dir.toString()});
		}
		finally
		{
			System.setOut(old);
		}
		String text = out.toString();
		for (Class<?> type : new Class<?>[] {IFluidHandler.class, IGasHandler.class, IInfusionHandler.class, IPigmentHandler.class, ISlurryHandler.class})
			assertTrue(text.contains(type.getName()), text);
		assertTrue(text.contains("endertanks.toml") && text.contains("endertanks-client.toml"), text);
	}
}
