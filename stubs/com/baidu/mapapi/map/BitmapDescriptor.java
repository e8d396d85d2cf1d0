// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.map.BitmapDescriptor, which is not
// served here: the image of a marker or info window, kept as a drawable resource or as the view it was
// made from, and turned into a view when the stand-in MapView shows it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BitmapDescriptor {
	private int resId;
	private View view;

	BitmapDescriptor(int resId, View view) {
		this.resId = resId;
		this.view = view;
	}

	View newView(Context context) {
		if (view != null) {
			if (view.getParent() instanceof ViewGroup)
				((ViewGroup) view.getParent()).removeView(view);
			return view;
		}
		ImageView image = new ImageView(context);
		if (resId != 0)
			image.setImageResource(resId);
		return image;
	}

	public void recycle() {
		resId = 0;
		view = null;
	}
}
