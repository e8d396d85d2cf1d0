/*
 * Shows the detail screen for one supplementary card and the actions allowed in its current state.
 * setSupplementdetail unpacks a ProfileTask into the log summary, the card profile and the user
 * info, fills the log list and text views, and picks which layouts are visible from
 * profile.cardStatus. Every button found in initViews reports to onClick, which opens a dialog or
 * screen. Freeze, unfreeze and logout go through the identity check dialog, tagged with an action
 * string; cancel goes through a confirm dialog. setSupplementdetail dereferences the views found
 * in initViews, so that lookup must run first; the SMS countdown runs on one Timer that onDestroy
 * cancels.
 */
package com.ralrinia.life.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.dialog.CommWindowDialog;
import com.ralrinia.life.activity.dialog.MainCardVerifyDialog;
import com.ralrinia.life.activity.dialog.SupplementAccountDialog;
import com.ralrinia.life.activity.dialog.SupplementActivateDialog;
import com.ralrinia.life.activity.dialog.SupplementCardDialog;
import com.ralrinia.life.activity.home.adapter.MyMembersAdapter;
import com.ralrinia.life.activitycard.ActivityCard5;
import com.ralrinia.life.model.show.ProfileTask;
import com.ralrinia.life.operator.operate.SendSmsVerifyOperate;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 我的附属卡 
 * 
 */
public class MySupplementCardDetailActivity extends TitledActivity{
	
	private RelativeLayout hintLayout;//提示信息

	private TextView titleView;//标题
	
	private TextView nameView;//用户名
	private TextView cardNoView;//卡号
	private TextView moneyView;//余额
	private TextView idView;//身份证编号
	private TextView phoneView;//手机号
	private TextView statusView;//状态
	private TextView addresseeView;//收件人
	
	private Button accountManagerButton;//账户管理
	private Button freezeButton;//冻结卡
	/**
	 * logoutButton, logoutCardButton and logoutFrostButton are distinct views but all open the
	 * verification dialog with the action "logout".
	 */
	private Button logoutButton;//注销卡
	private Button activateButton;//激活卡
	private Button logoutCardButton;//注销卡
	private Button updateApplyButton;//修改申请
	private Button cancelApplyButton;//取消申请
	private Button reissueButton;//补发卡
	private Button unfreezeButton;//解冻卡
	private Button logoutFrostButton;//注销卡
	
	private LinearLayout normalLayout;//默认布局(正常)
	private LinearLayout activateLayout;//待激布局
	private LinearLayout cardNoLayout;// 卡号布局
	private LinearLayout cancelLayout;// 取消布局
	private LinearLayout failLayout;// 失败布局
	private LinearLayout frostLayout;// 冻结布局
	
	private ImageView imageLeft;
	private ImageView imageRight;
	
	private ListView logListView;//日志listview
	private RelativeLayout detailLayout;
	
	/**
	 * Raw list of log lines, rebuilt from summary.applyLog on each setSupplementdetail call.
	 */
	private ArrayList members;
	private MyMembersAdapter membersAdapter;
	
