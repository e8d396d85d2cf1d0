/*
 * Shows shops near the user, or in another city, as markers on a Baidu map, with a list dialog and
 * navigation to a chosen shop. onCreate sets up the map, the MarkerManager and the marker and
 * touch listeners, reads the server city id and starts a LocationClient that onDestroy stops.
 * ShowAcitivityUI takes the NearbyShopTask from an ActivityCard26, keeps its shops and centre, and
 * calls showShopMarkers. That method marks shops and replaces shopList with only the marked ones.
 * The list dialog and updateShopInfo then read this filtered list, and startNavigation uses the
 * shop fields that updateShopInfo sets.
 */
package com.ralrinia.life.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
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
import com.project.hkw.map.MarkerManager;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.common.DistanceCalculator;
import com.ralrinia.life.activity.dialog.BaiduMapDialog;
import com.ralrinia.life.activity.dialog.MapMarkerListDialog;
import com.ralrinia.life.activity.home.adapter.MapMarkerAdapter;
import com.ralrinia.life.activitycard.ActivityCard26;
import com.ralrinia.life.model.RetailShop;
import com.ralrinia.life.model.show.NearbyShopTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：添加地图
 * */
public class BaiduMapaddmarkerActivity extends TitledActivity {

	MapView mapView;
	BaiduMap baiduMap;
	Bundle mapBundle;
	private ImageView locationButton;
	BitmapDescriptor badStarIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.comment_badstar);
	private ArrayList markers = new ArrayList();
	private int selectedIndex = 0;
	InfoWindow infoWindow;
	MarkerManager markerManager;
	MapMarkerListDialog markerDialog;
	LinearLayout selectMapButton;
	LinearLayout routeLayout;

	private TextView titleText;
	private ImageView markerListButton;
	private MapMarkerAdapter markerAdapter;
	TextView locationText;
	/**
	 * Map centre: set from the task's coordinates when data arrives, and replaced by the user
	 * position in showShopMarkers when the task's name matches cityId.
	 */
	private LatLng centerLocation;

	/**
	 * 网点详情和路线规划
	 * */
	private TextView shopNameView;
	private TextView shopAddressView;
	LinearLayout shopLayout;
	BaiduMapDialog mapDialog;
	private String latitudeText, longitudeText;
	double latitude, longitude;

	/**
	 * Last task received; its name is compared with cityId to choose between nearby and city-wide
	 * display.
	 */
	private NearbyShopTask markerData;

	/**
	 * Starts as the task's full shop list and is replaced by the marked subset in showShopMarkers.
	 */
	List<RetailShop> shopList;
	String shopName;
	String shopAddress;

	/**
	 * Coordinates of the shop last matched in updateShopInfo; they stay 0 until a match, which
	 * makes startNavigation show its toast.
	 */
	double shopLatitude;
	double shopLongitude;
	/**
	 * Server city id read from preferences in onCreate; it is an empty string when absent.
	 */
	private String cityId;
	private String cityName;
	/**
	 * Treats a package as installed when the package manager knows it.
	 */
	private boolean isAppInstalled(String paramString) {
		try {
			getPackageManager().getPackageInfo(paramString, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public void ShowAcitivityUI(ActivityDataList showDatalist) {
		for (BaseActivityShowData shd : showDatalist.Datalist) {
			// A null showdata ends the loop with break, so later entries are skipped.
			if (shd.showdata == null)
				break;

			if (shd.showdata instanceof ActivityCard26) {
				ActivityCard26 card26 = (ActivityCard26) shd.showdata;

				// A non-empty target key forwards to another activity, and this card is not drawn.
				if (card26.TrantoOtherActivitykey.length() > 0) {
					GotoOtherActivity(card26.TrantoOtherActivitykey,card26.TrantoOtherActivityDatamark);
					continue;
				}

				if (card26.showdata != null) {
					markerData = (NearbyShopTask) card26.showdata;
					shopList = markerData.shops;
					centerLocation = new LatLng(markerData.latitude,
							markerData.longitude);
					// Old markers are cleared before showShopMarkers adds the new set.
					markerManager.clearMarkers();
					System.gc();
					showShopMarkers();
				}
			}
		}

	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.baidumark_root));
		titleText = (TextView) findViewById(R.id.comm_titleid_baidumarker);
		markerListButton = (ImageView) findViewById(R.id.markermap_list);
		routeLayout = (LinearLayout) findViewById(R.id.selectdh_layout);
		shopNameView = (TextView) findViewById(R.id.shop_name);
		shopAddressView = (TextView) findViewById(R.id.shop_adress);
		selectMapButton = (LinearLayout) findViewById(R.id.select_locationmap);
		locationButton = (ImageView) findViewById(R.id.location_now);
		locationText = (TextView) findViewById(R.id.comm_location);
		shopLayout = (LinearLayout) findViewById(R.id.shop_layoutna);
		shopLayout.setOnClickListener(this);
		// Initial state: the route layout and location label are visible, while the shop details
		// and the select-map button are hidden.
		routeLayout.setVisibility(View.VISIBLE);
		shopLayout.setVisibility(View.GONE);
		selectMapButton.setVisibility(View.GONE);
		locationText.setVisibility(View.VISIBLE);
		markerListButton.setOnClickListener(this);
		selectMapButton.setOnClickListener(this);
		locationButton.setOnClickListener(new AddMarkerLocateClickListener(this));
		titleText.setText("周边网点");
		titleText.setOnClickListener(new AddMarkerExitClickListener(this));

	}

	/**
	 * 
	 * 更新地图信息
	 */
	public void updateShopInfo(String shopId) {
		// Scans the filtered shopList for the first shop whose shopId equals the given id, copies
		// its name, address and coordinates into fields and shows the text; with no match, the
		// fields and views keep their previous values.
		for (int i = 0; i < shopList.size(); i++) {
			if (((RetailShop) shopList.get(i)).shopId.equals(shopId)) {
				shopName = ((RetailShop) shopList.get(i)).shopName;
				shopAddress = ((RetailShop) shopList.get(i)).address;
				shopLatitude = ((RetailShop) shopList.get(i)).latitude;
				shopLongitude = ((RetailShop) shopList.get(i)).longitude;
				shopNameView.setText(shopName);
				shopAddressView.setText(shopAddress);
				break;
			}
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void initEvents() {
		// The stored current-position text replaces the location label and disables it only when
		// that text is non-empty.
		SharedPreferences userCity = getSharedPreferences("UserCity",Context.MODE_PRIVATE);
		String keyword = userCity.getString("loction_currentposition", "");
		if (keyword != null && !keyword.equals("")) {
			locationText.setText(keyword);
			locationText.setEnabled(false);
		}

	}


	/**
	 * 开启导航
	 */
	public void startNavigation() {
		// The start point comes from latitude and longitude, which showShopMarkers and
		// initSelectMapDialog both parse from preferences.
		final LatLng startPt = new LatLng(latitude, longitude);
		// Both coordinates of the chosen shop must be positive; before any shop is matched they
		// are 0.0 and the toast appears.
		if (shopLatitude > 0 && shopLongitude > 0) {
			final LatLng endPt = new LatLng(shopLatitude, shopLongitude);
			NaviPara para = new NaviPara();
			para.startPoint = startPt;
			para.endPoint = endPt;
			BaiduMapNavigation.openWebBaiduMapNavi(para, this);
		} else {
			Toast.makeText(this, "未找到路线", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 设置周边网点
	 * 
	 */
	public void showShopMarkers() {
		// The user position is re-read on every call, and the distance filter below measures from
		// it.
		SharedPreferences userCity = getSharedPreferences("UserCity",Context.MODE_PRIVATE);
		latitudeText = userCity.getString("loction_latitude", "");
		longitudeText = userCity.getString("loction_Longitude", "");
		latitude = Double.parseDouble(latitudeText);
		longitude = Double.parseDouble(longitudeText);
		// rid3 maps each shop's rsType to a marker icon, falling back to icon_gcoding for any
		// other type.
		int rid3;
		DistanceCalculator calculator = new DistanceCalculator();
		double distance = 0;
		// 列表只列出地图上标出的网点
		List<RetailShop> markedShops = new ArrayList<RetailShop>();
		for (int i = 0; i < shopList.size(); i++) {
			if (((RetailShop) shopList.get(i)).rsType.equals("药店")) {
				rid3 = R.drawable.map_pharmacy;
			} else if (((RetailShop) shopList.get(i)).rsType.equals("牙科诊疗")) {
				rid3 = R.drawable.map_dental;
			} else if (((RetailShop) shopList.get(i)).rsType.equals("中医保健")) {
				rid3 = R.drawable.map_chinesemedicine;
			} else if (((RetailShop) shopList.get(i)).rsType.equals("体检")) {
				rid3 = R.drawable.map_healthexamination;
			} else if (((RetailShop) shopList.get(i)).rsType.equals("疗养")) {
				rid3 = R.drawable.map_recuperate;
			} else if (((RetailShop) shopList.get(i)).rsType.equals("便捷医疗")) {
				rid3 = R.drawable.map_convenientmedical;
			} else {
				rid3 = R.drawable.icon_gcoding;
			}
			// Distance in metres from the user to the shop, computed by DistanceCalculator.
			distance = Double.valueOf(calculator.distanceMeters(latitude,
					longitude, ((RetailShop) shopList.get(i)).latitude,
					((RetailShop) shopList.get(i)).longitude));
			// In the user's own city (cityId equals the task's name) only shops under 3000 m are
			// marked: one at 2500 m is kept and one at 3200 m is dropped. For any other city the
			// second test is true, so every shop is marked whatever its distance.
			if (distance < 3000 || !cityId.equals(markerData.name)) {
				markerManager.addMarker(mapBundle,
						((RetailShop) shopList.get(i)).latitude,
						((RetailShop) shopList.get(i)).longitude, rid3,
						((RetailShop) shopList.get(i)).shopName,
						((RetailShop) shopList.get(i)).shopId);
				markedShops.add(shopList.get(i));
			}
		}
		// From here on, the list dialog and updateShopInfo see only shops that got a marker.
		shopList = markedShops;

		// Own city: a current-position pin with an empty id is added and the map centres on the
		// user. Another city: the title uses the cityname saved under login_name, or a generic
		// list title when that is empty, and the map centres on the task's coordinates.
		if (cityId.equals(markerData.name)) {
			titleText.setText("周边网点");
			markerManager.addMarker(mapBundle, latitude, longitude,R.drawable.map_pin, "当前位置", "");
			centerLocation = new LatLng(latitude, longitude);
			// Bounds built from one point twice have that point as their centre, so only the map
			// centre moves and the zoom from onCreate stays.
			LatLngBounds bounds = new LatLngBounds.Builder().include(centerLocation).include(centerLocation).build();
			LatLng center = bounds.getCenter();
			MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(center);
			baiduMap.setMapStatus(msu);
		} else {
			SharedPreferences userlogin = getSharedPreferences("login_name",Context.MODE_PRIVATE);
			cityName = userlogin.getString("cityname", "");
			if (!cityName.equals("")) {
				titleText.setText(cityName + "网点");
			} else {
				titleText.setText("网点列表");
			}
			LatLngBounds bounds = new LatLngBounds.Builder().include(centerLocation).include(centerLocation).build();
			LatLng center = bounds.getCenter();
			MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(center);
			baiduMap.setMapStatus(msu);
		}
	}



	/**
	 * 增加网点
	 * */
	public void gotoAddMarker() {
		// Opens the activity under key AKEY_AddMarK, passing cityId as its data mark.
		GotoOtherActivity("AKEY_AddMarK", cityId);
	}

	public void initMarkerDialog(View view) {

		// A new adapter is made for each dialog; when shopList is still null because no data has
		// arrived, the list stays empty.
		view.setOnClickListener(new AddMarkerCloseClickListener(this));
		ListView mlistView = (ListView) view.findViewById(R.id.home_map_Listview);
		markerAdapter = new MapMarkerAdapter(this);
		mlistView.setAdapter(markerAdapter);
		if (shopList != null) {
			markerAdapter.setItems(shopList);
		}

		mlistView.setOnItemClickListener(new AddMarkerListItemClickListener(this));

	}


	/**
	 * 路线导航
	 * */
	public void initSelectMapDialog(View view) {
		// Parses the stored user position, as showShopMarkers does, so navigation has a start
		// point.
		SharedPreferences userCity = getSharedPreferences("UserCity",Context.MODE_PRIVATE);
		latitudeText = userCity.getString("loction_latitude", "");
		longitudeText = userCity.getString("loction_Longitude", "");
		latitude = Double.parseDouble(latitudeText);
		longitude = Double.parseDouble(longitudeText);
		TextView baidu_mapButton = (TextView) view.findViewById(R.id.start_baidumapkw);
		TextView gaode_mapButton = (TextView) view.findViewById(R.id.start_gaodemapkw); 
		TextView google_mapButton = (TextView) view.findViewById(R.id.start_googlemapkw);
		// Each external map button is visible only when isAppInstalled finds its package.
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
		// The dialog background, the Baidu app button, the web map entry and the cancel button get
		// listeners built with this activity.
		view.setOnClickListener(new AddMarkerPopupCloseListener(this));
		baidu_mapButton.setOnClickListener(new AddMarkerNavigateClickListener(this));
		TextView web_map = (TextView) view.findViewById(R.id.start_webbaidumapwb);
		web_map.setOnClickListener(new AddMarkerRefreshClickListener(this));

		TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
		dialog_cancel.setOnClickListener(new AddMarkerPopupDismissListener(this));
	}

	/**
	 * Created in the field initializer, so it already exists when onCreate registers it with the
	 * LocationClient.
	 */
	public AddMarkerLocationListener myListener = new AddMarkerLocationListener(this);
	boolean autoCenter = true;
	private LocationClient locationClient;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.markermap_list:
			// Both dialogs are built anew on each tap, given a background alpha of 100 of 255,
			// wired by their init method and then shown.
			markerDialog = new MapMarkerListDialog(this, R.style.Transparent_title);
			View mapListView = markerDialog.getRootView();
			mapListView.getBackground().setAlpha(100);
			initMarkerDialog(mapListView);
			markerDialog.show();
			break;
		case R.id.select_locationmap:
			mapDialog = new BaiduMapDialog(BaiduMapaddmarkerActivity.this,R.style.Transparent_title);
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
		setContentView(R.layout.baidumarker);
		SharedPreferences userCity = getSharedPreferences("UserCity",
				Context.MODE_PRIVATE);
		// Read once here; showShopMarkers compares it with the task name to choose nearby or
		// city-wide display, and gotoAddMarker passes it on.
		cityId = userCity.getString("loction_cityid_server", "");
		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.showZoomControls(false);
		// 隐藏百度地图放大缩小按钮
		baiduMap = mapView.getMap();
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);// 设置缩放级别
		baiduMap.setMapStatus(msu);
		// The MarkerManager is created here rather than in initViews; ShowAcitivityUI relies on it
		// when clearing and adding markers.
		markerManager = new MarkerManager(mapView);
		mapBundle = new Bundle();
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(BaiduMapaddmarkerActivity.this));
		baiduMap.setOnMapTouchListener(new AddMarkerMapTouchListener(this));
		// 注册定位监听, 定位按钮据此重新聚焦
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(myListener);
		// Location updates go to myListener from here until onDestroy stops the client.
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		// The location client is stopped first, so it no longer delivers updates to myListener
		// while the map is torn down.
		locationClient.stop();
		// The map view is destroyed and set to null before super.onDestroy, and the null check
		// skips this if it was already released.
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
