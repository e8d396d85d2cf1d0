/*
 * Lists retail shops with city, type and sort-order filter popups, a pull-down list and a search
 * dialog. onCreate sets the layout and opens the "login_name" preferences and an editor; initViews
 * inflates the three popup views; initData wraps them in PopupWindows with WindowOptionAdapters
 * and fills the fixed type and order labels; initEvents preselects the first type and order and
 * restores saved labels. ShowAcitivityUI then takes an ActivityCard1 and either forwards to
 * another activity or loads its RetailShopListTask into the shop list, the city options, the
 * footer state and the search banner. That order matters, since ShowAcitivityUI uses editor,
 * storeAdapter and adapter made in the earlier steps.
 */
package com.ralrinia.life.activity.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.model.Restaurant;
import com.project.hkw.util.ScreenAdapter;
import com.tool.hkw.listview.PullDownView;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.common.PopupHelper;
import com.ralrinia.life.activity.common.SkuRelativeLayout;
import com.ralrinia.life.activity.dialog.LocalSearchDialog;
import com.ralrinia.life.activity.home.adapter.RetailShopAdapter2;
import com.ralrinia.life.activity.home.adapter.WindowOptionAdapter;
import com.ralrinia.life.activitycard.ActivityCard1;
import com.ralrinia.life.model.show.RetailShopListTask;
import com.ralrinia.life.operator.operate.RegisterInfoOperator;

import java.util.ArrayList;
import java.util.List;

//零售商家list 
public class RetailShopListActivity extends TitledActivity implements View.OnClickListener {

	private ImageView backButton, searchButton;
	/**
	 * Labels of the three filter bars; onClick opens a popup from each.
	 */
	TextView citySelect, typeSelect, intelligentSelect;

    //for search
	
	private TextView searchText;
	private LinearLayout searchLayout;
	 /**
	  * The last non-null categoryId, also shown in the search banner.
	  */
	 String searchKeyword;
	//end search
	
	private TextView noDataView;
	PullDownView pullDownView;
	
	/**
	 * Made in onCreate from prefs; ShowAcitivityUI stores the card's city name through it when
	 * none is saved.
	 */
	SharedPreferences.Editor editor;
	//dialog
	private PopupHelper popupHelper;
	/**
	 * Lists inside the city, type and order popups; all three use the id retailshop_view, each
	 * inside its own popup view.
	 */
	public ListView retailshop_view,retailshop_view_type,retailshop_view_Order;
	private SharedPreferences prefs;
	private View cityPopupView,typePopupView,orderPopupView;
	private PopupWindow cityPopup,typePopup,orderPopup;
	private RetailShopAdapter2 storeAdapter;
	private ListView listView;
	/**
	 * list_Style holds 7 labels and list_order 8, both built in initData; list_city is rebuilt
	 * from every loaded card.
	 */
	public List<String> list_Style,list_city,list_order;
	public WindowOptionAdapter adapter;
	WindowOptionAdapter typeAdapter,orderAdapter;
	
		/**
		 * Reset to 0 by dismissPopups.
		 */
		private int cityIndex = 0;
		private int typeIndex = 0;
		private int orderIndex = 0;
		//dialog end

	String  cityCode = null,typeCode = null,sortKey = null,keyword = null;
	
	//for refresh and loadmore
	ArrayList<Restaurant> storeList ;