	/**
	 * An unmatched cardStatus keeps the previous text, which is empty on first use, so the status
	 * view can show nothing.
	 */
	private String statusText = "";//状态文本
	@ActivityData("DKEY_mysupplementcarddetail")
	public ActivityCard5 supplementdetail;
	/**
	 * Renders the card in one pass: log list, profile fields, masked card number, then the
	 * per-status layout, colour and label; does nothing beyond storing when showdata is null.
	 */
	public void  setSupplementdetail(ActivityCard5 info){
		this.supplementdetail = info;
		if(supplementdetail.showdata != null){
			// showdata must be a ProfileTask, otherwise this cast throws ClassCastException.
			ProfileTask  proftask = (ProfileTask) supplementdetail.showdata;
		    summary = proftask.summary;//日志	 
			profile = proftask.profile;//用户资料
			userInfo = proftask.userInfo;//用户信息
			//日志
			if(summary != null){
				members = new ArrayList();
				// Each "@"-separated part of summary.applyLog becomes one log row. An empty q gives a
				// single empty row.
				String[] temps = summary.applyLog.split("@");
				for (int i = 0; i < temps.length; i++) {
					members.add(temps[i]);
				}
				// A fresh adapter is attached on every call, so repeated calls replace the log
				// rows rather than appending to them.
				membersAdapter = new MyMembersAdapter(this);
				logListView.setAdapter(membersAdapter);	
				membersAdapter.setItems(members);
				
			}
			//用户信息
			if(profile != null){
				
				nameView.setText(profile.memberName);
				
			
				// Appending "" makes a String, so setText's text overload is chosen instead of one
				// that takes a resource id.
				moneyView.setText(profile.cardBalance + "");
				
				idView.setText(profile.identityNo);
				
				phoneView.setText(profile.mobilePhone + "");

				//卡号 显示
				setCardNoText(profile.cardStatus, profile.cardNo);

				//根据状态显示信息
				
				if (profile.cardStatus.equals("1")) {//审核中
					statusText = "审核中";
					
					// fillCardInfo also shows the cancel layout and hides the card number, which
					// statuses "1" and "4" both use; only "4" then shows failLayout.
					fillCardInfo();
					
					failLayout.setVisibility(View.GONE);
					
					statusView.setTextColor(getResources().getColor(R.color.text_yellow));
					normalLayout.setVisibility(View.GONE);
					detailLayout.setVisibility(View.GONE);
				}else if (profile.cardStatus.equals("2")) {//待激活
					statusText = "待激活";
					
					statusView.setTextColor(getResources().getColor(R.color.text_yellow));
					activateLayout.setVisibility(View.VISIBLE);
					normalLayout.setVisibility(View.GONE);
					
				}else if (profile.cardStatus.equals("3")) {//正常
					// Status "3" is the only branch that makes normalLayout visible; it also hides
					// the log list and hint.
					statusText = "正常";
					logListView.setVisibility(View.GONE);
					hintLayout.setVisibility(View.GONE);
					statusView.setTextColor(getResources().getColor(R.color.all_bgcolor));
					activateLayout.setVisibility(View.GONE);
					normalLayout.setVisibility(View.VISIBLE);
				}else if (profile.cardStatus.equals("4")) {//审核失败
					statusText = "审核失败";
					fillCardInfo();
					failLayout.setVisibility(View.VISIBLE);					
					statusView.setTextColor(getResources().getColor(R.color.red));
				}else if (profile.cardStatus.equals("5")) {//冻结
					statusText = "冻结";
					logListView.setVisibility(View.GONE);
					hintLayout.setVisibility(View.GONE);
					statusView.setTextColor(getResources().getColor(R.color.red));
					normalLayout.setVisibility(View.GONE);
					// A frozen card swaps the normal buttons for frostLayout, which holds reissue,
					// unfreeze and logout.
					frostLayout.setVisibility(View.VISIBLE);
				}else if (profile.cardStatus.equals("6")) {//已注销
					statusText = "已注销";
					logListView.setVisibility(View.GONE);
					hintLayout.setVisibility(View.GONE);
					statusView.setTextColor(getResources().getColor(R.color.text_gray));
					normalLayout.setVisibility(View.GONE);
					detailLayout.setVisibility(View.GONE);
					
				}else if (profile.cardStatus.equals("7")) {//已取消
					statusText = "已取消";
					logListView.setVisibility(View.GONE);
					hintLayout.setVisibility(View.GONE);
					statusView.setTextColor(getResources().getColor(R.color.text_gray));
					detailLayout.setVisibility(View.GONE);
					normalLayout.setVisibility(View.GONE);
					
				}else if (profile.cardStatus.equals("8")) {//待邮寄
					statusText = "待寄送";
					
					statusView.setTextColor(getResources().getColor(R.color.text_gray));
					normalLayout.setVisibility(View.GONE);
					
				}else if (profile.cardStatus.equals("9")) {//待补卡
					statusText = "待补卡";
					
					statusView.setTextColor(getResources().getColor(R.color.text_gray));
					normalLayout.setVisibility(View.GONE);
					detailLayout.setVisibility(View.GONE);
				}
				// Set once after the branch so every status uses the same view update.
				statusView.setText(statusText);
			}
		}
	}

