// Stand-in for Forge 36's DeferredWorkQueue.
package net.minecraftforge.fml;

import java.util.*;

public class DeferredWorkQueue
{
	private static final Queue<Runnable> QUEUE = new ArrayDeque<>();

	public static void runLater(Runnable work) { QUEUE.add(work); }

	public static void runAll()
	{
		while (!QUEUE.isEmpty()) QUEUE.poll().run();
	}
}
