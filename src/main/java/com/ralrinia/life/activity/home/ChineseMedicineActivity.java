/*
 * Lists shops from a HospitalSearchTask card and lets the user pick a city or area and a sort
 * order from two full-screen popups. initViews binds the views and inflates the detached popup
 * layouts; initData wraps those layouts in PopupWindows and attaches adapters and item listeners,
 * so it must run after initViews; initEvents fills the order adapter created in initData and
 * restores the labels. ShowAcitivityUI refreshes the shop list and city options whenever card data
 * arrives. The "login_name" preferences link these steps: "chinesecityname" stores the chosen city
 * and is compared with "citynamehome" to decide when the label reads "全部".
 */
package com.ralrinia.life.activity.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.model.MerchantGroup;
import com.project.hkw.model.Restaurant;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.common.PopupHelper;
import com.ralrinia.life.activity.home.adapter.RetailShopAdapter2;
import com.ralrinia.life.activity.home.adapter.WindowOptionAdapter;
import com.ralrinia.life.activitycard.ActivityCard10;
import com.ralrinia.life.model.show.HospitalSearchTask;
import com.ralrinia.life.operator.operate.RegisterInfoOperator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChineseMedicineActivity extends TitledActivity {

	private TextView titleView5;
	private ImageView backButton;
	private ImageView searchButton;
	TextView cityView;
	TextView typeView;
	private ListView medicineListView;
	private TextView emptyView;
	// 地区和智能排序的选项卡框架
	private View cityPopupContent;
	private View orderPopupContent;
	private PopupWindow cityPopup;
	private PopupWindow orderPopup;
	private PopupHelper cityPopupHelper;
	private ListView cityListView;
	private ListView orderListView;

	public WindowOptionAdapter adapter;
	public List<String> list_city;

	WindowOptionAdapter orderAdapter;
	public List<String> list_order;

	private RetailShopAdapter2 medicineAdapter;
	/**
	 * Popup selection positions; resetPopups sets both back to 0.
	 */
	private int cityIndex = 0;
	private int orderIndex = 0;
	/**
	 * Read by recordOperate as the serial number and title of the logged operation; null until
	 * assigned.
	 */
	String cityFilter = null;
	/**
	 * Holds the last key produced by toSortKey, so an unmatched label returns the previous key.
	 */
	String sortKey = null;
	String typeFilter = null;

	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Shop list from the most recent HospitalSearchTask; its size decides whether the no-data view
	 * shows.
	 */
	ArrayList<Restaurant> cityList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chinese_medicine);

		// Mode 0 is MODE_PRIVATE; the same "login_name" file is read again in ShowAcitivityUI and
		// initEvents.
		prefs = getSharedPreferences("login_name", 0);
		prefsEditor = prefs.edit();
	}

	@Override
	public void initViews() {

		ScreenAdapter.adaptTree(findViewById(R.id.chinese_medicine_root));
		titleView5 = (TextView) this.findViewById(R.id.comm_titleid);
		backButton = (ImageView) findViewById(R.id.comm_back);
		searchButton = (ImageView) findViewById(R.id.comm_search);
		cityView = (TextView) this.findViewById(R.id.chinese_city_select);
		typeView = (TextView) this.findViewById(R.id.chinese_type_selet);
		medicineListView = (ListView) this
				.findViewById(R.id.main_chinese_medicine_list);
		emptyView = (TextView) this.findViewById(R.id.show_no_data);

		// Inflated with no parent because the view becomes the content of a PopupWindow in
		// initData rather than part of the activity layout.
		cityPopupContent = LayoutInflater.from(this).inflate(
				R.layout.retailshop_city_popwindow_two, null);
		cityListView = (ListView) cityPopupContent
				.findViewById(R.id.retailshop_view);
		// An alpha of 100 out of 255 leaves the popup backdrop partly see-through over the list.
		cityPopupContent.getBackground().setAlpha(100);// 设置popwindow背景的透明度

		orderPopupContent = LayoutInflater.from(this).inflate(
				R.layout.retailshop_city_popwindow_twoorder, null);
		// Both popup layouts use the id retailshop_view, and each lookup searches only its own
		// inflated tree, so the two lists never collide.
		orderListView = (ListView) orderPopupContent
				.findViewById(R.id.retailshop_view);
		orderPopupContent.getBackground().setAlpha(100);// 设置popwindow背景的透明度

		// All three clicks go to onClick, which tells them apart by object identity; the search
		// button gets no listener and is hidden in initEvents.
		cityView.setOnClickListener(this);
		typeView.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void initData() {

		cityPopupHelper = new PopupHelper();
		cityPopup = new PopupWindow(cityPopupContent,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		orderPopup = new PopupWindow(orderPopupContent,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);

		adapter = new WindowOptionAdapter(this);
		cityListView.setAdapter(adapter);

		orderAdapter = new WindowOptionAdapter(this);
		orderListView.setAdapter(orderAdapter);

		// These labels must match the strings compared in toSortKey exactly, or the sort key stays
		// unchanged.
		String[] orders = { "智能排序", "服务优先", "环境优先", "品类最多", "人均最高", "人均最低", "人气最高",
				"评分最高" };
		list_order = new ArrayList();
		for (int i = 0; i < orders.length; i++) {
			list_order.add(orders[i]);
		}

		cityListView.setOnItemClickListener(new ChineseMedicineCityItemListener(
				this));
		orderListView
				.setOnItemClickListener(new ChineseMedicineOrderItemListener(
						this));

		medicineAdapter = new RetailShopAdapter2(this);
		medicineListView.setAdapter(medicineAdapter);
		medicineListView
				.setOnItemClickListener(new ChineseMedicineItemClickListener(
						this));

	}

	/**
	 * Maps a sort label from list_order to the field name used for sorting. "智能排序" gives an empty
	 * key. "人均最高" maps to "avgPay" (descending) and "人均最低" to "avgPayasc" (ascending).
	 * A label not listed leaves sortKey at its previous value, and a null label throws.
	 */
	public String toSortKey(String str) {
		if (str.equals("智能排序")) {
			sortKey = "";
		} else if (str.equals("服务优先")) {
			sortKey = "avgServer";
		} else if (str.equals("环境优先")) {
			sortKey = "avgEnvironment";
		} else if (str.equals("品类最多")) {
			sortKey = "avgGoods";
		} else if (str.equals("人均最高")) {
			sortKey = "avgPay";
		} else if (str.equals("人均最低")) {
			sortKey = "avgPayasc";
		} else if (str.equals("人气最高")) {
			sortKey = "merchantCount";
		} else if (str.equals("评分最高")) {
			sortKey = "favorableRate";
		}

		return sortKey;
	}

	@Override
	public void ShowAcitivityUI(ActivityDataList Adata) {

		List<BaseActivityShowData> ShowList = Adata.Datalist;
		Iterator iter1 = ShowList.iterator();
		while (iter1.hasNext()) {
			BaseActivityShowData act = (BaseActivityShowData) iter1.next();
			BaseActivityData actdata = act.showdata;
			// A null showdata ends the loop, so any entries after it are not processed.
			if (actdata == null)
				break;

			if (actdata instanceof ActivityCard10) {
				ActivityCard10 cardata = (ActivityCard10) actdata;
				// A card carrying a navigation key opens another screen and shows none of its
				// data.
				if (cardata.TrantoOtherActivitykey.length() > 0) {
					GotoOtherActivity(cardata.TrantoOtherActivitykey,
							cardata.TrantoOtherActivityDatamark);
					continue;
				}

				if (cardata.showdata != null) {
					HospitalSearchTask task2 = (HospitalSearchTask) cardata.showdata;
					SharedPreferences SettingP = this.getSharedPreferences(
							"login_name", 0);
					String c_cityName = SettingP
							.getString("chinesecityname", "");
					String Loc_cityName = SettingP
							.getString("citynamehome", "");

					// With no stored city, the task's city is saved, so later loads and initEvents
					// can restore it; a stored city equal to the home city shows "全部" instead of
					// its name.
					if (c_cityName != null && !c_cityName.equals("")) {

						if (c_cityName.equals(Loc_cityName)) {
							cityView.setText("全部");
						} else {
							cityView.setText(c_cityName);
						}
					} else {
						prefsEditor.putString("chinesecityname",
								task2.cityName);
						// commit writes synchronously, so the value is available to the next
						// preference read.
						prefsEditor.commit();
					}

					cityList = task2.hospitalList;
					medicineAdapter.setShops(cityList);
					ArrayList areaList = task2.areaList;
					// Rebuilt on each load: the task city comes first, then each area group name,
					// e.g. city "A" with groups "B" and "C" gives [A, B, C]; a null areaList
					// leaves only the city.
					list_city = new ArrayList();
					list_city.add(task2.cityName);
					if (areaList != null) {

						for (int f = 0; f < areaList.size(); f++) {
							MerchantGroup merch = (MerchantGroup) areaList
									.get(f);
							String cname = merch.groupName;

							list_city.add(cname);
						}
					}

					adapter.setItems(list_city);

					if (cityList.size() > 0) {
						emptyView.setVisibility(View.GONE);
					} else {
						emptyView.setVisibility(View.VISIBLE);
					}

				}
			}
		}
	}

	@Override
	public void initEvents() {
		titleView5.setText("中医保健");
		searchButton.setVisibility(View.GONE);
		// Preselects position 0, the first sort label.
		orderAdapter.setItemsWithSelection(list_order, 0);

		// 判断sp文件中是否有值，如果有从sp中取出值赋给界面
		SharedPreferences prefs = getSharedPreferences("login_name", 0);
		String cityName = prefs.getString("citynamehome", "");
		String pastCityName = prefs.getString("chinesecityname", "");
		// A stored order name replaces the sort label; an empty one keeps the layout's text.
		String pastOrderName = prefs.getString("chineseordername", "");

		if (pastCityName != null && !pastCityName.equals("")) {

			if (pastCityName.equals(cityName)) {
				cityView.setText("全部");
			} else {
				cityView.setText(pastCityName);
			}
		}
		if (pastOrderName != null && !pastOrderName.equals("")) {
			typeView.setText(pastOrderName);
		}
	}

	/**
	 * Builds an operation record from cityFilter and typeFilter and passes it to adduseroperate.
	 */
	public void recordOperate() {

		// 做用户操作记录
		RegisterInfoOperator operate = new RegisterInfoOperator();
		operate.serialNo = cityFilter;
		operate.title = typeFilter;
		adduseroperate(operate);
	}

	/**
	 * Dismisses both popups and resets the selection positions to 0.
	 */
	public void resetPopups() {
		cityPopup.dismiss();
		orderPopup.dismiss();
		cityIndex = 0;
		orderIndex = 0;
	}

	@Override
	public void onClick(View v) {
		if (v == cityView) {
			cityPopupHelper.showPopup(cityView, cityPopup);
		} else if (v == typeView) {
			cityPopupHelper.showFocusablePopup(typeView, orderPopup);
		} else if (v == backButton) {
			GotoParentAcitivity();
		}
	}
}
