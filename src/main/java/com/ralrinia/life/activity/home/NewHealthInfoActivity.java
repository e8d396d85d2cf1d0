/*
 * Shows a health news list with five category tabs, a search icon and a pull-down list. initViews
 * binds the views and registers the activity as click and pull listener, and initData attaches a
 * MyCollectSimpleAdapter to the list. setHealthinfolist later fills that adapter from a
 * PagedListTask and keeps the items in dataList, which showSearchDialog reads for suggestions. A
 * tab click recolors the tabs and passes a mark from "0@" to "4@" to GotoOtherActivity under the
 * key "AKEY_Healthinfolistnew". setHealthinfolist uses pullDownView and adapter, so initViews and
 * initData must have run before it.
 */
package com.ralrinia.life.activity.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.model.CollectNews;
import com.project.hkw.util.ScreenAdapter;
import com.tool.hkw.listview.PullDownView;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.common.SkuRelativeLayout;
import com.ralrinia.life.activity.dialog.HealthSearchDialog;
import com.ralrinia.life.activitycard.ActivityCard9;
import com.ralrinia.life.model.show.PagedListTask;

import java.util.ArrayList;

//health info new
public class NewHealthInfoActivity extends TitledActivity {

	/**
	 * Category tabs, in the same order as the marks "0@" to "4@" that onClick sends for them.
	 */
	private TextView allTab, lifeTab, foodTab, preserveTab, dinosaursTab;
	PullDownView pullDownView;
	private com.ralrinia.life.activity.home.adapter.MyCollectSimpleAdapter adapter;
	private ListView listView;


	/**
	 * Shown only when a loaded page holds no items.
	 */
	private TextView noDataView;
	private ImageView searchButton;
	
	//for service data
	@ActivityData("DKEY_HealthInfoNewsList")
	public ActivityCard9 healthinfolist;
	
	/**
	 * The PagedListTask cast from healthinfolist.showdata; its items and hasMore decide the list
	 * contents and the footer.
	 */
	public PagedListTask showhealthlist;
	/**
	 * Items from the last setHealthinfolist call that carried showdata; null until then, and
	 * showSearchDialog hides its suggestion row while it is null.
	 */
	ArrayList<CollectNews> dataList;

