/*
 * Static byte-level helpers: bounds checks for an offset/count window, range comparison,
 * byte-order swaps, unchecked rethrow, and a UTF-8 constant.
 */
package com.zenrotor.huounion.sdk.util;

import java.nio.charset.Charset;

final class Util {
    private Util() {
    }

    /**
     * OR-ing offset and count is negative whenever either one is. Subtracting avoids the overflow
     * that offset + count could hit. For example, size 10, offset 8 and count 3 gives 2 < 3, which
     * throws.
     */
    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s",
                    arrayLength, offset, count));
        }
    }

    /**
     * Inferring Error makes the throw look unchecked, and erasure removes the cast at runtime.
     */
    public static void sneakyRethrow(Throwable t) {
        Util.<Error>sneakyThrow2(t);
    }

    // Throws any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow2(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * There are no bounds checks, and a byteCount of 0 returns true.
     */
    public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }

    /**
     * Example: 0x11223344 becomes 0x44332211.
     */
    public static int reverseBytes(int i) {
        return ((i & 0xff000000) >>> 24)
                | ((i & 0x00ff0000) >>> 8)
                | ((i & 0x0000ff00) << 8)
                | ((i & 0x000000ff) << 24);
    }

    public static long reverseBytes(long v) {
        return ((v & 0xff00000000000000L) >>> 56)
                | ((v & 0x00ff000000000000L) >>> 40)
                | ((v & 0x0000ff0000000000L) >>> 24)
                | ((v & 0x000000ff00000000L) >>> 8)
                | ((v & 0x00000000ff000000L) << 8)
                | ((v & 0x0000000000ff0000L) << 24)
                | ((v & 0x000000000000ff00L) << 40)
                | ((v & 0x00000000000000ffL) << 56);
    }

    public static short reverseBytes(short s) {
        // Masking to 0xffff stops a negative short from sign-extending.
        int i = s & 0xffff;
        int reversed = (i & 0xff00) >>> 8
                | (i & 0x00ff) << 8;
        return (short) reversed;
    }

    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
