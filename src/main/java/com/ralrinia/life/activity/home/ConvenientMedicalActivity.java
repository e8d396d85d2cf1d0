/*
 * Lists hospitals from a HospitalLevelTask card and filters them through three full-screen popups:
 * cityPopup lists "全部" plus each level group name, typePopup lists gradeList and opens from
 * typeView, and orderPopup lists hospitalTypeList and opens from gradeView. initViews inflates the
 * three detached popup layouts that initData wraps in PopupWindows and fills with adapters, so
 * initViews must run first; initEvents then preselects the first option in both fixed lists and
 * restores labels from the "login_name" preferences. ShowAcitivityUI refreshes the hospital list
 * and the first popup's options whenever card data arrives. recordOperate turns the current filter
 * strings into a logged query.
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
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.common.PopupHelper;
import com.ralrinia.life.activity.home.adapter.RetailShopAdapter2;
import com.ralrinia.life.activity.home.adapter.WindowOptionAdapter;
import com.ralrinia.life.activitycard.ActivityCard16;
import com.ralrinia.life.model.show.HospitalLevelTask;
import com.ralrinia.life.operator.operate.PlaceholderOperator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConvenientMedicalActivity extends TitledActivity {

	private TextView titleView6;
	TextView cityView;
	private ImageView searchButton;
	TextView typeView;
	TextView gradeView;
	private ImageView backButton;
	private ListView medicalListView;
	private TextView emptyView;
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Selection positions for the three popups; resetPopups sets them back to 0.
	 */
	private int cityIndex = 0;
	private int typeIndex = 0;

	private int gradeIndex = 0;

	// 筛选条件
	String typeFilter = "";
	/**
	 * Only written by recordOperate, which rebuilds it from districtFilter and gradeFilter on
	 * every call.
	 */
	private String regionFilter = "";
	String districtFilter = "";
	String gradeFilter = "";
	String selectedName = null;
	/**
	 * Level groups from the last task; their names fill cityList after the leading "全部".
	 */
	ArrayList<MerchantGroup> cityItems;
	/**
	 * Holds the task's hospital list, which is what the main list shows.
	 */
	ArrayList districtList;

	// 地区选项卡
	private View cityPopupContent;
	public ListView retailshop_view;

	private View orderPopupContent;
	public ListView retailshop_view_Order;

	// 类型选项卡
	private View typePopupContent;
	public ListView retailshop_view_type;

	private PopupWindow cityPopup;
	private PopupWindow orderPopup;
	private PopupWindow typePopup;

	private PopupHelper cityPopupHelper;
	private RetailShopAdapter2 medicalAdapter;
	public WindowOptionAdapter adapter;
	WindowOptionAdapter orderAdapter;
	WindowOptionAdapter typeAdapter;

	// 选项数据源
	List<String> cityList;
	/**
	 * Options for typePopup, shown from typeView.
	 */
	List<String> gradeList;
	/**
	 * Options for orderPopup, shown from gradeView.
	 */
	List<String> hospitalTypeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_convenient_medicalbj);

		// Mode 0 is MODE_PRIVATE; initEvents reads the same file again.
		prefs = getSharedPreferences("login_name", 0);
		prefsEditor = prefs.edit();
	}

	@Override
	public void initViews() {

		ScreenAdapter.adaptTree(findViewById(R.id.convenient_medicalview_root));
		titleView6 = (TextView) this.findViewById(R.id.comm_titleid);
		cityView = (TextView) this.findViewById(R.id.retailview_city_select);

		searchButton = (ImageView) this.findViewById(R.id.comm_search);
		typeView = (TextView) this.findViewById(R.id.retailview_type_selet);
		gradeView = (TextView) this
				.findViewById(R.id.retailview_intelligent_selet);

		backButton = (ImageView) findViewById(R.id.comm_back);
		medicalListView = (ListView) this
				.findViewById(R.id.main_retailview_shop_list);
		emptyView = (TextView) this.findViewById(R.id.show_no_data);

		// onClick dispatches the four views by object identity.
		backButton.setOnClickListener(this);
		cityView.setOnClickListener(this);
		typeView.setOnClickListener(this);
		gradeView.setOnClickListener(this);

		// Inflated with no parent because each layout becomes PopupWindow content in initData.
		cityPopupContent = LayoutInflater.from(this).inflate(
				R.layout.retailshop_city_popwindow_two, null);
		retailshop_view = (ListView) cityPopupContent
				.findViewById(R.id.retailshop_view);
		// An alpha of 100 out of 255 keeps the popup backdrop partly see-through.
		cityPopupContent.getBackground().setAlpha(100);// 设置popwindow背景的透明度

		orderPopupContent = LayoutInflater.from(this).inflate(
				R.layout.retailshop_city_popwindow_twoorder, null);
		retailshop_view_Order = (ListView) orderPopupContent
				.findViewById(R.id.retailshop_view);
		orderPopupContent.getBackground().setAlpha(100);// 设置popwindow背景的透明度

		typePopupContent = LayoutInflater.from(this).inflate(
				R.layout.retailshop_city_popwindow_twotype, null);
		// All three popup layouts share the id retailshop_view; each lookup searches only its own
		// inflated tree.
		retailshop_view_type = (ListView) typePopupContent
				.findViewById(R.id.retailshop_view);
		typePopupContent.getBackground().setAlpha(100);// 设置popwindow背景的透明度
	}

	@Override
	public void initData() {

		cityPopupHelper = new PopupHelper();
		cityPopup = new PopupWindow(cityPopupContent,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		typePopup = new PopupWindow(typePopupContent,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		orderPopup = new PopupWindow(orderPopupContent,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);

		adapter = new WindowOptionAdapter(this);
		retailshop_view.setAdapter(adapter);

		orderAdapter = new WindowOptionAdapter(this);
		retailshop_view_Order.setAdapter(orderAdapter);

		typeAdapter = new WindowOptionAdapter(this);
		retailshop_view_type.setAdapter(typeAdapter);

		String[] typeOptions = { "全部", "三级", "二级", "一级", "高端", "其他" };
		gradeList = new ArrayList();
		for (int i = 0; i < typeOptions.length; i++) {
			gradeList.add(typeOptions[i]);
		}

		String hospitalOptions[] = { "全部", "综合医院", "中医医院", "眼科医院", "美容医院",
				"骨科医院", "五官科医院", "心血管病医院" };

		hospitalTypeList = new ArrayList();
		for (int k = 0; k < hospitalOptions.length; k++) {
			hospitalTypeList.add(hospitalOptions[k]);
		}

		// Each list gets its own listener class, which receives this activity.
		retailshop_view
				.setOnItemClickListener(new ConvenientMedicalCityItemListener(
						this));
		// The list holding gradeList uses the grade listener.
		retailshop_view_type
				.setOnItemClickListener(new ConvenientMedicalGradeItemListener(
						this));
		// The list holding hospitalTypeList uses the type listener.
		retailshop_view_Order
				.setOnItemClickListener(new ConvenientTypeItemClickListener(
						this));

		medicalAdapter = new RetailShopAdapter2(this);
		medicalListView.setAdapter(medicalAdapter);
		medicalListView
				.setOnItemClickListener(new ConvenientItemClickListener(this));

	}

	@Override
	public void ShowAcitivityUI(ActivityDataList Adata) {

		List<BaseActivityShowData> ShowList = Adata.Datalist;
		Iterator iter1 = ShowList.iterator();
		while (iter1.hasNext()) {
			BaseActivityShowData act = (BaseActivityShowData) iter1.next();
			BaseActivityData actdata = act.showdata;
			// A null showdata ends the loop, so any entries after it are skipped.
			if (actdata == null)
				break;
			if (actdata instanceof ActivityCard16) {
				ActivityCard16 cardata = (ActivityCard16) actdata;
				// A card with a navigation key opens another screen and shows none of its data.
				if (cardata.TrantoOtherActivitykey.length() > 0) {
					GotoOtherActivity(cardata.TrantoOtherActivitykey,
							cardata.TrantoOtherActivityDatamark);
					continue;
				}

				if (cardata.showdata != null) {
					HospitalLevelTask task2 = (HospitalLevelTask) cardata.showdata;

					districtList = task2.hospitals;

					medicalAdapter.setShops(districtList);
					cityItems = task2.levels;
					// An empty hospital list shows the no-data view.
					if (districtList.size() > 0) {
						emptyView.setVisibility(View.GONE);
					} else {
						emptyView.setVisibility(View.VISIBLE);
					}
					// Rebuilt on every load: "全部" first, then each level name in task order; a
					// null levels list leaves only "全部".
					cityList = new ArrayList();
					cityList.add("全部");

					if (cityItems != null) {

						for (int g = 0; g < cityItems.size(); g++) {

							MerchantGroup merch = (MerchantGroup) cityItems
									.get(g);
							String cname = merch.groupName;

							cityList.add(cname);
						}
					}

					adapter.setItems(cityList);

				}
			}
		}

	}

	@Override
	public void initEvents() {

		titleView6.setText("便捷医疗");
		searchButton.setVisibility(View.GONE);
		// Preselects position 0, "全部", in both fixed lists.
		typeAdapter.setItemsWithSelection(gradeList, 0);
		orderAdapter.setItemsWithSelection(hospitalTypeList, 0);

		// 判断sp文件中是否有值，如果有从sp中取出值赋给界面
		SharedPreferences prefs = getSharedPreferences("login_name", 0);
		// The keys are not paired with views by their names: "convengrade" fills typeView and
		// "conventype" fills gradeView.
		String cityname = prefs.getString("convencityname", "");
		String intellgentName = prefs.getString("convengrade", "");
		String typename = prefs.getString("conventype", "");

		if (!cityname.equals("")) {
			cityView.setText(cityname);

		}
		if (!intellgentName.equals("")) {
			typeView.setText(intellgentName);

		}
		if (!typename.equals("")) {
			gradeView.setText(typename);
		}
	}

	public void recordOperate() {

		// 做用户操作记录
		PlaceholderOperator queryOperator = new PlaceholderOperator();
		// An empty type filter is recorded as "qb"; any other value is recorded as it is.
		if (typeFilter.equals("")) {
			queryOperator.status = "qb";
		} else {
			queryOperator.status = typeFilter;
		}

		// District and grade combine into one region string, with "" and "全部" treated alike: both
		// empty gives "", only one set gives that value, and both set gives them joined by a dot,
		// e.g. district "D" and grade "G" give "D.G", while "D" and "全部" give "D".
		if (districtFilter.equals("")) {
			if (gradeFilter.equals(""))
				regionFilter = "";
			else if (gradeFilter.equals("全部"))
				regionFilter = "";
			else
				regionFilter = gradeFilter;

		} else {
			if (gradeFilter.equals("")) {
				if (districtFilter.equals("全部")) {
					regionFilter = "";
				} else {
					regionFilter = districtFilter;

				}

			} else {
				if (districtFilter.equals("全部")) {
					if (gradeFilter.equals("全部")) {
						regionFilter = "";
					} else {
						regionFilter = gradeFilter;
					}
				} else {
					if (gradeFilter.equals("全部")) {
						regionFilter = districtFilter;

					} else {
						regionFilter = districtFilter + "." + gradeFilter;

					}

				}

			}

		}
		queryOperator.content = regionFilter;
		adduseroperate(queryOperator);
	}

	/**
	 * Dismisses all three popups and resets the selection positions.
	 */
	public void resetPopups() {
		cityPopup.dismiss();
		typePopup.dismiss();
		orderPopup.dismiss();
		cityIndex = 0;
		typeIndex = 0;
		gradeIndex = 0;
	}

	@Override
	public void onClick(View v) {
		if (v == cityView) {
			cityPopupHelper.showPopup(cityView, cityPopup);
		} else if (v == typeView) {
			// typeView opens typePopup with a drop-down call, while gradeView opens orderPopup
			// through the focusable variant.
			cityPopupHelper.showDropDownPopup(typeView, typePopup);
		} else if (v == gradeView) {
			cityPopupHelper.showFocusablePopup(gradeView, orderPopup);
		} else if (v == backButton) {
			GotoParentAcitivity();
		}
	}

}