	/**
	 * 
	 * 填入卡信息
	 */
	public void fillCardInfo(){
		// Only the second and third "@"-separated entries are shown, in the left and right images;
		// the first is not displayed.
		String[] temps = profile.attachmentUrls.split("@");	
		// Joins recipient, contact, province, city, district and address with two spaces each.
		addresseeView.setText(profile.addressee + "  " + profile.addresseeContact + "  " + profile.province + "  " + profile.city + "  " + (profile.district) + "  " + (profile.address));
		try {			
			if(temps.length>=1){
				ImageLoaderConfig.displayImage(imageLeft, temps[1], R.drawable.error);
				ImageLoaderConfig.displayImage(imageRight, temps[2], R.drawable.error);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		normalLayout.setVisibility(View.GONE);
		cardNoLayout.setVisibility(View.GONE);
		cancelLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 
	 * 初始化UI控件
	 */
	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.account_supdetail_root));
		hintLayout = (RelativeLayout) findViewById(R.id.hint_relayout);
		titleView = (TextView) findViewById(R.id.comm_titleid);
		
		nameView = (TextView) findViewById(R.id.supp_updatename);
		cardNoView =  (TextView) findViewById(R.id.supp_cardno);
		idView = (TextView) findViewById(R.id.supp_idneo);
		phoneView = (TextView) findViewById(R.id.supp_phonenumber);
		moneyView = (TextView) findViewById(R.id.supp_money);
		statusView = (TextView) findViewById(R.id.supp_status);
		
		accountManagerButton = (Button) findViewById(R.id.supp_account_manager);
		freezeButton = (Button) findViewById(R.id.supp_freeze_card);
		logoutButton = (Button) findViewById(R.id.supp_logout_card);
		normalLayout = (LinearLayout) findViewById(R.id.supp_nomarlayout);
		
		activateLayout = (LinearLayout) findViewById(R.id.supp_activatelayout);
		activateButton = (Button) findViewById(R.id.supp_activatecard);
		logoutCardButton = (Button) findViewById(R.id.supp_logoutcard);
		cardNoLayout = (LinearLayout) findViewById(R.id.supp_cardno_layout);
		
		imageLeft = (ImageView) findViewById(R.id.supp_imageleft);
		imageRight = (ImageView) findViewById(R.id.supp_image_right);
		addresseeView = (TextView) findViewById(R.id.supp_addressee);
		cancelLayout = (LinearLayout) findViewById(R.id.supp_cancel_layout);
		failLayout = (LinearLayout) findViewById(R.id.supp_failbtn_layout);
		updateApplyButton = (Button) findViewById(R.id.supp_update_applyfor);
		cancelApplyButton = (Button) findViewById(R.id.supp_cancer_applyfor);
		frostLayout = (LinearLayout) findViewById(R.id.supp_forst_layout);
		reissueButton = (Button) findViewById(R.id.supp_cardreissue);
		unfreezeButton = (Button) findViewById(R.id.supp_unfreeze);
		logoutFrostButton = (Button) findViewById(R.id.supp_logoutfrostcard);
		
		logListView = (ListView) findViewById(R.id.supp_loglistview);
		detailLayout = (RelativeLayout) findViewById(R.id.supp_detaillayout);
		
		// Each button, plus activateLayout, reports to this activity's onClick, which dispatches
		// on view id.
		freezeButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		activateButton.setOnClickListener(this);
		logoutCardButton.setOnClickListener(this);
		updateApplyButton.setOnClickListener(this);
		cancelApplyButton.setOnClickListener(this);
		reissueButton.setOnClickListener(this);
		unfreezeButton.setOnClickListener(this);
		logoutFrostButton.setOnClickListener(this);
		accountManagerButton.setOnClickListener(this);
		activateLayout.setOnClickListener(this);
	}