	@Override
	public void ShowAcitivityUI(ActivityDataList DataList) {
		for (BaseActivityShowData dt : (List<BaseActivityShowData>) DataList.Datalist) {

			// The first entry without showdata ends the loop, so later entries are skipped.
			if (dt.showdata == null)
				break;

			// 获取活动卡片
			BaseActivityData card = dt.showdata;

			if (card instanceof ActivityCard1) {
				ActivityCard1 dlc = (ActivityCard1) card;
				// A card naming another activity forwards there and skips the list update below.
				if (dlc.TrantoOtherActivitykey.length() > 0) {
					GotoOtherActivity(dlc.TrantoOtherActivitykey,
							dlc.TrantoOtherActivityDatamark);
					continue;
				}	
				if(dlc.showdata != null){
              RetailShopListTask dlist = (RetailShopListTask) dlc.showdata;
            //get new list
              storeList = dlist.shops;
              // storeList keeps the loaded shops so that showSearchDialog can offer their titles.
              Boolean hasMore = dlist.hasMore;
			  SharedPreferences settings = getSharedPreferences("login_name", 0);
				
				String vCity = settings.getString("citynamehome", "");
                String cityname2 = settings.getString("cityname", "");
               	// Compares the saved "cityname" with "citynamehome": if both are "A" the label
               	// reads "全部", and "B" against "A" reads "B". With no saved name, the card's
               	// cityName is stored instead and the label is left as it is.
               	if(cityname2 != null && !(cityname2.equals(""))){
            		if(cityname2.equals(vCity)){	
            			citySelect.setText("全部");
            		}else {
            			citySelect.setText(cityname2);
            		}
            	}else {
            		// commit is synchronous, so the name is stored before this method goes on.
            		editor.putString("cityname", dlist.cityName);
             		editor.commit();
			}
				
				
				storeAdapter.setShops(storeList);
			    //end store	
			//取回数据
			ArrayList list1 = dlist.cities;
			// City options start with the card's own cityName followed by each MerchantGroup's
			// groupName, so a card with two groups gives three options and a null cities list
			// gives one.
			list_city = new ArrayList();
			list_city.add(dlist.cityName);
			if(list1 != null){
				for(int i = 0; i < list1.size(); i++){
			com.project.hkw.model.MerchantGroup ti = (com.project.hkw.model.MerchantGroup)list1.get(i);
			list_city.add(ti.groupName);
				
	           }
			} 
			
			// adapter is the city popup's adapter from initData.
			adapter.setItems(list_city);
       
			pullDownView.notifyDidLoad();
			// hasMore true hides the footer at any size; hasMore false hides it below 5 shops and
			// shows it from 5 up, so 4 shops hide it and 6 show it. No shops show the no-data text
			// instead.
			if(storeList.size() > 0){
		    		if(hasMore){
	             noDataView.setVisibility(View.GONE);
	             pullDownView.setHideFooter();
		    		}else {
		    			if(storeList.size() < 5){
		    				pullDownView.setHideFooter();
		    			}else {
		    				pullDownView.setShowFooter();
		    			}
		    			
		    		    noDataView.setVisibility(View.GONE);
		             
	              }
			 
			}else {
					noDataView.setVisibility(View.VISIBLE);
					pullDownView.setHideFooter();
				 
			    }
			// Refresh and load-more are both marked finished after the footer is set, whatever
			// started the load.
			pullDownView.notifyDidRefresh();
			pullDownView.notifyDidMore();
			// A null categoryId clears and hides the banner and shows the search icon again;
			// otherwise the banner reads "当前搜索:" plus that id and the icon is hidden.
			if(dlist.categoryId == null){
				searchText.setText("");
				 searchLayout.setVisibility(View.GONE);
				 searchButton.setVisibility(View.VISIBLE);
			}else {
				 searchKeyword = dlist.categoryId;
				searchText.setText("当前搜索"+":"+searchKeyword);
				 searchLayout.setVisibility(View.VISIBLE);
				 searchButton.setVisibility(View.GONE);
			}

				}
			}
		}

	}

	@Override
	public void initViews() {
		
		ScreenAdapter.adaptTree(findViewById(R.id.vretailshop_list_root));
		backButton = (ImageView) findViewById(R.id.comm_back);
		searchButton = (ImageView) findViewById(R.id.comm_search);
		citySelect = (TextView) findViewById(R.id.vretail_city_select);
		typeSelect = (TextView) findViewById(R.id.vretail_type_selet);
		intelligentSelect = (TextView) findViewById(R.id.vretail_intelligent_selet);
		searchText = (TextView)findViewById(R.id.comm_searchtext);
		 searchLayout = (LinearLayout)findViewById(R.id.search_layout);
		 noDataView = (TextView) findViewById(R.id.show_no_data);
		 pullDownView = (PullDownView) findViewById(R.id.vmain_retail_shop_list);
			// The activity itself receives pull and load-more events.
			pullDownView.setOnPullDownListener(this);
			listView = pullDownView.getListView();
		backButton.setOnClickListener(this);
		citySelect.setOnClickListener(this);
		typeSelect.setOnClickListener(this);
		intelligentSelect.setOnClickListener(this);
		searchButton.setOnClickListener(new RetailShopRefreshListener(this));
	
		  searchLayout.setOnClickListener(new RetailFilterDialogClickListener(this));
		
		  // Popup views are inflated without a parent; their backgrounds get alpha 100 out of 255,
		  // so the screen behind shows through.
		  cityPopupView = LayoutInflater.from(this).inflate(R.layout.retailshop_city_popwindow_two, null);
			retailshop_view = (ListView)cityPopupView.findViewById(R.id.retailshop_view);
			cityPopupView.getBackground().setAlpha(100);
			
			typePopupView = LayoutInflater.from(this).inflate(R.layout.retailshop_city_popwindow_twotype, null);
			retailshop_view_type = (ListView)typePopupView.findViewById(R.id.retailshop_view);
			typePopupView.getBackground().setAlpha(100);
			
			orderPopupView = LayoutInflater.from(this).inflate(R.layout.retailshop_city_popwindow_twoorder, null);
			retailshop_view_Order = (ListView)orderPopupView.findViewById(R.id.retailshop_view);
			orderPopupView.getBackground().setAlpha(100);
			//end for view
	}

