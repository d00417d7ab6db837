/*
 * Converts Java values to and from big-endian bytes in a buffer the caller supplies: the fill
 * overloads write a value at an offset, and toInt and toString read it back. The buffer must hold
 * offset plus the value's width.
 */
package com.ellalix.abs.datasource.utils;

/**实现Java数值类型与byte[]的相互转换*/
public class ByteUtils {
	/**将int值按照大端方式写入byte[]*/
	public static void fill(int data, int offset, byte[] buf){
		int b1 = data >>> 24;
		int b2 = data >>> 16;
		int b3 = data >>> 8;
		int b4 = data;
		// The byte cast keeps only the low 8 bits of each shift, so 0x12345678 is written as 12 34
		// 56 78.
		buf[offset] = (byte)b1;
		buf[offset+1] = (byte)b2;
		buf[offset+2] = (byte)b3;
		buf[offset+3] = (byte)b4;
	}
	
	public static void fill(long data, int offset, byte[] buf){
		long b1 = data >>> 56;
		long b2 = data >>> 48;
		long b3 = data >>> 40;
		long b4 = data >>> 32;
		long b5 = data >>> 24;
		long b6 = data >>> 16;
		long b7 = data >>> 8;
		long b8 = data;
		buf[offset] = (byte)b1;
		buf[offset+1] = (byte)b2;
		buf[offset+2] = (byte)b3;
		buf[offset+3] = (byte)b4;
		buf[offset+4] = (byte)b5;
		buf[offset+5] = (byte)b6;
		buf[offset+6] = (byte)b7;
		buf[offset+7] = (byte)b8;
	}
	
	public static void fill(short data, int offset, byte[] buf){
		int b1 = data >>> 8;
		int b2 = data >>> 0;
		buf[offset] = (byte)b1;
		buf[offset+1] = (byte)b2;
	}
	
	/**
	 * 将字符串写入byte[]
	 */
	public static void fill(String data, int offset, int size, byte[] buf){
		// Uses the platform default charset and copies at most size bytes. Bytes past the string
		// are left as they were.
		byte[] bytes = data.getBytes();
		for(int i=0; i<bytes.length && i<size; i++) {
			buf[offset+i] = bytes[i];
		}
	}

	/**将byte[]的4个字节转换为一个int值*/
	public static int toInt(byte[] buf, int offset){
		// Masking with 0xff stops sign extension, so the byte 0xFF adds 255, not -1.
		int b0 = buf[offset + 0] & 0xff;
		int b1 = buf[offset + 1] & 0xff;
		int b2 = buf[offset + 2] & 0xff;
		int b3 = buf[offset + 3] & 0xff;
		return (b0<<24)+(b1<<16)+(b2<<8)+b3;
	}

	/**将byte数组转换为字符串*/
	public static String toString(byte[] buf, int offset, int len){
		// trim drops leading and trailing characters at or below a space, which includes zero
		// padding bytes.
		return new String(buf, offset, len).trim();
	}
}
