// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.map.MapView, which is not served here (a
// native map renderer): a FrameLayout that layouts can hold, showing its BaiduMap's markers and info
// window as child views and passing touches to the map's touch listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap(this);
	private boolean zoomControlsShown = true;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFE4EBD8);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void showZoomControls(boolean show) {
		zoomControlsShown = show;
	}

	public void onDestroy() {
		map.clear();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		map.layoutOverlays(right - left, bottom - top);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (map.mapTouchListener != null)
			map.mapTouchListener.onTouch(event);
		return super.dispatchTouchEvent(event);
	}
}
