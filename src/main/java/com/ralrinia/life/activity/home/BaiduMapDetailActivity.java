/*
 * Shows one shop on a Baidu map and lets the user start navigation to it. initViews creates the
 * map, its MarkerManager and the shop name and address views. ShowAcitivityUI then reads each
 * ActivityCard2 and either forwards to another activity or takes the RetailShopDetailTask's
 * shopInfo and retailShop. After that, showShopMarker picks an icon from the shop type, adds the
 * marker and recentres the map. Tapping select_locationmap opens a BaiduMapDialog whose buttons
 * initSelectMapDialog wires; that method also loads the user's stored coordinates, which
 * startNavigation uses as its start point.
 */
package com.ralrinia.life.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.map.Geocoder;
import com.project.hkw.map.MarkerManager;
import com.project.hkw.model.Restaurant;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.dialog.BaiduMapDialog;
import com.ralrinia.life.activitycard.ActivityCard2;
import com.ralrinia.life.model.RetailShop;
import com.ralrinia.life.model.show.RetailShopDetailTask;

import java.util.ArrayList;

public class BaiduMapDetailActivity extends TitledActivity {
	/**
	 * Coordinates of the displayed shop, set by showShopMarker and used to centre the map.
	 */
	private LatLng location;
	private MapView mapView;
	BaiduMap baiduMap;
	Bundle mapBundle;
	private Geocoder mapOverlay;
	private LinearLayout selectMapLayout;
	BitmapDescriptor badStarIcon = BitmapDescriptorFactory .fromResource(R.drawable.comment_badstar);
	private ArrayList markers = new ArrayList();
	private int selectedIndex = 0;
	InfoWindow infoWindow;
	MarkerManager markerManager;
	BaiduMapDialog mapDialog;
	private String latitudeText,longitudeText;
	/**
	 * User position parsed from the UserCity preferences in initSelectMapDialog; it stays 0 until
	 * that dialog has been opened, and startNavigation takes it as the start point.
	 */
	double latitude,longitude;
	private TextView shopNameView ;
	private TextView shopAddressView ;
	/**
	 * Shop detail that supplies the title, address, coordinates and id for the marker and the
	 * navigation target.
	 */
	public Restaurant mRetailShop;
	/**
	 * Shop record whose rsType chooses the marker icon in showShopMarker.
	 */
	public RetailShop shop;
	
	/**
	 * Treats a package as installed when the package manager knows it.
	 */
	private boolean isAppInstalled(String paramString) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed, so
			// reaching the return means the package exists; flag 0 asks for no extra package
			// details.
			getPackageManager().getPackageInfo(paramString, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}


