/*
 * Detail page for one offer. The datamark suffix decides whether it is labelled as a dental,
 * examination, discount or activity item, or just as details. ShowAcitivityUI takes a
 * CityLocationTask from an ActivityCard20 and fills the header, image and rating views, three HTML
 * WebViews, a WebView that loads a remote page, and a list of shop addresses. It also stores
 * subtitle, titleText, shopItems, infoBean and mShopRsidList. A tap on the appointment button
 * later passes those stored values to an ExaminationDialog, so before data arrives the dialog gets
 * the initial empty lists and null strings. bindAppointmentDialog connects the dialog's submit
 * button to a HealthExamSubmitListener before the dialog is shown.
 */
package com.ralrinia.life.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.ExamDetailInfo;
import com.project.hkw.model.Contact;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.dialog.ExaminationDialog;
import com.ralrinia.life.activitycard.ActivityCard20;
import com.ralrinia.life.model.show.CityLocationTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HealthExaminationDetailActivity extends TitledActivity {
    TextView titleView10;
    private ImageView backButton, imageView;
    private WebView contentWebView, secondWebView, specialWebView;
    private LinearLayout specialLayout;
    private TextView nameView, scoreView, percentView,
    appointmentButton;
    private RatingBar ratingBar;
    private ViewGroup addressContainer;
    private WebView commentWebView;
    /**
     * One TextView per shop address, rebuilt each time showShopTags draws the list.
     */
    private TextView[] shopViews;
    /**
     * Starts empty and is replaced by the payload's items in ShowAcitivityUI.
     */
    private ArrayList shopItems = new ArrayList();
    private ExamDetailInfo detail;
    private String subtitle, titleText;

    /**
     * When result is true it shows a single placeholder line and ignores count. Otherwise it
     * builds count rows from mShopRsidList, so count must not exceed that list's size, and every
     * entry must be a Contact or the cast throws.
     */
    @SuppressLint("NewApi")
    private void showShopTags(int count, Boolean result) {
        if (result == true) {
            // The container is cleared first in both branches, so calling this again replaces the
            // rows instead of adding more.
            addressContainer.removeAllViews();
            TextView tv = new TextView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            tv.setText("暂无数据");
            tv.setTextColor(this.getResources().getColor(R.color.text_black));
            // setTextSize with a single float uses sp units; ScreenAdapter.adaptTree is then
            // applied to the new view.
            tv.setTextSize(10);
            addressContainer.addView(tv, params);
            ScreenAdapter.adaptTree(tv);
        } else {
            addressContainer.removeAllViews();
            if (count == 0)
                return;
            shopViews = new TextView[count];
            for (int i = 0; i < count; i++) {
                shopViews[i] = new TextView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // The margin is in pixels.
                params.rightMargin = 30;
                shopViews[i].setText(((Contact) mShopRsidList.get(i)).address);
                shopViews[i].setTextColor(this.getResources().getColor(R.color.text_black));
                shopViews[i].setTextSize(10);
                addressContainer.addView(shopViews[i], params);
                ScreenAdapter.adaptTree(shopViews[i]);
            }
        }
    }

    /**
     * Holds an empty AgentInfo until ShowAcitivityUI replaces it with the payload's account.
     */
    AgentInfo infoBean = new AgentInfo();
    /**
     * Holds Contact records whose addresses showShopTags lists; it is also passed to the
     * appointment dialog.
     */
    public ArrayList mShopRsidList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_examination_detail);
    }

    @Override
    public void initViews() {
        ScreenAdapter.adaptTree(findViewById(R.id.health_examination_detail_root));
        backButton = (ImageView) findViewById(R.id.comm_back);
        contentWebView = (WebView) findViewById(R.id.comm_first_context);
        secondWebView = (WebView) findViewById(R.id.comm_two_contrext);
        imageView = (ImageView) findViewById(R.id.mComm_image);
        nameView = (TextView) findViewById(R.id.mComm_Titletext);
        ratingBar = (RatingBar) findViewById(R.id.mComm_retailbar);
        scoreView = (TextView) findViewById(R.id.mComm_Score);
        percentView = (TextView) findViewById(R.id.mComm_peroev);
        titleView10 = (TextView) findViewById(R.id.comm_titleid);
        appointmentButton = (TextView) findViewById(R.id.mComm_Immediately_appointment_ex);
        addressContainer = (ViewGroup) findViewById(R.id.examination_adress);
        commentWebView = (WebView) findViewById(R.id.examination_ebaosay);
        specialWebView = (WebView) findViewById(R.id.examination_tebiets);
        specialLayout = (LinearLayout) findViewById(R.id.examination_tebietslin);
        backButton.setOnClickListener(this);
        appointmentButton.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {

    }

    /**
     * Holds the part of the datamark before '@'.
     */
    String datamarkId;
    int age;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comm_back:
                this.GotoParentAcitivity();
                break;
            case R.id.mComm_Immediately_appointment_ex:
                ExaminationDialog examinationDialog = new ExaminationDialog(HealthExaminationDetailActivity.this, R.style.Transparent_title);
                // The dialog gets whatever summary, title, items, account and records the last
                // ShowAcitivityUI call stored.
                examinationDialog.bindData(subtitle, titleText, shopItems, infoBean, mShopRsidList);
                final View appointmentView = examinationDialog.getRootView();
                // The submit listener is attached before show() so it is already in place when the
                // dialog appears.
                bindAppointmentDialog(appointmentView, examinationDialog);
                examinationDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * Finds the dialog's input and hint views by id in its root view and hands them, together with
     * the dialog, to HealthExamSubmitListener. noticeState is read from ExaminationDialog as a
     * static field and passed as an int, so the listener gets its value at bind time, not later
     * changes.
     */
    public void bindAppointmentDialog(View v, ExaminationDialog examinationDialog) {
        TextView nursing_maritalstatus_state = (TextView) v.findViewById(R.id.nursing_maritalstatus_state);
        TextView nursing_submit_subscribe = (TextView) v.findViewById(R.id.nursing_submit_subscribe);
        TextView comm_martalygonetext = (TextView) v.findViewById(R.id.comm_martalygonetext);
        TextView gone_text = (TextView) v.findViewById(R.id.gone_text);

        int mStatusTypeJustNew = examinationDialog.maritalStatus;
        int mNoticeTypeJustNew = ExaminationDialog.noticeState;

        TextView nursing_name = (TextView) v.findViewById(R.id.nursing_name);
        TextView hint_checktime = (TextView) v.findViewById(R.id.hint_checktime);
        TextView nursing_makeappointment = (TextView) v.findViewById(R.id.nursing_makeappointment);
        TextView nursing_makeappointment_tc = (TextView) v.findViewById(R.id.nursing_makeappointment_tc);
        EditText nursing_phonenumber = (EditText) v.findViewById(R.id.nursing_phonenumber);
        EditText nursing_obtain_context = (EditText) v.findViewById(R.id.nursing_obtain_context);

        TextView hint_datatext = (TextView) v.findViewById(R.id.hint_datatext);
        nursing_submit_subscribe.setOnClickListener(new HealthExamSubmitListener(HealthExaminationDetailActivity.this,
                nursing_phonenumber, hint_checktime, nursing_makeappointment, nursing_makeappointment_tc,
                nursing_name, comm_martalygonetext, gone_text, mNoticeTypeJustNew,
                nursing_obtain_context, hint_datatext, examinationDialog));
    }

    /**
     * Returns 1 if dt1 is later than dt2, 2 if earlier, 3 if both fall on the same day, and 0 if
     * either string fails to parse. For example, a dt1 one day after dt2 returns 1.
     * DateFormat.parse reads from the start of the string and ignores text after the date.
     */
    public int compareDates(String dt1, String dt2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null, date2 = null;
        try {
            date1 = df.parse(dt1);
            date2 = df.parse(dt2);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        if (date1.getTime() > date2.getTime()) {
            System.out.println("dt大于dt2前");
            return 1;
        } else if (date1.getTime() < date2.getTime()) {
            System.out.println("dt1小于dt2");
            return 2;
        } else {
            return 3;
        }
    }

    int counter = 0;

    @Override
    public void ShowAcitivityUI(ActivityDataList allUIData) {
        // A card with null showdata stops the loop, so later entries are skipped.
        for (BaseActivityShowData childUIData : allUIData.Datalist) {
            BaseActivityData com = childUIData.showdata;
            if (com == null)
                break;

            if (com instanceof ActivityCard20) {
                ActivityCard20 temdata = (ActivityCard20) com;

                if (temdata.TrantoOtherActivitykey.length() > 0)
                    this.GotoOtherActivity(temdata.TrantoOtherActivitykey, temdata.TrantoOtherActivityDatamark);
                else {

                    if (temdata.showdata != null) {

                        // The cast expects a CityLocationTask; another showdata type throws
                        // ClassCastException.
                        CityLocationTask data = (CityLocationTask) temdata.showdata;
                        detail = data.locator;
                        // Stores the detail object as the title view's tag.
                        titleView10.setTag(detail);
                        shopItems = data.items;
                        infoBean = data.account;
                        mShopRsidList = data.records;
                        // The datamark must contain '@' or reading nameArr[1] throws
                        // ArrayIndexOutOfBoundsException. For "123@tj", datamarkId becomes "123"
                        // and the kind is "tj".
                        String[] nameArr = temdata.datamark.split("@");
                        datamarkId = nameArr[0];
                        // The kind code picks the title. Only "tj" shows the appointment button
                        // and the special-requirements block and renders spRequirement into it;
                        // every other code hides both.
                        if (nameArr[1].equals("yk")) {
                            titleView10.setText("牙科详情");
                            appointmentButton.setVisibility(View.GONE);
                            specialLayout.setVisibility(View.GONE);
                        } else if (nameArr[1].equals("tj")) {
                            titleView10.setText("体检预约详情");
                            appointmentButton.setVisibility(View.VISIBLE);
                            specialLayout.setVisibility(View.VISIBLE);
                            // The wrapper declares UTF-8, fixes the viewport scale, and caps
                            // images at the page width so they fit the WebView.
                            String specialStr = "<html><head>" +
                                    "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>" +
                                    "<meta http-equiv='X-UA-Compatible' content='IE=edge'>" +
                                    "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'>" +
                                    "<style type='text/css'>img{max-width:100%;}</style>" +
                                    "</head><body>" + detail.spRequirement + "</body></html>";
                            // A null base URL means relative links inside the HTML fragment have
                            // nothing to resolve against.
                            specialWebView.loadDataWithBaseURL(null, specialStr, "text/html", "utf-8", null);
                            specialWebView.getSettings().setDefaultFontSize(15);
                        } else if (nameArr[1].equals("bd")) {
                            titleView10.setText("折扣详情");
                            appointmentButton.setVisibility(View.GONE);
                            specialLayout.setVisibility(View.GONE);
                        } else if (nameArr[1].equals("hp")) {
                            titleView10.setText("活动详情");
                            appointmentButton.setVisibility(View.GONE);
                            specialLayout.setVisibility(View.GONE);
                        } else {
                            appointmentButton.setVisibility(View.GONE);
                            specialLayout.setVisibility(View.GONE);
                            titleView10.setText("详情");
                        }
                        // Saved so the appointment dialog can show the same summary and title
                        // later.
                        subtitle = detail.summary;
                        titleText = detail.title;
                        nameView.setText(detail.title);
                        // The error drawable is shown if the image cannot be loaded.
                        ImageLoaderConfig.displayImage(imageView, detail.imgUrl, R.drawable.error);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // The second WebView shows a remote page chosen by the detail's teamId,
                        // not local HTML.
                        String url = "https://www.healthportal.example/loadTeamDirectString.action?id=" + detail.teamId;
                        String htmlStr = "<html><head>" +
                                "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>" +
                                "<meta http-equiv='X-UA-Compatible' content='IE=edge'>" +
                                "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'>" +
                                "<style type='text/css'>img{max-width:100%;}</style>" +
                                "</head><body>" + detail.content + "</body></html>";
                        contentWebView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);
                        contentWebView.getSettings().setDefaultFontSize(15);
                        // JavaScript, file access, built-in zoom and a wide viewport are enabled
                        // on this WebView.
                        WebSettings webSettings = secondWebView.getSettings();
                        webSettings.setJavaScriptEnabled(true);// 支持访问JS
                        webSettings.setAllowFileAccess(true);// 支持访问文件
                        webSettings.setBuiltInZoomControls(true);// 设置support zoom
                        webSettings.setUseWideViewPort(true);

                        secondWebView.getSettings().setJavaScriptEnabled(true);
                        try {
                            secondWebView.loadUrl(url);
                        } catch (Exception e) {

                        }
                        // An empty record list draws the single placeholder line; the count of 1
                        // is ignored in that branch.
                        if (mShopRsidList.size() == 0) {
                            showShopTags(1, true);
                        } else {
                            showShopTags(mShopRsidList.size(), false);
                        }
                        // The system review uses the same HTML wrapper as the other fragments.
                        String specialString = "<html><head>" +
                                "<meta http-equiv='Content-Type' content='text/html; charset=utf-8'>" +
                                "<meta http-equiv='X-UA-Compatible' content='IE=edge'>" +
                                "<meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'>" +
                                "<style type='text/css'>img{max-width:100%;}</style>" +
                                "</head><body>" + detail.systemreview +
                                "</body></html>";
                        commentWebView.loadDataWithBaseURL(null, specialString, "text/html", "utf-8", null);
                        commentWebView.getSettings().setDefaultFontSize(15);
                    }
                }
            }
        }

    }


}
