// Stand-in for the media library's byte reader with a cursor (shrunk name g.k.a.c.k4.d0); reads are big-endian unless named otherwise.
package g.k.a.c.k4;

import java.nio.charset.StandardCharsets;

public class d0 {
    public byte[] a_4;
    public int b;   // position
    public int c_3; // limit

    public d0(byte[] data) {
        a_4 = data;
        c_3 = data.length;
    }

    public d0(int size) {
        this(new byte[size]);
    }

    public int a() {
        return c_3 - b;
    }

    public void J(int position) {
        if (position < 0 || position > c_3)
            throw new IllegalArgumentException("position " + position + " outside 0.." + c_3);
        b = position;
    }

    public void K(int bytes) {
        J(b + bytes);
    }

    public int x() {
        if (b >= c_3)
            throw new IndexOutOfBoundsException("read past limit " + c_3);
        return a_4[b++] & 0xFF;
    }

    public int C() {
        return x() << 8 | x();
    }

    public int z() {
        return C() << 8 | x();
    }

    public int h() {
        return C() << 16 | C();
    }

    public long q() {
        return (long) h() << 32 | (h() & 0xFFFFFFFFL);
    }

    public int A() {
        int value = h();
        if (value < 0)
            throw new IllegalStateException("Top bit not zero: " + value);
        return value;
    }

    // Synch-safe: four bytes of seven bits each.
    public int w() {
        return x() << 21 | x() << 14 | x() << 7 | x();
    }

    // Little-endian unsigned 32-bit value.
    public long n() {
        return x() | x() << 8 | x() << 16 | (long) x() << 24;
    }

    public String u(int length) {
        if (length < 0 || length > a())
            throw new IndexOutOfBoundsException("string of " + length + " bytes, " + a() + " left");
        String s = new String(a_4, b, length, StandardCharsets.UTF_8);
        b += length;
        return s;
    }
}