	@Override
	public void ShowAcitivityUI(ActivityDataList showDatalist) {
		// A null showdata ends the whole loop with break, so entries after it are not examined.
		for (BaseActivityShowData shd : showDatalist.Datalist) {
			if (shd.showdata == null)
				break;

			if (shd.showdata instanceof ActivityCard2) {
				ActivityCard2 card2 = (ActivityCard2) shd.showdata;

				// A non-empty target key sends the user to that activity and skips displaying this
				// card.
				if (card2.TrantoOtherActivitykey.length() > 0) {
					GotoOtherActivity(card2.TrantoOtherActivitykey,card2.TrantoOtherActivityDatamark);
					continue;
				}

				if (card2.showdata != null) {
					RetailShopDetailTask currentShop = (RetailShopDetailTask)card2.showdata;
					this.mRetailShop = currentShop.shopInfo;
					this.shop = currentShop.retailShop;
					// Name and address are replaced only when the title is non-null and non-empty;
					// otherwise the views keep their earlier text, though the marker is still
					// redrawn.
					if(mRetailShop.rsTitle != null && !mRetailShop.rsTitle.equals("") ){
						this.shopNameView.setText(mRetailShop.rsTitle);
						this.shopAddressView.setText(mRetailShop.rsAddress);
					}
					// Existing markers are cleared before showShopMarker adds this shop's marker.
					markerManager.clearMarkers();
					showShopMarker();
				}
			}
		}

	}
    
	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.baidumark_root));
		mapView = (MapView) findViewById(R.id.bmapView);
		selectMapLayout = (LinearLayout) findViewById(R.id.select_locationmap);
		shopNameView = (TextView) findViewById(R.id.shop_name);
		shopAddressView = (TextView) findViewById(R.id.shop_adress);
		selectMapLayout.setOnClickListener(this);
		baiduMap = mapView.getMap();
		// Zoom level 14 is applied once here; showShopMarker later moves only the centre and
		// leaves this zoom.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0F);// 设置缩放级别
		baiduMap.setMapStatus(msu);
		markerManager = new MarkerManager(mapView);
		mapBundle = new Bundle();
		mapOverlay = new Geocoder(mapView);

		baiduMap.setOnMarkerClickListener(new MapMarkerClickListener(this));
	}

	@Override
	public void initData() {

	}

	@Override
	public void initEvents() {
		TextView titleBack = (TextView)findViewById(R.id.comm_titleid);
		titleBack.setText("地图详情");
		titleBack.setOnClickListener(new DetailMapBackClickListener(this));
		

	}


	/**
	 * 开启导航
	 */
	public void startNavigation(){
			
		    // The start point comes from latitude and longitude, which initSelectMapDialog fills
		    // from preferences.
		    final LatLng startPt = new LatLng(latitude,longitude);
		    // Both shop coordinates must be strictly positive; a shop at latitude 0.0 and
		    // longitude 116.4, for example, shows the toast instead of opening navigation.
		    if(mRetailShop.latitude > 0 && mRetailShop.longitude >0){
		    final LatLng endPt = new LatLng(mRetailShop.latitude, mRetailShop.longitude);
				NaviPara para = new NaviPara();
		        para.startPoint = startPt;
		        para.endPoint = endPt; 
		        BaiduMapNavigation.openWebBaiduMapNavi(para, this);
		    }else{
		    	Toast.makeText(this, "未找到路线", Toast.LENGTH_SHORT).show();
		    }
	}
	
	public void showShopMarker(){
		// icon_gcoding is the fallback icon when rsType matches none of the listed categories;
		// each comparison calls equals on rsType, so the type must be non-null.
		int rid = R.drawable.icon_gcoding;
		if(shop.rsType.equals("网上药店"))
			rid = R.drawable.map_pharmacy;
		else if(shop.rsType.equals("牙科诊疗")){
			rid = R.drawable.map_dental;
		}
		else if(shop.rsType.equals("中医保健")){
			rid = R.drawable.map_chinesemedicine;
		}
		else if(shop.rsType.equals("体检")){
			rid = R.drawable.map_healthexamination;
		}
		else if(shop.rsType.equals("疗养")){
			rid = R.drawable.map_recuperate;

		}
		
		else if(shop.rsType.equals("便捷医疗")){
			rid = R.drawable.map_convenientmedical;
		}
	
		location = new LatLng(mRetailShop.latitude, mRetailShop
				.longitude);
		markerManager.addMarker(mapBundle,mRetailShop.latitude, mRetailShop.longitude, rid, mRetailShop.rsTitle, mRetailShop.rsId);
		// Including the same point twice builds bounds of zero size, so the centre is exactly the
		// shop location; a shop at 39.9, 116.4 becomes the map centre at the zoom set in
		// initViews.
		LatLngBounds bounds = new LatLngBounds.Builder()
				.include(location).include(location).build();
		LatLng center = bounds.getCenter();
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(center);
		baiduMap.setMapStatus(msu);
	}
	
	
	/**
	 * 设置地图选择Dialog
	 * */
	public void initSelectMapDialog(View view) {
		// Reads the stored position from the UserCity preferences; both strings default to empty
		// and are parsed with Double.parseDouble, so stored values are needed before this dialog
		// opens.
		SharedPreferences userCity = getSharedPreferences("UserCity",Context.MODE_PRIVATE);
		latitudeText = userCity.getString("loction_latitude", "");
		longitudeText = userCity.getString("loction_Longitude", "");
		latitude=Double.parseDouble(latitudeText);
		longitude=Double.parseDouble(longitudeText);
		TextView baidu_mapButton = (TextView) view.findViewById(R.id.start_baidumapkw);
		TextView gaode_mapButton = (TextView) view.findViewById(R.id.start_gaodemapkw); 
		TextView google_mapButton = (TextView) view.findViewById(R.id.start_googlemapkw);
		// Each external map button is shown only when isAppInstalled finds that app's package.
		if (isAppInstalled("com.baidu.BaiduMap")) {
			Log.e("GasStation", "百度地图客户端已经安装");
			baidu_mapButton.setVisibility(View.VISIBLE);
		} else {
			Log.e("GasStation", "没有安装百度地图客户端");
			baidu_mapButton.setVisibility(View.GONE);
		}
		if (isAppInstalled("com.autonavi.minimap")) {
			Log.i("GasStation", "高德地图客户端已经安装");
			gaode_mapButton.setVisibility(View.VISIBLE);
		} else {
			Log.d("GasStation", "没有安装高德地图客户端");
			gaode_mapButton.setVisibility(View.GONE);
		}
		if (isAppInstalled("com.google.android.apps.maps")) {
			Log.i("GasStation", "Google地图客户端已经安装");
			google_mapButton.setVisibility(View.GONE);
		} else {
			Log.d("GasStation", "没有安装Google地图客户端");
			google_mapButton.setVisibility(View.GONE);
		}
		// The dialog background, the Baidu app button, the web map entry, the Gaode button and the
		// cancel button each get a listener built with this activity.
		view.setOnClickListener(new DismissDialogClickListener(this));
		baidu_mapButton.setOnClickListener(new DetailMapNavigateClickListener(this));
		TextView web_map = (TextView) view.findViewById(R.id.start_webbaidumapwb);
		web_map.setOnClickListener(new DetailMapResetClickListener(this));

		gaode_mapButton.setOnClickListener(new DetailMapGaodeClickListener(this));

		TextView dialog_cancel = (TextView) view
				.findViewById(R.id.dialog_cancel);
		dialog_cancel.setOnClickListener(new DetailMapDialogDismissListener(this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_locationmap:
			// A new dialog is created on every tap; a background alpha of 100 out of 255 makes it
			// partly transparent, and its buttons are wired before show.
			mapDialog = new BaiduMapDialog(BaiduMapDetailActivity.this,
					R.style.Transparent_title);
			View mapView = mapDialog.getContentView();
			mapView.getBackground().setAlpha(100);
			initSelectMapDialog(mapView);
			mapDialog.show();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baidudetail);
	}

    @Override
	protected void onDestroy() {
		// The map view is torn down and set to null before super.onDestroy; the null check keeps a
		// second call from touching it again.
		if (mapView != null) {
			mapView.removeAllViews();
			mapView.removeAllViewsInLayout();
			mapView.onDestroy();
			mapView = null;
		}
		System.gc();
		super.onDestroy();
	}



}