	@Override
	public void initData() {
		//dialog
		popupHelper = new PopupHelper(); 
		// All three popups fill the screen and are created not focusable; orderPopup is opened
		// through showFocusablePopup instead.
		cityPopup = new PopupWindow(cityPopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		typePopup = new PopupWindow(typePopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		orderPopup = new PopupWindow(orderPopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		
		// The city adapter starts empty; ShowAcitivityUI fills it with list_city.
		adapter = new WindowOptionAdapter(this);
		
		retailshop_view.setAdapter(adapter);
		
		typeAdapter = new WindowOptionAdapter(this);
		retailshop_view_type.setAdapter(typeAdapter);
		
		orderAdapter = new WindowOptionAdapter(this);
		retailshop_view_Order.setAdapter(orderAdapter);

		String[] datastyles = new String[]{ "全部类型","药店","牙科诊疗","中医保健","体检","疗养","便捷医疗"};
		list_Style = new ArrayList();
		for(int i = 0; i < datastyles.length; i++){
	           
			list_Style.add(datastyles[i]);
		
		}
		
		// These eight labels are the ones toSortKey turns into sort keys.
		String[] ordertypes = new String[]{ "智能排序","服务优先","环境优先","品类最多","人均最高","人均最低","人气最高","评分最高"};
		list_order = new ArrayList();
		for(int i = 0; i < ordertypes.length; i++){
	           
			list_order.add(ordertypes[i]);
		
		}
		retailshop_view.setOnItemClickListener(new CityItemListener(this));
		retailshop_view_type.setOnItemClickListener(new StyleItemListener(this));
		retailshop_view_Order.setOnItemClickListener(new OrderItemListener(this));
		//end dialog
		//store list
		storeAdapter = new RetailShopAdapter2(this);
	
		listView.setAdapter(storeAdapter);
		listView.setOnItemClickListener(new ConMedicalItemListener(this));
		//end store list
	}

	@Override
	public void initEvents() {
		searchButton.setVisibility(View.GONE);
		// Needs list_Style and list_order from initData; both start with index 0 selected.
		typeAdapter.setItemsWithSelection(list_Style,0);
		orderAdapter.setItemsWithSelection(list_order,0);
		// Saved type and order labels replace the layout's text only when non-empty; the city
		// label follows the same "全部" rule as ShowAcitivityUI.
		SharedPreferences settings = getSharedPreferences("login_name", 0);
		
		String vCity = settings.getString("citynamehome", "");
        String cityname2 = settings.getString("cityname", "");
        String TypeName = settings.getString("typename", "");
        String OrderName = settings.getString("ordername", "");
       	if(cityname2 != null && !(cityname2.equals(""))){
    		if(cityname2.equals(vCity)){	
    			citySelect.setText("全部");
    		}else {
    			citySelect.setText(cityname2);
    		}
    	}
       	
       	if(TypeName != null && !(TypeName.equals(""))){
    			typeSelect.setText(TypeName);
    		
    	}
       	
       	if(OrderName != null && !(OrderName.equals(""))){
       		intelligentSelect.setText(OrderName);
		
          }
	}

	@Override
	public void onClick(View click) {
		// Each filter label opens its own popup through a different PopupHelper method: showPopup,
		// showDropDownPopup or showFocusablePopup.
		switch (click.getId()) {
		case R.id.comm_back:// 返回
			GotoParentAcitivity();
			break;
		case R.id.vretail_city_select:// 城市选择
			popupHelper.showPopup(citySelect, cityPopup);
			break;
		case R.id.vretail_type_selet:// 类型
			popupHelper.showDropDownPopup(typeSelect, typePopup);
			break;
		case R.id.vretail_intelligent_selet:// 智能排序
			popupHelper.showFocusablePopup(intelligentSelect, orderPopup);
			break;
		
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retailshop_list);
		//get for  cache prefs
		prefs = getSharedPreferences("login_name", 0);
		// prefs and editor exist before any data arrives, as ShowAcitivityUI needs editor.
		editor = prefs.edit();
	
	}
    //dismiss
	public void dismissPopups() {
		cityPopup.dismiss();
		typePopup.dismiss();
		orderPopup.dismiss();
		// The indexes return to 0 on every dismissal, whichever popup was open.
		cityIndex = 0;
		typeIndex = 0;
		orderIndex = 0;
	}
	
	//for sort，汉字改为字母
	public String toSortKey(String s){
		// Maps a sort label to a key: "人均最低" gives "avgPayasc" and "智能排序" gives "". An unlisted
		// label leaves sortKey unchanged, so the previous key, null at first, is returned.
		if(s.equals("智能排序")){
			sortKey = "";
		}else if(s.equals("服务优先")){
			sortKey = "avgServer" ;
		}else if(s.equals("环境优先")){
			sortKey = "avgEnvironment";
		}else if(s.equals("品类最多")){
			sortKey = "avgGoods";
		}else if(s.equals("人均最高")){
			sortKey = "avgPay";
		}else if(s.equals("人均最低")){
			sortKey = "avgPayasc";
		}else if(s.equals("人气最高")){
			sortKey = "merchantCount";
		}else if(s.equals("评分最高")){
			sortKey = "favorableRate";
		}
		return sortKey;
	}
	//for record
		public void recordOperate() {
			// Copies cityCode, typeCode and keyword into the operator's serialNo, code and title
			// and passes it to adduseroperate.
			RegisterInfoOperator mm = new RegisterInfoOperator();
			try {
				mm.serialNo = cityCode;
				mm.code = typeCode;
				mm.title = keyword;
			} catch (Exception ex) {
			}
			this.adduseroperate(mm);	
		}
		//end for record
		
		//search dialog
		public void showSearchDialog(){
			LocalSearchDialog alertDialog = new LocalSearchDialog(this , R.style.Transparent_title);
			View parentView = alertDialog.getRootView();
	        SkuRelativeLayout  textLayout = (SkuRelativeLayout)parentView.findViewById(R.id.mlocal_retailview_Layout);;
			ListView localLayout = (ListView)parentView.findViewById(R.id.localhost_Listview);
			LinearLayout datanameLayout = (LinearLayout)parentView.findViewById(R.id.dialog_dataname_layout);
			EditText diaogEdit = (EditText)parentView.findViewById(R.id.dialog_edit);
			// storeList is null until the first card loads, so there are no shop names to offer.
			if(storeList == null){
				
				datanameLayout.setVisibility(View.GONE);
			}else {
				for(int i = 0; i < storeList.size(); i++){
				View itemlayout = LayoutInflater.from(this).inflate(R.layout.text_layout, textLayout, false);
				TextView showChildText = (TextView)itemlayout.findViewById(R.id.show_text);
				// As in the health search, only the first 12 shops are checked and only titles
				// under 20 characters become suggestions.
				if(i < 12){
				if((((Restaurant)storeList.get(i)).rsTitle.length() < 20)){
					datanameLayout.setVisibility(View.VISIBLE);
				showChildText.setText(((Restaurant)storeList.get(i)).rsTitle);
				showChildText.setOnClickListener(new RetailTextClickListener(this, diaogEdit, showChildText));
				
				textLayout.addView(itemlayout);
				ScreenAdapter.adaptTree(itemlayout);
			  }
			}
		  }
		 }
			// The history list shows only when "localhost_name" holds a non-empty value.
			SharedPreferences prefs = getSharedPreferences("login_name", 0);
			String searchvalue = prefs.getString("localhost_name", "");
			if(searchvalue.equals("")){
				localLayout.setVisibility(View.GONE);
			}else {
				localLayout.setVisibility(View.VISIBLE);
			}
	        alertDialog.show();
		}
		
		
	}
