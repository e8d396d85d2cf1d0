// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.map.BaiduMap, which is not served here
// (a native map renderer). It keeps the markers, info window, listeners, map status and location data
// the app sets, and has its MapView show the markers and the info window as views placed around the
// map's centre: a click on a marker's view goes to the marker click listener, a click on the info
// window's view to the info window's listener.
package com.baidu.mapapi.map;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapTouchListener {
		void onTouch(MotionEvent event);
	}

	private final MapView mapView;
	private final List<Marker> markers = new ArrayList<Marker>();
	private InfoWindow infoWindow;
	private View infoView;
	private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
	private MyLocationData myLocationData;
	private OnMarkerClickListener markerClickListener;
	OnMapTouchListener mapTouchListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapStatus(MapStatusUpdate update) {
		mapStatus = update.applyTo(mapStatus);
		mapView.requestLayout();
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public Overlay addOverlay(OverlayOptions options) {
		MarkerOptions markerOptions = (MarkerOptions) options;
		final Marker marker = new Marker(markerOptions, markerOptions.icon.newView(mapView.getContext()));
		marker.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (markerClickListener != null)
					markerClickListener.onMarkerClick(marker);
			}
		});
		markers.add(marker);
		mapView.addView(marker.view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return marker;
	}

	/** The markers added since the last clear(), in the order they were added. */
	public List<Marker> getMarkers() {
		return markers;
	}

	public void showInfoWindow(final InfoWindow window) {
		hideInfoWindow();
		infoWindow = window;
		infoView = window.bitmapDescriptor.newView(mapView.getContext());
		infoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (window.listener != null)
					window.listener.onInfoWindowClick();
			}
		});
		mapView.addView(infoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	void hideInfoWindow() {
		if (infoView != null)
			mapView.removeView(infoView);
		infoView = null;
		infoWindow = null;
	}

	public void clear() {
		for (Marker marker : markers)
			mapView.removeView(marker.view);
		markers.clear();
		hideInfoWindow();
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapTouchListener(OnMapTouchListener listener) {
		mapTouchListener = listener;
	}

	/** Places the overlay views: a point's offset from the centre, scaled by the zoom level. */
	void layoutOverlays(int width, int height) {
		double pixelsPerDegree = 256 * Math.pow(2, mapStatus.zoom) / 360;
		for (Marker marker : markers)
			place(marker.view, marker.position, 0, width, height, pixelsPerDegree);
		if (infoView != null)
			place(infoView, infoWindow.position, infoWindow.yOffset, width, height, pixelsPerDegree);
	}

	private void place(View view, LatLng point, int yOffset, int width, int height, double pixelsPerDegree) {
		int x = width / 2 + (int) ((point.longitude - mapStatus.target.longitude) * pixelsPerDegree);
		int y = height / 2 - (int) ((point.latitude - mapStatus.target.latitude) * pixelsPerDegree) + yOffset;
		int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
		view.layout(x - w / 2, y - h, x - w / 2 + w, y);
	}
}
