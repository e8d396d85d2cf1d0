/*
 * Shows one health nursing institution and lets the user book a stay. ShowAcitivityUI takes the
 * UserDataTask from an ActivityCard34, saves the selected item along with the room type, floor,
 * user and retail lists, and fills the name, image, address and three web views. Pressing the
 * appointment button builds a new AppointmentDialog from the saved values and wires its submit
 * view to a NursingBookingClickListener. If the item needs a medical examination, a notice dialog
 * is shown first. The list and user fields start as empty objects, so the dialog gets non-null
 * lists even before data arrives.
 */
package com.ralrinia.life.activity.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.HealthNursingItem;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.dialog.AppointmentDialog;
import com.ralrinia.life.activity.dialog.NursingPromptDialog;
import com.ralrinia.life.activitycard.ActivityCard34;
import com.ralrinia.life.model.show.UserDataTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * <p>
 * 作用:  健康疗养详细页
 */
public class HealthNursingDetailActivity extends TitledActivity {

    private ImageView backButton;
    private TextView nameText;
    private TextView subtitleText;
    private TextView addressText;

    private WebView introWebView;
    private WebView detailWebView;

    private ImageView imageView;
    private WebView adviceWebView;

    /**
     * The selected item from the last UserDataTask; its fields fill every view in ShowAcitivityUI.
     */
    HealthNursingItem detailObj;
    /**
     * Set from the item's product field and passed to the appointment dialog as its first
     * argument.
     */
    private String shopName;

    private TextView appointButton;
    private AppointmentDialog appointDialog;

    int selectedIndex = 0;

    /**
     * Room types come from the task's firstList and floors from its mobileList, and both replace
     * these empty defaults.
     */
    private ArrayList roomTypeList = new ArrayList();
    private ArrayList floorList = new ArrayList();

    public AgentInfo mCardInfo = new AgentInfo();

