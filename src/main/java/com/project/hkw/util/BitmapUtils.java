/*
 * Encodes a Bitmap as JPEG at quality 100 into a byte array. It returns null for a null bitmap or
 * when the stream throws.
 */
package com.project.hkw.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils
{
	
	/**
	 * 将Bitmap转化成字节流以JPEG输出
	 */
	public static byte[] toJpegBytes(Bitmap bm) {
		byte[] bytes = null;
		if (null != bm) {
			ByteArrayOutputStream baos = null;
			try {
				baos = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				baos.flush();
				baos.close();
				// The array is taken after close, which ByteArrayOutputStream allows because its
				// buffer stays readable.
				bytes = baos.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (null != baos) {
					try {
						baos.flush();
						baos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return bytes;
	}
}
