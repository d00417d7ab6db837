/*
 * Checks ByteUtils round trips: numbers written big-endian at an offset, and text written into and
 * read from fixed-width slots.
 */
package com.ellalix.abs.datasource.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class ByteUtilsTest {

	@Test
	public void intRoundTrip() {
		byte[] buf=new byte[6];
		// The values -2 and 200 check that the sign and byte values above 127 survive the round
		// trip.
		for(int v: new int[]{-2, 200}){
			ByteUtils.fill(v, 1, buf);
			assertEquals(v, ByteUtils.toInt(buf, 1));
		}
	}

	@Test
	public void longAndShortBigEndian() {
		byte[] buf=new byte[8];
		ByteUtils.fill(0x0102030405060708L, 0, buf);
		assertArrayEquals(new byte[]{1,2,3,4,5,6,7,8}, buf);
		ByteUtils.fill((short)0x0A0B, 2, buf);
		assertArrayEquals(new byte[]{1,2,10,11,5,6,7,8}, buf);
	}

	@Test
	public void stringFillAndTrim() {
		byte[] buf={9,9,9,9,9,9};
		ByteUtils.fill("abcd", 1, 2, buf);
		// Text longer than its slot is cut to the slot width, and bytes outside the slot stay
		// untouched.
		assertArrayEquals(new byte[]{9,'a','b',9,9,9}, buf);
		byte[] pad=new byte[8];
		ByteUtils.fill("ab", 2, 4, pad);
		assertEquals("ab", ByteUtils.toString(pad, 0, 8));
	}
}