    /**
     * Returns true only when Integer.parseInt accepts the string, so an optional sign and digits
     * within int range pass. For example, 12 and -7 give true, while 1.5, 3000000000 and null give
     * false.
     */
    public static boolean isNumeric(String str) {
        try {
            int i = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }


    /**
     * Stays null until showPromptDialog runs. ShowAcitivityUI checks it so the notice is not built
     * again while it is set.
     */
    public NursingPromptDialog promptdialog = null;

    public ArrayList mShopRsidList = new ArrayList();

    @Override
    public void ShowAcitivityUI(ActivityDataList list) {
        for (BaseActivityShowData basedata : list.Datalist) {
            BaseActivityData acdata = basedata.showdata;
            // A null showdata ends the loop, so later entries are skipped.
            if (acdata == null) {
                break;
            }
            if (acdata instanceof ActivityCard34) {
                ActivityCard34 acd = (ActivityCard34) acdata;

                // A redirect key wins over the card's data, and the loop moves on to the next
                // entry.
                if (acd.TrantoOtherActivitykey.length() > 0) {
                    this.GotoOtherActivity(acd.TrantoOtherActivitykey, acd.TrantoOtherActivityDatamark);
                    continue;
                }
                if (acd.showdata != null) {
                    UserDataTask itemtask = (UserDataTask) acd.showdata;
                    detailObj = itemtask.selected;
                    String url;

                    // When examinationM is 1 and no notice exists yet, the examination notice is
                    // shown before the views are filled.
                    if (detailObj.examinationM == 1 && promptdialog == null) {
                        showPromptDialog();
                    }
                    // These saved values are read again only when the appointment button is
                    // pressed, so they must be set before the user opens the dialog.
                    roomTypeList = itemtask.firstList;
                    floorList = itemtask.mobileList;
                    mCardInfo = itemtask.userInfo;
                    mShopRsidList = itemtask.retailList;
                    // Any exception while filling the views is swallowed. A failure part way
                    // leaves the later views unfilled, while the lists saved above are already
                    // updated.
                    try {
                        nameText.setText(detailObj.title);
                        shopName = detailObj.product;
                        ImageLoaderConfig.displayImage(imageView, detailObj.adImg, R.drawable.error);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                        // The detail view loads a remote page keyed by teamId, while the intro and
                        // advice views load markup built in memory.
                        url = "https://www.lifeservice.example/loadTeamDirectString.action?id=" + detailObj.teamId;


                        StringBuffer wap = new StringBuffer();
                        // Same wrapper as for the advice view: UTF-8, a device-width viewport with
                        // zoom off, and images capped at full width.
                        wap.append("<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge'><meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'><style type='text/css'>img{max-width:100%;}</style></head><body>");
                        wap.append(detailObj.summary);
                        wap.append("</body></html>");
                        introWebView.loadDataWithBaseURL(null, wap.toString(), "text/html", "utf-8",
                                null);
                        // The intro uses a default font size of 15 and the advice view uses 16.
                        introWebView.getSettings().setDefaultFontSize(15);

                        WebSettings webSettings = detailWebView.getSettings();
                        // JavaScript and zoom are turned on, and file access is turned off, only
                        // for the remotely loaded detail page; the wide viewport lets that page be
                        // scaled freely.
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setAllowFileAccess(false);//设置不可访问本地文件
                        webSettings.setBuiltInZoomControls(true);//设置支持缩放
                        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
                        detailWebView.getSettings().setJavaScriptEnabled(true);

                        detailWebView.loadUrl(url);
                        addressText.setText(detailObj.address);
                        StringBuffer wap1 = new StringBuffer();
                        wap1.append("<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge'><meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'><style type='text/css'>img{max-width:100%;}</style></head><body>");
                        wap1.append(detailObj.content);
                        wap1.append("</body></html>");
                        adviceWebView.loadDataWithBaseURL(null, wap1.toString(), "text/html", "utf-8",
                                null);
                        // The advice markup comes from the item's content field, and the intro
                        // markup comes from its summary field.
                        adviceWebView.getSettings().setDefaultFontSize(16);
                    } catch (Exception e) {

                    }
                }
            }
        }

    }

    //比较两个 yyyy-MM-dd 日期：前者较晚返回1，较早返回2，相同返回3

    public int compareDate(String s1, String s2) {

        // Both strings are parsed with the same yyyy-MM-dd pattern. If either one fails, the stack
        // trace is printed and the method returns 0. The default formatter is lenient, so an
        // out-of-range month or day rolls over into a later date instead of failing.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(s1);
            dt2 = df.parse(s2);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // The two dates are compared by their epoch milliseconds. Both parse to midnight in the
        // default time zone, so only the calendar day counts.
        if (dt1.getTime() > dt2.getTime()) {
            System.out.println("dt大于dt2前");
            return 1;
        } else if (dt1.getTime() < dt2.getTime()) {
            System.out.println("dt1小于dt2");
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void initViews() {
        ScreenAdapter.adaptTree(this.findViewById(R.id.health_nursindetail_root));
        backButton = (ImageView) findViewById(R.id.comm_back);
        introWebView = (WebView) findViewById(R.id.comm_first_context);

        detailWebView = (WebView) findViewById(R.id.comm_two_contrext);
        imageView = (ImageView) findViewById(R.id.mComm_image);
        nameText = (TextView) findViewById(R.id.mComm_Titletext);
        subtitleText = (TextView) findViewById(R.id.comm_titleid);
        appointButton = (TextView) findViewById(R.id.mComm_Immediately_appointment);
        addressText = (TextView) findViewById(R.id.examination_adressnursing);
        adviceWebView = (WebView) findViewById(R.id.examination_ebaosaynursing);
        // The appointment button is made visible here and, like the back button, is handled in
        // onClick.
        appointButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        appointButton.setOnClickListener(this);
    }

    /**
     * Finds the booking form's fields in the dialog's view and passes them, with the dialog, to
     * the listener on the submit text. Nothing is read from the fields here. It must be called
     * with a view that already belongs to the dialog, as onClick does right after building it.
     */
    public void bindAppointView(final View v, final AppointmentDialog dialog) {

        final TextView titleText_nur = (TextView) v.findViewById(R.id.comm_titleidnur);
        final TextView nameText = (TextView) v.findViewById(R.id.nursing_name);
        final TextView typeText = (TextView) v.findViewById(R.id.nursing_maritalstatus_state);
        final TextView productText = (TextView) v.findViewById(R.id.nursing_makeappointment);
        final TextView mobileText = (TextView) v.findViewById(R.id.nursing_roomtype);
        final TextView mobileTextft = (TextView) v.findViewById(R.id.nursing_floortext_type);

        final EditText remarkEdit = (EditText) v.findViewById(R.id.nursing_obtain_roomnumber);

        final EditText dateInEdit = (EditText) v.findViewById(R.id.nursing_checkin_person);
        final EditText dateOutEdit = (EditText) v.findViewById(R.id.nursing_phonenumber);
        final EditText dateOutEdits = (EditText) v.findViewById(R.id.nursing_obtain_context);
        ImageView mageesaw = (ImageView) v.findViewById(R.id.nursing_message_notice);
        final TextView goneText = (TextView) v.findViewById(R.id.nursing_submit_subscribe);
        final TextView goneTextgone = (TextView) v.findViewById(R.id.gone_text);
        final TextView buyTimeText_nur = (TextView) v.findViewById(R.id.nursing_checkintime);
        final TextView buyTimeText_nur_two = (TextView) v.findViewById(R.id.nursing_checkouttime);
        TextView hint = (TextView) v.findViewById(R.id.hint_datatext);
        // The argument order must match NursingBookingClickListener's constructor exactly. Many
        // arguments share the TextView or EditText type, so a swapped pair would still compile.
        goneText.setOnClickListener(new NursingBookingClickListener(this, nameText, productText, remarkEdit
                , dateInEdit, dateOutEdit, buyTimeText_nur, buyTimeText_nur_two, mobileTextft, mobileText, goneTextgone, dateOutEdits, hint, dialog));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvents() {
        subtitleText.setText("疗养预约详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comm_back:
                GotoParentAcitivity();
                break;
            case R.id.mComm_Immediately_appointment:
                // A new dialog is built on every press from the values saved by the latest
                // ShowAcitivityUI.
                appointDialog = new AppointmentDialog(this, R.style.Transparent_title);
                // The data and the room list are bound before bindAppointView and show, so the
                // dialog holds its data before the submit listener is wired and before it appears.
                appointDialog.bindSubscribeData(shopName, floorList, mCardInfo, mShopRsidList);
                appointDialog.setRoomList(roomTypeList);
                bindAppointView(appointDialog.getView(), appointDialog);
                appointDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_nursing_detail_new);
    }

    /**
     * Builds the examination notice. The content view's background alpha is set to 100 of 255 so
     * it is partly transparent. A tap on the content view goes to the cancel listener, and the
     * confirm and dismiss buttons each get their own listener.
     */
    public void showPromptDialog() {
        promptdialog = new NursingPromptDialog(this,
                R.style.Transparent_title);
        View view = promptdialog.getContentView();
        view.getBackground().setAlpha(100);
        view.setOnClickListener(new HealthNursingPromptCancelListener(this));
        TextView theme = (TextView) view
                .findViewById(R.id.versionupdate_dialog_title_tv_33);

        theme.setText("提示");
        Button confirmBtn = (Button) view
                .findViewById(R.id.versionupdate_dialog_update_btn_26);
        Button cancelBtn = (Button) view
                .findViewById(R.id.versionupdate_dialog_notupdate_btn_26);
        TextView textView = (TextView) view
                .findViewById(R.id.versionupdate_dialog_content_tv_26);

        promptdialog.show();
        // The message is set after show and goes into the content view taken from this same
        // dialog.
        textView.setText("该疗养机构需要体检才能入住，如果您本次疗养预约没有预约本疗养机构的体检套餐，请先到体检页面预约体检套餐，否则可能预约失败。");

        confirmBtn.setOnClickListener(new HealthNursingPromptConfirmListener(this));
        cancelBtn.setOnClickListener(new HealthNursingPromptDismissListener(this));
    }
}
