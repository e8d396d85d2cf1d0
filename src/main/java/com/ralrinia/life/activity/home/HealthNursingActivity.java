/*
 * Lists health nursing items. initData attaches a HealthNursingAdapter, a scroll listener and an
 * item click listener to the list. ShowAcitivityUI later fills the adapter from the ItemListTask
 * carried by each ActivityCard33. A card with a non-empty TrantoOtherActivitykey opens another
 * activity instead of showing data. initData must run before ShowAcitivityUI because the adapter
 * is created there.
 */
package com.ralrinia.life.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.home.adapter.HealthNursingAdapter;
import com.ralrinia.life.activitycard.ActivityCard33;
import com.ralrinia.life.model.show.ItemListTask;

import java.util.ArrayList;

/**
 * <p>
 * 作用:  健康疗养列表页
 */
@SuppressLint("NewApi")
public class HealthNursingActivity extends TitledActivity {
    private ImageView backButton;
    private ImageView searchButton;
    private TextView titleText;

    private ListView shopListView;
    private HealthNursingAdapter shopAdapter;

    private TextView noDataText;


    /**
     * Holds the most recent items list from an ItemListTask, the same reference that is handed to
     * the adapter.
     */
    ArrayList shopList;

    @Override
    public void ShowAcitivityUI(ActivityDataList list) {
        for (BaseActivityShowData basedata : list.Datalist) {
            BaseActivityData acdata = basedata.showdata;
            // A null showdata ends the loop, so entries after it are not processed at all.
            if (acdata == null) {
                break;
            }
            if (acdata instanceof ActivityCard33) {
                ActivityCard33 acd = (ActivityCard33) acdata;

                // A redirect key takes priority: this card's showdata is ignored and the loop goes
                // on to the next entry.
                if (acd.TrantoOtherActivitykey.length() > 0) {
                    this.GotoOtherActivity(acd.TrantoOtherActivitykey, acd.TrantoOtherActivityDatamark);
                    continue;
                }
                if (acd.showdata != null) {
                    ItemListTask itemtask = (ItemListTask) acd.showdata;
                    shopList = itemtask.items;
                    // Every ActivityCard33 with data replaces the adapter's items, so if several
                    // arrive in one list the last one wins.
                    shopAdapter.setItems(shopList);

                    // The no-data label follows the item count on each update, e.g. an empty list
                    // shows it and three items hide it.
                    if (shopList.size() > 0) {
                        noDataText.setVisibility(View.GONE);
                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void initViews() {
        ScreenAdapter.adaptTree(this.findViewById(R.id.health_nursing_root));
        backButton = (ImageView) findViewById(R.id.comm_back);
        searchButton = (ImageView) findViewById(R.id.comm_search);
        titleText = (TextView) findViewById(R.id.comm_titleid);
        shopListView = (ListView) findViewById(R.id.comm_healthnuring_shop_list);
        noDataText = (TextView) findViewById(R.id.show_no_data);
        backButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        shopAdapter = new HealthNursingAdapter(this);
        shopListView.setAdapter(shopAdapter);
        // PauseOnScrollListener with both flags true pauses Universal Image Loader requests while
        // the list is scrolled or flung and resumes them when it settles.
        shopListView.setOnScrollListener(new PauseOnScrollListener(
                ImageLoaderConfig.getImageLoader(), true, true));
        shopListView.setOnItemClickListener(new HealthNursingItemClickListener(this));


    }

    @Override
    public void initEvents() {
        titleText.setText("健康疗养");
        // The search icon looked up in initViews is hidden here and is never given a listener.
        searchButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comm_back:
                GotoParentAcitivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_nursing);
    }

}
