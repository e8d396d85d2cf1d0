package com.project.hkw.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.c.a.b.a.h;
import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.c.a.b.j;

public class ImageLoaderConfig extends g_2
{
	public static void initImageLoader(Context context)
	{
		j builder = new j(context);
		// Every setting must come before builder.c(), whose result is passed on below.
		builder.a(720, 320);
		builder.b(3);
		// NORM_PRIORITY is 5, so this passes 3.
		builder.a(Thread.NORM_PRIORITY - 2);
		// 2 * 1024 * 1024 is 2,097,152; 50 * 1024 * 1024 below is 52,428,800.
		builder.a(new com.c.a.a.b.a.c(2 * 1024 * 1024));
		builder.c(2 * 1024 * 1024);
		builder.a();
		builder.a(new com.c.a.a.a.b.c());
		builder.d(50 * 1024 * 1024);
		builder.a(h.LIFO);
		builder.b();

		// Initialize ImageLoader with configuration.
		a().a(builder.c());
	}
	
	public static void displayImage(ImageView imageView, String imageUrl, int defaultResId)
	{
		// The options are rebuilt on every call and are not shared between images.
		d_2 defaultOptions = new f_2()
				.a(true).b(false).a(Bitmap.Config.RGB_565).c(true)
				.a();
		
		a().a(imageUrl, imageView, defaultOptions);
	}
}
