// Stand-in for Minecraft's RegistryByteBuf: a byte buffer written, then read back in order.
package net.minecraft;

import java.io.*;

public class class_9129 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private final DataInputStream in;

    /**
     * Each buffer either writes or reads the given bytes, never both, unlike Minecraft's buffer,
     * which reads back what it wrote.
     */
    public class_9129() { in = null; }
    public class_9129(byte[] data) { in = new DataInputStream(new ByteArrayInputStream(data)); }

    public byte[] toByteArray() { return bytes.toByteArray(); }

    public void writeVarInt(int value) {
        int rest = value;
        while ((rest & ~0x7F) != 0) {
            int b = (rest & 0x7F) | 0x80;
            write(o -> o.writeByte(b));
            rest >>>= 7;
        }
        int last = rest;
        write(o -> o.writeByte(last));
    }

    /**
     * No five-byte limit, unlike Minecraft, which throws on an oversized VarInt.
     */
    public int readVarInt() {
        int value = 0, shift = 0, b;
        do {
            b = read(DataInputStream::readUnsignedByte);
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public void writeBoolean(boolean v) { write(o -> o.writeBoolean(v)); }
    public boolean readBoolean() { return read(DataInputStream::readBoolean); }
    public void writeFloat(float v) { write(o -> o.writeFloat(v)); }
    public float readFloat() { return read(DataInputStream::readFloat); }
    public void writeDouble(double v) { write(o -> o.writeDouble(v)); }
    public double readDouble() { return read(DataInputStream::readDouble); }
    /**
     * Strings use writeUTF's two-byte length prefix, not Minecraft's VarInt length prefix.
     */
    public void writeString(String v) { write(o -> o.writeUTF(v)); }
    public String readString() { return read(i -> i.readUTF()); }

    private interface Writer { void write(DataOutputStream out) throws IOException; }
    private interface Reader<T> { T read(DataInputStream in) throws IOException; }

    private void write(Writer writer) {
        try {
            writer.write(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private <T> T read(Reader<T> reader) {
        try {
            return reader.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
