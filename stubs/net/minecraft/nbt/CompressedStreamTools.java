// Stand-in for Minecraft 1.16.5's CompressedStreamTools: NBT in binary form, GZIP in files.
package net.minecraft.nbt;

import java.io.*;
import java.util.Map;
import java.util.zip.*;

public class CompressedStreamTools
{
	public static CompoundNBT func_244263_a(File file) throws IOException
	{
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file)))))
		{
			return func_74794_a(in);
		}
	}

	public static void func_244264_a(CompoundNBT nbt, File file) throws IOException
	{
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file)))))
		{
			func_74800_a(nbt, out);
		}
	}

	public static CompoundNBT func_74794_a(DataInput in) throws IOException
	{
		if (in.readByte() != 10) throw new IOException();
		in.readUTF();
		return (CompoundNBT) read(10, in);
	}

	public static void func_74800_a(CompoundNBT nbt, DataOutput out) throws IOException
	{
		out.writeByte(10);
		out.writeUTF("");
		write(nbt, out);
	}

	/**
	 * Only ids 2, 3, 4, 8, 9 and 10 are decoded; every other id, such as bytes, floats or arrays,
	 * which Minecraft reads, throws IOException here.
	 */
	private static INBT read(int id, DataInput in) throws IOException
	{
		switch (id)
		{
			case 2: return new NumberNBT(in.readShort(), 2);
			case 3: return new NumberNBT(in.readInt(), 3);
			case 4: return new NumberNBT(in.readLong(), 4);
			case 8: return StringNBT.func_229705_a_(in.readUTF());
			case 9:
				ListNBT list = new ListNBT();
				byte type = in.readByte();
				for (int i = in.readInt(); i > 0; i--) list.add(read(type, in));
				return list;
			case 10:
				CompoundNBT nbt = new CompoundNBT();
				for (byte tagId = in.readByte(); tagId != 0; tagId = in.readByte()) nbt.func_218657_a(in.readUTF(), read(tagId, in));
				return nbt;
			default: throw new IOException();
		}
	}

	private static void write(INBT tag, DataOutput out) throws IOException
	{
		if (tag instanceof NumberNBT)
		{
			Number value = ((NumberNBT) tag).value;
			int id = tag.func_74732_a();
			if (id == 2) out.writeShort(value.shortValue());
			else if (id == 3) out.writeInt(value.intValue());
			else out.writeLong(value.longValue());
		}
		else if (tag instanceof StringNBT) out.writeUTF(tag.func_150285_a_());
		else if (tag instanceof ListNBT)
		{
			out.writeByte(((ListNBT) tag).type);
			out.writeInt(((ListNBT) tag).size());
			for (INBT element : (ListNBT) tag) write(element, out);
		}
		else
		{
			for (Map.Entry<String, INBT> entry : ((CompoundNBT) tag).tags.entrySet())
			{
				out.writeByte(entry.getValue().func_74732_a());
				out.writeUTF(entry.getKey());
				write(entry.getValue(), out);
			}
			out.writeByte(0);
		}
	}
}
