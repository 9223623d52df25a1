/*
 * Builds the tank block's shapes as coordinate tables and hands each table to HitBoxData.build
 * with true as its second argument, which returns one VoxelShape per Direction. There is one table
 * for the body and one single-box table for each of three horizontal rings. Each row holds six
 * numbers on the block's 0 to 16 pixel grid, read as the low x, y, z corner and then the high x,
 * y, z corner.
 */
package dallelin.endertanks.common.block;

import java.util.Map;

import net.minecraft.util.Direction;
import net.minecraft.util.math.shapes.VoxelShape;

import dallelin.core.common.HitBoxData;

class HitBoxHelper
{
	static Map<Direction, VoxelShape> getBody()
	{
		// The first row is a 12 by 16 by 12 column from 2 to 14. The other rows are small boxes at
		// the four corners, one set at the bottom starting at y -0.1 and a mirrored set at the top
		// reaching y 16.1, so they poke slightly past the 0 to 16 range.
		final double[][] cordsets = //@formatter:off
		{
			{ 2, 00, 2, 14, 16, 14 }, // Tank
			{ 1.9D, -0.1D, 1.9D, 3.9D, 02.9D, 03.9D }, {12.1D, -0.1D, 1.9D, 14.1D, 02.9D, 03.9D }, { 1.9D, -0.1D,12.1D, 3.9D, 02.9D, 14.1D }, {12.1D, -0.1D,12.1D, 14.1D, 02.9D, 14.1D }, // Legs
			{ 3.9D, -0.1D, 1.9D, 4.9D, 01.9D, 03.9D }, {11.1D, -0.1D, 1.9D, 12.1D, 01.9D, 03.9D }, { 3.9D, -0.1D,12.1D, 4.9D, 01.9D, 14.1D }, {11.1D, -0.1D,12.1D, 12.1D, 01.9D, 14.1D }, // Feet
			{ 1.9D, -0.1D, 3.9D, 3.9D, 01.9D, 04.9D }, { 1.9D, -0.1D,11.1D, 3.9D, 01.9D, 12.1D }, {12.1D, -0.1D, 3.9D, 14.1D, 01.9D, 04.9D }, {12.1D, -0.1D,11.1D, 14.1D, 01.9D, 12.1D }, // Arms
			{ 1.9D, 13.1D, 1.9D, 3.9D, 16.1D, 03.9D }, {12.1D, 13.1D, 1.9D, 14.1D, 16.1D, 03.9D }, { 1.9D, 13.1D,12.1D, 3.9D, 16.1D, 14.1D }, {12.1D, 13.1D,12.1D, 14.1D, 16.1D, 14.1D }, // Legs
			{ 3.9D, 14.1D, 1.9D, 4.9D, 16.1D, 03.9D }, {11.1D, 14.1D, 1.9D, 12.1D, 16.1D, 03.9D }, { 3.9D, 14.1D,12.1D, 4.9D, 16.1D, 14.1D }, {11.1D, 14.1D,12.1D, 12.1D, 16.1D, 14.1D }, // Feet
			{ 1.9D, 14.1D, 3.9D, 3.9D, 16.1D, 04.9D }, { 1.9D, 14.1D,11.1D, 3.9D, 16.1D, 12.1D }, {12.1D, 14.1D, 3.9D, 14.1D, 16.1D, 04.9D }, {12.1D, 14.1D,11.1D, 14.1D, 16.1D, 12.1D }, // Arms
		};//@formatter:on
		return HitBoxData.build(cordsets, true);
	}

	/**
	 * The three rings share the same 13 by 13 footprint from 1.5 to 14.5 and are each one pixel
	 * thick. They differ only in height, two pixels apart: top 9.5 to 10.5, middle 7.5 to 8.5,
	 * bottom 5.5 to 6.5.
	 */
	static Map<Direction, VoxelShape> getRing_Top()
	{
		final double[][] cordsets =//@formatter:off
		{
			{ 1.5D, 09.5D, 1.5D, 14.5D, 10.5D, 14.5D },
		};//@formatter:on
		return HitBoxData.build(cordsets, true);
	}

	static Map<Direction, VoxelShape> getRing_Middle()
	{
		final double[][] cordsets =//@formatter:off
		{
			{ 1.5D, 07.5D, 1.5D, 14.5D, 08.5D, 14.5D },
		};//@formatter:on
		return HitBoxData.build(cordsets, true);
	}

	static Map<Direction, VoxelShape> getRing_Bottom()
	{
		final double[][] cordsets =//@formatter:off
		{
			{ 1.5D, 05.5D, 1.5D, 14.5D, 06.5D, 14.5D },
		};//@formatter:on
		return HitBoxData.build(cordsets, true);
	}
}
