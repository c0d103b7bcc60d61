/*
 * Checks Util's range check, which throws ArrayIndexOutOfBoundsException with a size, offset and
 * byteCount message, and its byte reversal for int, long and short.
 */
package com.zenrotor.huounion.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class UtilTest {

	@Test
	public void checkOffsetAndCountRejectsRangesOutsideTheArray() {
		Util.checkOffsetAndCount(10, 4, 6);
		// Rows are size, offset and count; 4 + 7 = 11 passes the end of 10, while 4 + 6 ends
		// exactly on it and is accepted.
		long[][] bad = {{10, -1, 1}, {10, 1, -1}, {10, 11, 0}, {10, 4, 7}};
		for (long[] c : bad) {
			try {
				Util.checkOffsetAndCount(c[0], c[1], c[2]);
				fail("accepted offset " + c[1] + " count " + c[2]);
			} catch (ArrayIndexOutOfBoundsException expected) {
				assertEquals("size=10 offset=" + c[1] + " byteCount=" + c[2], expected.getMessage());
			}
		}
	}

	@Test
	public void reverseBytesSwapsEveryByte() {
		assertEquals(0x78563412, Util.reverseBytes(0x12345678));
		assertEquals(0x0100000000000080L, Util.reverseBytes(0x8000000000000001L));
		assertEquals((short) 0x3412, Util.reverseBytes((short) 0x1234));
		assertEquals((short) 0x00ff, Util.reverseBytes((short) 0xff00));
	}
}
