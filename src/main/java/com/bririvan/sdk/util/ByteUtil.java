package com.bririvan.sdk.util;

import java.nio.charset.Charset;

public final class ByteUtil {

    public static final Charset UTF8;

    /**
     * Reverses the endianness of the specified short.
     */
    public static short reverseBytes(short s) {
        // The int shift keeps stray high bits, but the short cast drops them. For example, 0x1234
        // becomes 0x3412. Masking with 0xFF00 before the right shift keeps sign extension out of
        // the low byte.
        return (short) (((s & 0xFF00) >> 8) | (s << 8));
    }


    /**
     * Reverses the endianness of the specified int.
     */
    public static int reverseBytes(int v) {
        return ((v >>> 24) & 0xFF) |
                ((v >>> 8) & 0xFF00) |
                ((v << 8) & 0xFF0000) |
                ((v << 24) & 0xFF000000);
    }

    /**
     * Returns true if the {@code count} bytes of {@code data} starting at {@code pos} equal the
     * {@code count} bytes of {@code target} starting at {@code targetOffset}.
     */
    public static boolean rangeEquals(byte[] data, int pos,
                                      byte[] target, int targetOffset, int count) {
        for (int i = 0; i < count; i++) {
            if (data[pos + i] != target[targetOffset + i]) {
                return false;
            }
        }
        return true;
    }

    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        // OR-ing the two values tests both for negativity at once. Comparing `arrayLength -
        // offset` avoids the overflow that `offset + count` could hit.
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", arrayLength, offset, count));
        }
    }

    public static void throwUnchecked(Throwable t) {
        // Binding T to Error lets a checked exception escape without a throws clause. The cast is
        // erased, so any Throwable is rethrown unchanged.
        ByteUtil.<Error>throwUnchecked0(t);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void throwUnchecked0(Throwable t) throws T {
        throw (T) t;
    }

    static {
        UTF8 = Charset.forName("UTF-8");
    }
}
