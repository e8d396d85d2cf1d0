/*
 * Lists health examination offers grouped under shops in an expandable list, with city and type
 * selectors that open full-screen popups. The popup views and their lists are inflated in
 * initViews, and the PopupWindow objects are built around them in initData, so that order is
 * required. onClick uses two 0/1 state fields to toggle each popup. ShowAcitivityUI turns the
 * groups of an ActivityCard19 payload into a parent list plus a matching list of child lists for
 * the expandable adapter.
 */
package com.ralrinia.life.activity.home;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.common.PopupHelper;
import com.ralrinia.life.activity.home.adapter.HealthExamAdapter;
import com.ralrinia.life.activity.home.adapter.WindowOptionAdapter;
import com.ralrinia.life.activitycard.ActivityCard19;
import com.ralrinia.life.model.ShopGroup;
import com.ralrinia.life.model.show.ChildItemTask;

import java.util.ArrayList;
import java.util.List;

public class HealthExaminationActivity extends TitledActivity {
    private ImageView backButton, searchButton;
    private TextView titleView9, citySelectView, typeSelectView;
    private ExpandableListView expandableList;
    private View cityPopupView, typePopupView;
    /**
     * Lists inside the city and type popup layouts; both layouts use the same retailshop_view id,
     * each looked up in its own inflated view.
     */
    public ListView retailshop_view,retailshop_view_type;
    public WindowOptionAdapter adapter;
    private WindowOptionAdapter typeAdapter;
    private PopupWindow cityPopup, typePopup;
    /**
     * 0 means this activity last hid the city popup or never opened it, and 1 means it last showed
     * it; typePopupState works the same way for the type popup.
     */
    private int cityPopupState = 0;
    private int typePopupState = 0;
    private PopupHelper popupManager;
    private HealthExamAdapter expandAdapter;
    private TextView noDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_examination);
    }

    @Override
    public void initViews() {
        ScreenAdapter.adaptTree(findViewById(R.id.health_examination_root));
        backButton = (ImageView) findViewById(R.id.comm_back);
        searchButton = (ImageView) findViewById(R.id.comm_search);
        titleView9 = (TextView) findViewById(R.id.comm_titleid);
        expandableList = (ExpandableListView) findViewById(R.id.health_expand_lsit_view);
        citySelectView = (TextView) findViewById(R.id.healthexamin_city_select);
        typeSelectView = (TextView) findViewById(R.id.healthexamin_type_selet);
        noDataView = (TextView) findViewById(R.id.show_no_data);
        backButton.setOnClickListener(this);
        citySelectView.setOnClickListener(this);
        typeSelectView.setOnClickListener(this);
        cityPopupView = LayoutInflater.from(this).inflate(R.layout.retailshop_city_popwindow_two,null);
        retailshop_view=(ListView) cityPopupView.findViewById(R.id.retailshop_view);
        // Drawable alpha runs from 0 to 255, so 100 makes the popup background partly see-through.
        cityPopupView.getBackground().setAlpha(100);
        typePopupView=LayoutInflater.from(this).inflate(R.layout.retailshop_city_popwindow_twotype,null);
        retailshop_view_type=(ListView)typePopupView.findViewById(R.id.retailshop_view);
        typePopupView.getBackground().setAlpha(100);

    }

    @TargetApi(11)
    @Override
    public void initData() {
        popupManager = new PopupHelper();
        // Both popups fill the screen and are created non-focusable.
        cityPopup = new PopupWindow(cityPopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
        typePopup = new PopupWindow(typePopupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,false);

         // The city and type adapters start with no options; nothing in this class fills them.
         adapter = new WindowOptionAdapter(this);
        retailshop_view.setAdapter(adapter);
         typeAdapter = new WindowOptionAdapter(this);
        retailshop_view_type.setAdapter(typeAdapter);

        expandAdapter = new HealthExamAdapter(this);
        expandableList.setAdapter(expandAdapter);
        // Image loading is paused while the expandable list scrolls or flings.
        expandableList.setOnScrollListener(new PauseOnScrollListener(ImageLoaderConfig.getImageLoader(),true,true));
        expandableList.setOnChildClickListener(new HealthExamChildClickListener(this));
    }

    @Override
    public void initEvents() {
        titleView9.setText("健康体检");
        searchButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Tapping one selector resets the other selector's state to 0. For example: tap city
        // (city=1), tap type (city=0, type=1), tap city again, and showPopup runs again because
        // city is back at 0.
        if (v == citySelectView) {
            typePopupState = 0;
            if (cityPopupState == 0) {
                popupManager.showPopup(citySelectView, cityPopup);
                cityPopupState = 1;
            } else if (cityPopupState == 1) {
                cityPopup.dismiss();
                cityPopupState = 0;
            }
        } else if (v == typeSelectView) {
            cityPopupState = 0;
            if (typePopupState == 0) {
                // The type popup opens through showDropDownPopup, anchored on the type selector,
                // while the city popup uses showPopup.
                popupManager.showDropDownPopup(typeSelectView, typePopup);
                typePopupState = 1;
            } else if (typePopupState == 1) {
                typePopup.dismiss();
                typePopupState = 0;
            }
        }
	    else if (v == backButton) {
            this.GotoParentAcitivity();
        }
    }

    ChildItemTask data;
    @Override
    public void ShowAcitivityUI(ActivityDataList allUIData) {

        // A card with null showdata stops the loop, so later entries are skipped.
        for(BaseActivityShowData childUIData : allUIData.Datalist){

            BaseActivityData com =childUIData.showdata;
            if (com==null)
                break;

            if (com instanceof ActivityCard19){
                ActivityCard19 temdata=(ActivityCard19) com;

                // A non-empty transfer key redirects to another activity instead of filling the
                // list.
                if(temdata.TrantoOtherActivitykey.length()>0)
                    this.GotoOtherActivity(temdata.TrantoOtherActivitykey,temdata.TrantoOtherActivityDatamark);
                else{

                    if(temdata.showdata!=null){
                        data= (ChildItemTask) temdata.showdata;
                        // Each ShopGroup becomes one parent row. childItems.get(i) holds the items
                        // of group i, so both lists must keep the same order and length.
                        List<ShopGroup> list = data.filter.groups;
                        List childItems = new ArrayList();
                        Object exam;
                        if(list.size()>0)
                            noDataView.setVisibility(View.GONE);
                        else
                            noDataView.setVisibility(View.VISIBLE);
                        // If reading a group throws, the loop stops and the adapter still gets
                        // every child list copied so far.
                        try {
                            for (int i = 0; i < list.size(); i++) {
                                String shopName = list.get(i).shopName;
                                exam= list.get(i).items;
                                childItems.add(exam);
                            }
                        } catch (Exception e) {

                        }
                        expandAdapter.setData(list, childItems);
                    }
                }
            }
        }
    }
}
