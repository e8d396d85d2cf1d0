/*
 * Health news list with pull-down refresh and load-more, a popup with six fixed categories, and a
 * label showing a saved category name. onCreate opens the "login_name" preferences, initViews
 * binds views and the PullDownView's inner list, and initData builds the popup, the category names
 * and the list adapter. initEvents then fills the popup adapter with those names, so initData has
 * to run before it. ShowAcitivityUI fills the list from an ActivityCard32 payload, ends the
 * PullDownView's loading states, and sets the footer and the no-data label according to the item
 * count and hasMore.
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
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.tool.hkw.listview.PullDownView;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.common.PopupHelper;
import com.ralrinia.life.activity.home.adapter.MyCollectMessageAdapter;
import com.ralrinia.life.activity.home.adapter.WindowOptionAdapter;
import com.ralrinia.life.activitycard.ActivityCard32;
import com.ralrinia.life.model.show.HealthCareListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康资讯
 */

public class HealthInfoActivity extends TitledActivity {
    private ImageView searchButton, backButton;
    private TextView titleView11;
    /**
     * Shows the category name saved under "healthinfoname" when one is stored.
     */
    TextView citySelectView;
    private TextView typeSelectView;
    private View popupView;
    PopupWindow  typePopup;
    public ListView retailshop_view;
    PullDownView pullDownView;
    public WindowOptionAdapter adapter;
    private ListView listView;
    private MyCollectMessageAdapter listAdapter;

    /**
     * 0 when this activity last hid the category popup or never opened it, 1 when it last showed
     * it.
     */
    public int typeShow = 0;
    private SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_info);
        // The editor is only created here; nothing in this class writes or commits through it.
        preferences = getSharedPreferences("login_name", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
    }

    @Override
    public void initViews() {
        ScreenAdapter.adaptTree(findViewById(R.id.health_info_root));
        titleView11 = (TextView) findViewById(R.id.comm_titleid);
        backButton = (ImageView) findViewById(R.id.comm_back);
        searchButton = (ImageView) findViewById(R.id.comm_search);
        citySelectView = (TextView) findViewById(R.id.healthinfo_city_select);
        typeSelectView = (TextView) findViewById(R.id.healthinfo_type_selet);
        // noDataView is declared further down in the class but must be bound here, before
        // ShowAcitivityUI uses it.
        noDataView = (TextView) findViewById(R.id.show_no_data);
        popupView=LayoutInflater.from(this).inflate(R.layout.retailshop_city_popwindow_two,null);
        retailshop_view=(ListView)popupView.findViewById(R.id.retailshop_view);
        popupView.getBackground().setAlpha(100);

        pullDownView = (PullDownView) findViewById(R.id.main_helath_info_list);
        // The activity itself is registered as the pull-down listener.
        pullDownView.setOnPullDownListener(this);
        // The list used for the articles is the one inside PullDownView, not a separate layout
        // list.
        listView = pullDownView.getListView();
        backButton.setOnClickListener(this);
        citySelectView.setOnClickListener(this);
        typeSelectView.setOnClickListener(this);
    }

    private PopupHelper popupHelper;
    @Override
    public void initData() {
        popupHelper = new PopupHelper();
        typePopup=new PopupWindow(popupView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,false);
        adapter=new WindowOptionAdapter(this);
        retailshop_view.setAdapter(adapter);
        // These six names are the popup's options, in the order their positions are reported.
        String[] nameStr=new String[]{"健康诊疗","中医养生","女性保健","生活常识","营养膳食","育儿经验"};
        list_name=new ArrayList();
        for(int i=0;i<nameStr.length;i++){
        	list_name.add(nameStr[i]);
        }
        retailshop_view.setOnItemClickListener(new HealthInfoTypeClickListener(this));
        listAdapter = new MyCollectMessageAdapter(this);
        this.listView.setAdapter(listAdapter);
        this.listView.setOnScrollListener(new PauseOnScrollListener(ImageLoaderConfig.getImageLoader(),true,true));
        this.listView.setOnItemClickListener(new HealthInfoItemClickListener(this));

    }

    public List<String> list_name;
    @Override
    public void initEvents() {
        titleView11.setText("健康资讯");
        searchButton.setVisibility(View.GONE);
        // The category list is given to the popup adapter with position 0 selected.
        adapter.setItemsWithSelection(list_name, 0) ;
        // An empty string means nothing was saved, and the label keeps its layout text.
        String healthinfoname=getSharedPreferences("login_name", MODE_PRIVATE).getString("healthinfoname", "");
        if (healthinfoname!=null && !healthinfoname.equals(""))
        	  citySelectView.setText(healthinfoname);
    }

    @Override
    public void onClick(View v) {
        if (v == typeSelectView) {
            if (typeShow == 0) {
                popupHelper.showPopup(typeSelectView, typePopup);
                typeShow = 1;
            } else if (typeShow == 1) {
                typePopup.dismiss();
                typeShow = 0;
            }
        } else if (v == backButton) {
            this.GotoParentAcitivity();
        }
    }

    ArrayList dataList;
    private HealthCareListTask data;
    HealthInfoDetailDialog listHelper;
    private TextView noDataView;

    @Override
    public void ShowAcitivityUI(ActivityDataList allUIData) {

        // A card with null showdata stops the loop, so later entries are skipped.
        for(BaseActivityShowData childUIData : allUIData.Datalist){

            BaseActivityData com =childUIData.showdata;
            if (com==null)
                break;

            if (com instanceof ActivityCard32){
                ActivityCard32 temdata=(ActivityCard32) com;

                if(temdata.TrantoOtherActivitykey.length()>0)
                    this.GotoOtherActivity(temdata.TrantoOtherActivitykey,temdata.TrantoOtherActivityDatamark);
                else{

                    if(temdata.showdata!=null){
                        data=(HealthCareListTask) temdata.showdata;
                        // hasMore is a boxed Boolean, so a null value throws NullPointerException
                        // when it is unboxed in the if below.
                        Boolean hasMore=data.hasMore;

                        dataList=data.items;
                        listAdapter.setItems(dataList);
                        // All three notifications are sent on every update, whether it came from
                        // the first load, a refresh or a load-more.
                        pullDownView.notifyDidLoad();
                        pullDownView.notifyDidRefresh();
                        pullDownView.notifyDidMore();
                        // With items present, the footer is hidden when hasMore is true and shown
                        // when it is false. An empty list hides the footer and shows the no-data
                        // label.
                        if(dataList.size()>0){
                            if (hasMore){
                                noDataView.setVisibility(View.GONE);
                                pullDownView.setHideFooter();
                            }else{
                                noDataView.setVisibility(View.GONE);
                                pullDownView.setShowFooter();
                            }
                        }
                        else{
                            noDataView.setVisibility(View.VISIBLE);
                            pullDownView.setHideFooter();
                        }
                    }
                }
            }
        }
    }
}
