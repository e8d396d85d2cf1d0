/*
 * Shows one health news item. The title, post time and HTML body come from the DetailTask inside
 * the ActivityCard21 given to setHealthinfodetail, and the body is wrapped in a small HTML page
 * before it is loaded into a WebView. ShowAcitivityUI, initData and initEvents are empty, so all
 * content arrives through that setter. The setter writes into views that initViews looks up, so
 * initViews must run before the setter or those views are still null.
 */
package com.ralrinia.life.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.model.CollectNews;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activitycard.ActivityCard21;
import com.ralrinia.life.model.show.DetailTask;

/**
 * <p>
 * 作用: 健康资讯详细页
 */
@SuppressLint("NewApi")
public class HealthInfoDetailActivity extends TitledActivity {
    private TextView titleText;
    private ImageView backButton;
    private ImageView searchButton;

    private TextView subtitleText;
    private TextView infoTitleText;
    private TextView timeText;
    private WebView contentWebView;

    public DetailTask showhelathdetail;

    public CollectNews healthinfoObj;

    @ActivityData("DKEY_HealthInfodetailnews")
    public ActivityCard21 healthinfodetail;


    @Override
    public void ShowAcitivityUI(ActivityDataList list) {

    }

    @Override
    public void initViews() {
        ScreenAdapter.adaptTree(this.findViewById(R.id.health_dialogdetail_root));
        backButton = (ImageView) findViewById(R.id.comm_back);
        titleText = (TextView) findViewById(R.id.comm_titleid);
        searchButton = (ImageView) findViewById(R.id.comm_search);
        subtitleText = (TextView) findViewById(R.id.comm_titleid);
        timeText = (TextView) findViewById(R.id.dialogTime_center);
        infoTitleText = (TextView) findViewById(R.id.dialogTitle_center);
        contentWebView = (WebView) findViewById(R.id.health_infodialog);
        // Only the back button gets a click listener here, and onClick sends its id to
        // GotoParentAcitivity.
        backButton.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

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
        setContentView(R.layout.activity_health_info_detail);
    }

    public void setHealthinfodetail(ActivityCard21 healthinfodetail) {
        this.healthinfodetail = healthinfodetail;
        // Without showdata the card is still stored, but the views keep whatever they showed
        // before.
        if (healthinfodetail.showdata != null) {
            showhelathdetail = (DetailTask) healthinfodetail.showdata;
            // healthinfoObj is the CollectNews held by the task and supplies every value shown
            // below.
            healthinfoObj = showhelathdetail.detail;
            timeText.setText("时间: " + healthinfoObj.postTime);
            infoTitleText.setText(healthinfoObj.infoTitle);
            StringBuffer wap = new StringBuffer();
            // The wrapper declares UTF-8, a device-width viewport with user zoom off, and limits
            // img width to 100% so pictures in infoContent fit the screen.
            wap.append("<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge'><meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'><style type='text/css'>img{max-width:100%;}</style></head><body>");
            wap.append(healthinfoObj.infoContent);
            wap.append("</body></html>");
            // A null base URL and null history URL make the WebView load the markup as in-memory
            // data, and the charset argument matches the meta tag in the wrapper.
            contentWebView.loadDataWithBaseURL(null, wap.toString(), "text/html", "utf-8",
                    null);

        }
    }
}
