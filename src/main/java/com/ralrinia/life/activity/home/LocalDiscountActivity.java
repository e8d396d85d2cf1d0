/*
 * Shows local discount activities in a list. initData attaches a LocalDiscountAdapter, a scroll
 * listener that pauses image loading and an item click listener. ShowAcitivityUI then fills the
 * adapter from the HomeActivitiesTask in each ActivityCardSpecialA and shows or hides the no-data
 * label. A card with a non-empty TrantoOtherActivitykey opens another activity instead. The
 * adapter must exist before data arrives, so initData has to run before ShowAcitivityUI.
 */
package com.ralrinia.life.activity.home;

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
import com.ralrinia.life.activity.home.adapter.LocalDiscountAdapter;
import com.ralrinia.life.activitycard.ActivityCardSpecialA;
import com.ralrinia.life.model.show.HomeActivitiesTask;

import java.util.ArrayList;

/**
 * <p>
 * 作用:  生活圈本地优惠页面
 */
public class LocalDiscountActivity extends TitledActivity {
    private ImageView backButton;
    private ImageView searchButton;
    private TextView titleText;

    private ListView discountListView;
    private LocalDiscountAdapter discountAdapter;
    /**
     * The last HomeActivitiesTask received; discountList is its activities list.
     */
    private HomeActivitiesTask discountData;

    private TextView noDataText;


    ArrayList discountList;

    @Override
    public void ShowAcitivityUI(ActivityDataList list) {
        for (BaseActivityShowData basedata : list.Datalist) {
            BaseActivityData acdata = basedata.showdata;
            if (acdata == null) {
                // A null showdata ends the loop, so no entries after it are handled.
                break;
            }
            if (acdata instanceof ActivityCardSpecialA) {
                ActivityCardSpecialA acd = (ActivityCardSpecialA) acdata;

                // A redirect key wins, this card's data is ignored and the loop continues with the
                // next entry.
                if (acd.TrantoOtherActivitykey.length() > 0) {
                    this.GotoOtherActivity(acd.TrantoOtherActivitykey, acd.TrantoOtherActivityDatamark);
                    continue;
                }
                if (acd.showdata != null) {
                    discountData = (HomeActivitiesTask) acd.showdata;
                    discountList = discountData.activities;

                    // Each card with data replaces the adapter's items, so the last such card in
                    // the list decides what is shown.
                    discountAdapter.setItems(discountList);

                    // For example, zero activities shows the no-data text, and any positive count
                    // hides it.
                    if (discountList.size() > 0) {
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
        ScreenAdapter.adaptTree(this.findViewById(R.id.local_discount_root));
        searchButton = (ImageView) findViewById(R.id.comm_search);
        backButton = (ImageView) findViewById(R.id.comm_back);
        titleText = (TextView) findViewById(R.id.comm_titleid);

        discountListView = (ListView) findViewById(R.id.comm_local_discount_list);

        noDataText = (TextView) findViewById(R.id.show_no_data);
        backButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        discountAdapter = new LocalDiscountAdapter(this);
        discountListView.setAdapter(discountAdapter);
        // With both flags true, image loading pauses during scrolling and flinging and resumes
        // when the list stops.
        discountListView.setOnScrollListener(new PauseOnScrollListener
                (ImageLoaderConfig.getImageLoader(), true, true));
        discountListView.setOnItemClickListener(new LocalDiscountItemListener(this));


    }

    @Override
    public void initEvents() {
        titleText.setText("本地折扣");
        // The search icon is hidden and has no listener, so only the back button reaches onClick.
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
        setContentView(R.layout.activity_local_discount);

    }

}