	/**
	 * 
	 * 初始化数据
	 */
	@Override
	public void initData() {
		titleView.setText("附属卡详情");
	}

	/**
	 * Set by setSupplementdetail; the verification, account, activate and reissue dialogs all read
	 * it.
	 */
	AgentInfo userInfo;
	private TextView showPhoneView;
	/**
	 * Rebound to the newest verification dialog's fields each time bindVerifyDialog runs.
	 */
	EditText passwordInput;
	EditText messageCodeInput;
	
	TextView sendCodeButton;
	
	TimerTask countdownTask;
	/**
	 * onClick resets this to 60 before each countdown starts, so the initial 120 is replaced once
	 * a code is requested.
	 */
	int countdownSeconds = 120;
	/**
	 * Shared by every countdown task; after onDestroy cancels it, further schedule calls throw
	 * IllegalStateException.
	 */
	private Timer timer = new Timer();
	/**
	 * Wires a freshly built verification dialog: the send-code view reports to onClick, and the
	 * next button's listener carries forwardAction.
	 */
	public void bindVerifyDialog(MainCardVerifyDialog dialog,View rootview,String forwardAction){
		passwordInput  = (EditText) rootview.findViewById(R.id.supp_accountpassword);
		Button nextButton = (Button) rootview.findViewById(R.id.supp_verify_next);
		sendCodeButton = (TextView) rootview.findViewById(R.id.supp_sendmessagebtn);
		sendCodeButton.setOnClickListener(this);
		messageCodeInput = (EditText) rootview.findViewById(R.id.supp_editmessagecode);
		
		nextButton.setOnClickListener(new MySupplementCardDetailPasswordConfirmListener(this, forwardAction));
	}
	
	/**
	 * 
	 * 显示身份校验对话框
	 */
	public void showVerifyDialog(String forwardAction){
		// A new dialog is built on every call, so its input views are rebound each time.
		MainCardVerifyDialog dialog = new MainCardVerifyDialog(this,R.style.Transparent_title);
		View rootview = dialog.getRootView();
		showPhoneView = (TextView) rootview.findViewById(R.id.supp_showphonenumber);
		if(!userInfo.mobile.equals("")){
			// userInfo.mobile needs at least 11 characters, e.g. "13812345678" shows as "138****5678".
			// An empty value leaves the view's existing text. userInfo comes from
			// setSupplementdetail, so that must run before this dialog opens.
			showPhoneView.setText(userInfo.mobile.substring(0, 3) + "****" +userInfo.mobile.substring(7, 11));
		}
		
		bindVerifyDialog(dialog,rootview,forwardAction);
		
		dialog.show();
	}
	
	/**
	 * For statuses "8" and "2" only, a card number longer than 8 characters is masked. For
	 * example, "6222020012345678" (length 16) keeps substring(0, 8) "62220200", adds "****", then
	 * the last four "5678", giving "62220200****5678". A shorter or null number leaves the view
	 * unchanged; other statuses show cardNo as is.
	 */
	public void setCardNoText(String status,String cardNo){
		if(status.equals("8") || status.equals("2")){
			if(cardNo != null && cardNo.length() > 8){
				cardNoView.setText(cardNo.substring(0, cardNo.length()-8) + "****" + cardNo.substring(cardNo.length()-4, cardNo.length()));
			}
		}else{
			cardNoView.setText(cardNo);
		}
	}
	