	/**
	 * Left empty; this screen's list is filled through setHealthinfolist.
	 */
	@Override
	public void ShowAcitivityUI(ActivityDataList DataList) {
			 
	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.health_info_newroot));
		allTab = (TextView) findViewById(R.id.healthinfo_all);
		lifeTab = (TextView) findViewById(R.id.healthinfo_life);
		foodTab = (TextView) findViewById(R.id.healthinfo_food);
		preserveTab = (TextView) findViewById(R.id.healthinfo_preserve);
		dinosaursTab = (TextView) findViewById(R.id.healthinfo_dinosaurs);
		noDataView = (TextView) findViewById(R.id.show_no_data);
		searchButton = (ImageView) findViewById(R.id.comm_search);

		pullDownView = (PullDownView) findViewById(R.id.main_helath_info_list);
		// The activity itself is the pull listener, so pull and load-more events come back to this
		// class or its base.
		pullDownView.setOnPullDownListener(this);
		listView = pullDownView.getListView();
		
		allTab.setOnClickListener(this);
		lifeTab.setOnClickListener(this);
		foodTab.setOnClickListener(this);
		preserveTab.setOnClickListener(this);
		dinosaursTab.setOnClickListener(this);
		
		searchButton.setOnClickListener(this);
		
	}

	@Override
	public void initData() {
		// listView is taken from pullDownView in initViews, so initViews must run before this;
		// items are supplied later by setHealthinfolist.
		adapter = new com.ralrinia.life.activity.home.adapter.MyCollectSimpleAdapter(this);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(new HealthInfoItemListener(this));

		
	}

	@Override
	public void initEvents() {

		
	}
	//search dialog; up to 12 short titles of the loaded list are offered as suggestions
	public void showSearchDialog(){
		// The dialog's child views are found by id in its root view before it is shown.
		HealthSearchDialog alertDialog = new HealthSearchDialog(this , R.style.Transparent_title);
		View parentView = alertDialog.getRootView();
        SkuRelativeLayout  textLayout = (SkuRelativeLayout)parentView.findViewById(R.id.mlocal_retailview_Layout);;
		ListView localLayout = (ListView)parentView.findViewById(R.id.localhost_Listview);
		LinearLayout datanameLayout = (LinearLayout)parentView.findViewById(R.id.dialog_dataname_layout);
		EditText diaogEdit = (EditText)parentView.findViewById(R.id.dialog_edit);
		// Before any list has loaded there are no titles to offer, so the suggestion row is
		// hidden.
		if(dataList == null){
			
			datanameLayout.setVisibility(View.GONE);
		}else {
			for(int i = 0; i < dataList.size(); i++){
			// Inflated with attachToRoot false, so only items passing the checks below are added
			// to textLayout; a 25-character title at index 3 gets a view that is never added.
			View itemlayout = LayoutInflater.from(this).inflate(R.layout.text_layout, textLayout, false);
			TextView showChildText = (TextView)itemlayout.findViewById(R.id.show_text);
			// Only indices 0 to 11 are checked and only titles under 20 characters become
			// suggestions, so a list whose first 12 titles are all long offers none.
			if(i < 12){
			if((((com.project.hkw.model.CollectNews)dataList.get(i)).infoTitle.length() < 20)){
				// The name row is made visible once at least one title qualifies.
				datanameLayout.setVisibility(View.VISIBLE);
			showChildText.setText(((com.project.hkw.model.CollectNews)dataList.get(i)).infoTitle);
			showChildText.setOnClickListener(new CopyTextClickListener(this, diaogEdit, showChildText));
			
			textLayout.addView(itemlayout);
			// Runs the same ScreenAdapter pass used on the root in initViews on each added
			// suggestion.
			ScreenAdapter.adaptTree(itemlayout);
		  }
		}
	  }
	 }
		// The history list shows only when "localhost_healthname" in the "login_name" preferences
		// holds a non-empty value; with nothing saved the default "" hides it.
		SharedPreferences prefs = getSharedPreferences("login_name", 0);
		String searchvalue = prefs.getString("localhost_healthname", "");
		if(searchvalue.equals("")){
			localLayout.setVisibility(View.GONE);
		}else {
			localLayout.setVisibility(View.VISIBLE);
		}
        alertDialog.show();
	}
	//highlight the all tab
	public void selectAllTab() {
		// Each of the five select methods sets one tab to all_bgcolor and the other four to
		// text_zixuncolor, so after any of them runs exactly one tab is highlighted.
		allTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		lifeTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		foodTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		preserveTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		dinosaursTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));

	}
	//highlight the life tab
	public void selectLifeTab() {
		allTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		lifeTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		 foodTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		 preserveTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		 dinosaursTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
	
	}
	//highlight the food tab
	public void selectFoodTab() {
		allTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));

		lifeTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		foodTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		preserveTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		dinosaursTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));

	}
	//highlight the preserve tab
	public void selectPreserveTab() {
		allTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		lifeTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		foodTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		preserveTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		dinosaursTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
	}
	//highlight the dinosaurs tab
	public void selectDinosaursTab() {
		allTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		lifeTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		foodTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		preserveTab.setTextColor(getResources().getColor(R.color.text_zixuncolor));
		dinosaursTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
	}
	@Override
	public void onClick(View click) {
		// Each tab first recolors the tabs and then hands its mark to GotoOtherActivity; the food
		// tab, for example, sends "2@".
		switch (click.getId()) {
		case R.id.comm_search:
			showSearchDialog();
			break;
		case R.id.healthinfo_all:// 全部
			selectAllTab();
			GotoOtherActivity("AKEY_Healthinfolistnew", "0@");
			break;
		case R.id.healthinfo_life:// 生活
			selectLifeTab();
			GotoOtherActivity("AKEY_Healthinfolistnew", "1@");
			break;
		case R.id.healthinfo_food:// 美食
			selectFoodTab();
			GotoOtherActivity("AKEY_Healthinfolistnew", "2@");
			break;
		case R.id.healthinfo_preserve:// 养生
			selectPreserveTab();
			GotoOtherActivity("AKEY_Healthinfolistnew", "3@");
			break;
		case R.id.healthinfo_dinosaurs:// 恐龙
			selectDinosaursTab();
			GotoOtherActivity("AKEY_Healthinfolistnew", "4@");
			break;
		
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initViews looks up its views in this layout, so it can only find them after this call
		// has set it.
		setContentView(R.layout.activity_healthinfo_new);
	
	}
	public void setHealthinfolist(ActivityCard9 healthinfolist) {
		this.healthinfolist = healthinfolist;
		// A card without showdata leaves the list, dataList and footer as they were.
		if(this.healthinfolist.showdata != null)
			{		
			showhealthlist = (PagedListTask) this.healthinfolist.showdata;
			dataList = showhealthlist.items;
			Boolean hasMore = showhealthlist.hasMore;
		
			adapter.setItems(dataList);
	        // All three notify calls are made whichever request produced the card, so the pull
	        // view is told that loading, refreshing and loading more have all finished.
	        pullDownView.notifyDidLoad();
			pullDownView.notifyDidRefresh();
			pullDownView.notifyDidMore();
			// The load-more footer is shown only while new items still came (hasMore false) and at
			// least 8 are loaded. For example, 10 items with hasMore false show it, and 5 items hide it.
			if (dataList.size() > 0) {
				// With hasMore true the footer is hidden at any size, for example 20 items.
				if(hasMore){
					noDataView.setVisibility(View.GONE);
				pullDownView.setHideFooter();
				}else {
					if(dataList.size() < 8){
						noDataView.setVisibility(View.GONE);
						pullDownView.setHideFooter();
					}else {
						noDataView.setVisibility(View.GONE);
						pullDownView.setShowFooter();
					}
                 }
				
			} else {
				// An empty page shows the no-data text and hides the footer.
				noDataView.setVisibility(View.VISIBLE);
				pullDownView.setHideFooter();
				

			}
		}
	}

}
