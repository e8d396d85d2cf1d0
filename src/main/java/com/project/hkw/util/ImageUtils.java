/*
 * Scales a bitmap to an exact width and height with filtering, without keeping the aspect ratio.
 */
package com.project.hkw.util;

import android.graphics.Bitmap;

public class ImageUtils
{
	/**
	 * 把图片缩放到指定的宽高
	 */
	public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