	public void showCancelDialog(String forwardAction){
		CommWindowDialog dialog = new CommWindowDialog(this, R.style.Transparent_title);
		View rootview = dialog.getRootView();
		// Alpha 100 out of 255 dims the backdrop; tapping the root goes to the dismiss listener
		// with this dialog.
		rootview.getBackground().setAlpha(100);  
		rootview.setOnClickListener(new MySupplementCardDetailDismissListener(this, dialog));
		
		TextView titleView = (TextView) rootview.findViewById(R.id.versionupdate_dialog_title_tv_33);
		Button submitButton = (Button) rootview.findViewById(R.id.versionupdate_dialog_update_btn_26);
		Button closeButton = (Button) rootview.findViewById(R.id.versionupdate_dialog_notupdate_btn_26);
		TextView contentView = (TextView) rootview.findViewById(R.id.versionupdate_dialog_content_tv_26);
		// The texts and listeners are applied after show(), on the same views just looked up.
		dialog.show();
		
		titleView.setText("取消");
		contentView.setText("是否取消附属卡?");
		// Confirming passes the action, "cancel" from onClick, to the submit listener.
		submitButton.setOnClickListener(new MySupplementCardDetailSubmitListener(this,forwardAction));
		
		closeButton.setOnClickListener(new MySupplementCardDetailCloseListener(this,dialog));
	}
	
	public void showAccountDialog(){
		SupplementAccountDialog dialog = new SupplementAccountDialog(this,R.style.Transparent_title);
		// The account dialog receives both the user info and the card profile, plus this activity.
		dialog.setData(userInfo,profile,this);
		dialog.show();
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_titleid:
			GotoParentAcitivity();
			break;
		case R.id.supp_sendmessagebtn: // 短信验证码
			// The button stays disabled while the countdown task runs; the task is scheduled right
			// away and then every 1000 ms, before the SMS request is queued through
			// adduseroperate.
			sendCodeButton.setEnabled(false);
			countdownTask = new MySupplementCardDetailCountdownTask(this);
			countdownSeconds = 60;
			timer.schedule(countdownTask, 0,1000);
			SendSmsVerifyOperate operator = new SendSmsVerifyOperate();
			adduseroperate(operator);
			break;
		case R.id.supp_account_manager:
			showAccountDialog();
			break;
		case R.id.supp_freeze_card:
			// Freeze, unfreeze and the logout buttons share one verification dialog; only the
			// action string differs: "freeze", "thaw" or "logout".
			showVerifyDialog("freeze");
			break;
		case R.id.supp_logout_card:
			showVerifyDialog("logout");
			break;
		case R.id.supp_activatecard://激活卡
			// Activation and reissue both get this activity, the profile and the user info through
			// setData before showing.
			SupplementActivateDialog activateCardDialog = new SupplementActivateDialog(this,R.style.Transparent_title);
			activateCardDialog.getRootView();			
			activateCardDialog.setData(this,profile,userInfo);
			activateCardDialog.show();
			break;
		case R.id.supp_logoutcard://注销卡
			showVerifyDialog("logout");
			break;
			
		case R.id.supp_update_applyfor://修改申请
			// The edit screen receives only profile.cardId.
			GotoOtherActivity("AKEY_mysupplemenupdatectivity", profile.cardId);	
		
			break;
		case R.id.supp_cancer_applyfor://取消申请
			showCancelDialog("cancel");	
			break;
		case R.id.supp_cardreissue://补发卡
			SupplementCardDialog cardDialog = new SupplementCardDialog(this,R.style.Transparent_title);
			cardDialog.getRootView();
			cardDialog.setData(this,profile,userInfo);	
			cardDialog.show();
			break;
		case R.id.supp_unfreeze://解冻卡
			showVerifyDialog("thaw");			
			break;
		case R.id.supp_logoutfrostcard://注销卡
			showVerifyDialog("logout");
			break;
		}
	}

	/**
	 * Null until setSupplementdetail runs; read by fillCardInfo, the dialogs and onClick.
	 */
	SupplementCardInfo profile;
	/**
	 * Only its applyLog field is used, to build the log rows.
	 */
	private SupplementCardInfo summary;
	
	/**
	 * Left empty; rendering happens in setSupplementdetail.
	 */
	@Override
	public void ShowAcitivityUI(ActivityDataList activitydatas) {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set here before initViews can find any of the views above.
		setContentView(R.layout.activity_supplement_detail_normal);
		
		
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops any running countdown ticks so they do not outlive the activity.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Left empty; listeners are attached in initViews.
	 */
	@Override
	public void initEvents() {
		
	}
}
