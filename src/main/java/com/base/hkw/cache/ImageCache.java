/*
 * Frees the images held in memory by the shared universal-image-loader singleton when asked.
 */
package com.base.hkw.cache;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 界面的图片缓存：图片由 universal-image-loader 载入，clear 释放内存中的图片。
 */
public class ImageCache {
	private Context context;

	public ImageCache(Context context) {
		this.context = context;
	}

	public void clear() {
		ImageLoader loader = ImageLoader.getInstance();
		// Clears only after the loader singleton has been configured; before that the call is
		// skipped.
		if (loader.isInited()) {
			loader.clearMemoryCache();
		}
	}
}
