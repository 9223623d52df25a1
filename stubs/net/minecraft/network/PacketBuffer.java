// Stand-in for Minecraft 1.16.5's PacketBuffer: a growing byte buffer that really encodes and decodes.
package net.minecraft.network;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.item.*;
import net.minecraft.nbt.*;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class PacketBuffer
{
	private byte[] data = new byte[64];
	private int writerIndex, readerIndex;

	public int readableBytes() { return writerIndex - readerIndex; }
	public PacketBuffer writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }
	public boolean readBoolean() { return readByte() != 0; }
	public PacketBuffer func_192572_a(ResourceLocation id) { return func_180714_a(id.toString()); }
	public ResourceLocation func_192575_l() { return new ResourceLocation(func_150789_c(32767)); }

	public PacketBuffer writeByte(int value)
	{
		if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
		data[writerIndex++] = (byte) value;
		return this;
	}

	public byte readByte()
	{
		if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException();
		return data[readerIndex++];
	}

	public PacketBuffer func_150787_b(int value)
	{
		for (; (value & ~0x7F) != 0; value >>>= 7) writeByte((value & 0x7F) | 0x80);
		return writeByte(value);
	}

	/**
	 * Minecraft throws once a VarInt runs past five bytes; this loop has no such limit.
	 */
	public int func_150792_a()
	{
		int value = 0;
		for (int shift = 0; ; shift += 7)
		{
			byte part = readByte();
			value |= (part & 0x7F) << shift;
			if (part >= 0) return value;
		}
	}

	public PacketBuffer func_180714_a(String text)
	{
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		func_150787_b(bytes.length);
		for (byte b : bytes) writeByte(b);
		return this;
	}

	/**
	 * maxLength is ignored and the length is not checked; Minecraft throws DecoderException when
	 * the string exceeds maxLength.
	 */
	public String func_150789_c(int maxLength)
	{
		int length = func_150792_a();
		readerIndex += length;
		return new String(data, readerIndex - length, length, StandardCharsets.UTF_8);
	}

	public PacketBuffer func_150786_a(CompoundNBT nbt)
	{
		if (nbt == null) return writeByte(0);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try
		{
			CompressedStreamTools.func_74800_a(nbt, new DataOutputStream(bytes));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		for (byte b : bytes.toByteArray()) writeByte(b);
		return this;
	}

	public CompoundNBT func_150793_b()
	{
		if (data[readerIndex] == 0)
		{
			readerIndex++;
			return null;
		}
		ByteArrayInputStream in = new ByteArrayInputStream(data, readerIndex, readableBytes());
		try
		{
			return CompressedStreamTools.func_74794_a(new DataInputStream(in));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		finally
		{
			readerIndex = writerIndex - in.available();
		}
	}

	/**
	 * Writes the registry name as a string where Minecraft writes the item's numeric id as a
	 * VarInt.
	 */
	public PacketBuffer func_150788_a(ItemStack stack)
	{
		if (stack.func_190926_b()) return writeBoolean(false);
		writeBoolean(true).func_192572_a(stack.func_77973_b().getRegistryName()).writeByte(stack.func_190916_E());
		return func_150786_a(stack.func_77978_p());
	}

	public ItemStack func_150791_c()
	{
		if (!readBoolean()) return ItemStack.field_190927_a;
		Item item = ForgeRegistries.ITEMS.getValue(func_192575_l());
		int count = readByte();
		CompoundNBT tag = func_150793_b();
		if (item == null) return ItemStack.field_190927_a;
		ItemStack stack = new ItemStack(item, count);
		stack.func_77982_d(tag);
		return stack;
	}
}
