/*
 * Sets up the shared image loader singleton and displays images through it with a placeholder.
 * displayImage and getImageLoader both go through getInstance, so they use the configuration that
 * initImageLoader applied.
 */
package com.project.hkw.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderConfig extends ImageLoader
{
	public static void initImageLoader(Context context)
	{
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
		// Every setting must come before builder.build(), whose result is passed on below.
		builder.memoryCacheExtraOptions(720, 320);
		builder.threadPoolSize(3);
		builder.threadPriority(Thread.NORM_PRIORITY - 2);
		// The memory cache is limited to 2 MB (2 * 1024 * 1024 = 2097152 bytes), and
		// memoryCacheSize sets the same figure.
		builder.memoryCache(new LRULimitedMemoryCache(2 * 1024 * 1024));
		builder.memoryCacheSize(2 * 1024 * 1024);
		builder.denyCacheImageMultipleSizesInMemory();
		builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// Disk cache files are named by the MD5 of the image URI, and the disk cache is capped at
		// 50 MB.
		builder.diskCacheSize(50 * 1024 * 1024);
		// LIFO makes the most recently requested image load first.
		builder.tasksProcessingOrder(QueueProcessingType.LIFO);
		builder.writeDebugLogs();

		// Initialize ImageLoader with configuration.
		getInstance().init(builder.build());
	}
	
	public static void displayImage(ImageView imageView, String imageUrl, int defaultResId)
	{
		// The same resource shows while loading and on failure. Images are cached in memory but
		// not on disk, and are decoded as RGB_565, which uses 2 bytes per pixel.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultResId).showImageOnFail(defaultResId)
				.cacheInMemory(true).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.build();
		
		getInstance().displayImage(imageUrl, imageView, defaultOptions);
	}

	public static ImageLoader getImageLoader()
	{
		return getInstance();
	}
}
