/*
 * Shows and edits the signed-in account. ShowAcitivityUI copies an ActivityCard8 payload (a
 * CityInitTask holding an AccountSummary and an AgentInfo) into the views bound by initViews.
 * onClick opens one dialog per editable field, and those dialogs prefill from userInfo and
 * accountSummary only once that data has arrived. The verification dialog's send button disables
 * itself, starts a one-second countdown on the shared timer and queues SendSmsCodeOperate. Its
 * submit button queues a UserInfoUpdateOperator, and a successful update result closes every open
 * dialog.
 */
package com.ralrinia.life.activity.mine;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.model.AccountSummary;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.common.CallDialogHelper;
import com.ralrinia.life.activity.dialog.BindEmailDialog;
import com.ralrinia.life.activity.dialog.BindPhoneDialog;
import com.ralrinia.life.activity.dialog.CallPhoneDialog;
import com.ralrinia.life.activity.dialog.UpdateBirthdayDialog;
import com.ralrinia.life.activity.dialog.UpdateNameDialog;
import com.ralrinia.life.activity.dialog.UpdatePasswordDialog;
import com.ralrinia.life.activity.dialog.VerifyMessageDialog;
import com.ralrinia.life.activitycard.ActivityCard8;
import com.ralrinia.life.model.show.CityInitTask;
import com.ralrinia.life.operator.operate.SendSmsCodeOperate;
import com.ralrinia.life.operator.operate.UserInfoUpdateOperator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AccountInfoActivity extends TitledActivity implements OnClickListener{
	
	
	private TextView titleView;
	private ImageView backBtn;
	//昵称修改
	private RelativeLayout nicknameLayout;
	//密码修改
	private RelativeLayout passwordLayout;
	//手机号绑定
	private RelativeLayout phoneBindLayout;
	//安全问题设置
	private RelativeLayout securityLayout;
	//邮箱修改
	private RelativeLayout emailLayout;
	
	
	private EditText passwordEdit;
	private TextView accountView;
	private TextView moneyView;
	
	private TextView cardStateView;
	private TextView PointsView;
	private TextView validityTimeView;
	
	private TextView nicknameView;
	private TextView phoneView;
	private TextView emailView;
	
	private TextView updateNameView;

	
	private TextView accountNameView;
	

	private CityInitTask accountData;//做为整个页面的数据存储容器。
	/**
	 * Replaced together with accountSummary from each ActivityCard8 payload and null until then,
	 * which is why the dialogs check it before prefilling.
	 */
	AgentInfo userInfo;
	private  AccountSummary accountSummary;
	
	private CallDialogHelper dialogHelper;
	private CallPhoneDialog callPhoneDialog;
	
	UpdateNameDialog nicknameDialog;
	BindPhoneDialog phoneDialog;
	UpdatePasswordDialog passwordDialog;
	UpdateBirthdayDialog nameDialog;
	
	BindEmailDialog emailDialog;
	

	private LinearLayout birthdayLayout;
	private TextView birthdayView;
	
	//验证信息弹框
	VerifyMessageDialog pendingDialog;
	
	EditText passwordInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	
	/**
	 * task is the countdown currently scheduled on timer, kept so showVerifyDialog can cancel it;
	 * countdown is reset to 60 by the send button before each run.
	 */
	TimerTask task=null;
	int countdown=120;
	/**
	 * One Timer serves the whole activity; onDestroy cancels it, after which it can no longer
	 * schedule tasks.
	 */
	private Timer timer=new Timer();
	
	/**
	 * The password submit sends alternateId only when this is non-empty.
	 */
	String bindPhone="";
	
	/**
	 * Set by showVerifyDialog: "1" makes submit send the password request, and any other value is
	 * sent as the mobile field of the phone request.
	 */
	private String verifyType;
	
	
	

	
	private EditText verifyCodeInput;
	TextView sendMessageBtn;
	
	String mobileValue;
	String emailValue;
	String newEmail;
	


	int year;
	int month;
	int day;
	
	
	/**
	 * Built in initData as text: yearText is the full year, monthText the zero-based month from
	 * Date.getMonth, and dayText the day of month.
	 */
	String  yearText;
	String  monthText;
	String  dayText;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls in initViews, which would
        // otherwise return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        dialogHelper= new CallDialogHelper();

    }
	
	
	
	@Override
	public void ShowAcitivityUI(ActivityDataList AcitivityUiList) {
		  
		List<BaseActivityShowData> list=AcitivityUiList.Datalist;
		
		//用户信息更新操作返回后，关闭所有弹框
		if(AcitivityUiList.operate!=null && AcitivityUiList.operate instanceof UserInfoUpdateOperator ){
			// Only a UserInfoUpdateOperator result with resultCode 1 closes the dialogs; each
			// dialog field stays null until that dialog is first opened, hence the null checks.
			if(AcitivityUiList.operate.resultCode==1){
				
				if(nicknameDialog!=null){
					nicknameDialog.dismiss();
				}
				if(phoneDialog!=null){
					phoneDialog.dismiss();
				}
				if(passwordDialog!=null){
					passwordDialog.dismiss();
				}
				if(emailDialog!=null){
					emailDialog.dismiss();
				}
				if(pendingDialog!=null){
					pendingDialog.dismiss();
				}
			}
		}
		
		// Cards are read in order, and the first entry without showdata ends the loop, so any
		// cards after it are ignored.
		for (BaseActivityShowData baseActivityShowData : list) {
			
			BaseActivityData cardData = baseActivityShowData.showdata;// get Activity Data
			
			if (cardData == null) {
				break;
			}
			
			if(cardData instanceof ActivityCard8){
				ActivityCard8 card=(ActivityCard8)cardData;
				// A card with a target key is a navigation request: the activity moves on and the
				// card's payload is skipped.
				if(card.TrantoOtherActivitykey.length()>0){
					
					this.GotoOtherActivity(card.TrantoOtherActivitykey, card.TrantoOtherActivityDatamark);
					continue;
				}
				if(card.showdata!=null){
					accountData=(CityInitTask)card.showdata;
				}else{
					continue;
				}
				
				// Both references are replaced on every card, so dialogs opened later prefill from
				// the newest data.
				accountSummary=accountData.handler;
				userInfo=accountData.userInfo;
				// Any exception while filling the views ends this block silently, so the views
				// after the failing call keep their previous text.
				try {
					accountView.setText(accountSummary.cardNo);
					//设置昵称和名字
				    if(userInfo.nickName!=null){
				    	// The label reads 修改 (change) when a nickname exists, else 添加 (add).
				    	updateNameView.setText("修改");	
				    }else{
				    	updateNameView.setText("添加");	
				    }
				    accountNameView.setText(userInfo.accountName);
				    
				    moneyView.setText(accountSummary.balance);
				    cardStateView.setText(userInfo.status);
				    PointsView.setText(userInfo.score+"");
				    validityTimeView.setText(accountSummary.validityDate);
				    nicknameView.setText(userInfo.nickName);
				    phoneView.setText(accountSummary.mobile);
				    // A birthdayLocked value of 1 hides the birthday row, which also removes the
				    // click target that opens the birthday dialog.
				    if(userInfo.birthdayLocked==1){
					    
				    	//不可改日期。
				    	birthdayLayout.setVisibility(View.GONE);
					}else{
						//可改日期
						birthdayView.setText(userInfo.birthday+"");
						birthdayLayout.setVisibility(View.VISIBLE);
					}
				   
				    emailView.setText(accountSummary.email);
				    
				} catch (Exception e) {
					
				}
			}
		}
	}

	//比较两个日期的大小，日期格式为yyyy-MM-dd
	public int compareDates(String one, String two) {
		// The result is 1 when the first date is later, 2 when it is earlier and 3 when both are
		// equal, compared by millisecond time.
		int r=0;
		Date dt1 = null;
		Date dt2 = null;
		// SimpleDateFormat is lenient by default, so an out-of-range month or day rolls into the
		// next unit instead of throwing.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Both strings must parse. A ParseException is printed and 0 is returned.
			dt1 = sdf.parse(one);
			dt2 = sdf.parse(two);
		} catch (ParseException e) {
			e.printStackTrace();
			return r;
		}
		if (dt1.getTime() > dt2.getTime()) {
			System.out.println("dt大于dt2前");
			r=1;
		} else if (dt1.getTime() < dt2.getTime()) {
			
			System.out.println("dt1小于dt2");
			r=2;
		} else {
			
			r=3;
			
		}
		return r;
	}
	
	
	@Override
	public void initViews() {
		
		ScreenAdapter.adaptTree(this.findViewById(R.id.account_info_root));

		titleView=(TextView)findViewById(R.id.comm_titleid);
		backBtn=(ImageView)findViewById(R.id.comm_back);
		nicknameLayout=(RelativeLayout)findViewById(R.id.account_info_nickname_modify);
		passwordLayout=(RelativeLayout)findViewById(R.id.account_info_password_modify);
		phoneBindLayout=(RelativeLayout)findViewById(R.id.account_info_phone_bind);
		securityLayout=(RelativeLayout)findViewById(R.id.account_info_security_setup);
		emailLayout=(RelativeLayout)findViewById(R.id.account_info_email);
		
		
		passwordEdit=(EditText)findViewById(R.id.accout_passwordbtn);
		accountView=(TextView)findViewById(R.id.account_info_account);
		moneyView=(TextView)findViewById(R.id.account_info_money);
		
		cardStateView=(TextView)findViewById(R.id.account_info_card_state);
		PointsView=(TextView)findViewById(R.id.account_info_points);
		validityTimeView=(TextView)findViewById(R.id.account_info_validity_time);
		
		birthdayView=(TextView)findViewById(R.id.account_showbirthday);
		nicknameView=(TextView)findViewById(R.id.account_info_nicknames);
		
		phoneView=(TextView)findViewById(R.id.account_info_phone);
		emailView=(TextView)findViewById(R.id.account_info_emailtext);
		updateNameView=(TextView)findViewById(R.id.accountjinfo_updatename);
		
		accountNameView=(TextView)findViewById(R.id.account_info_acountname);
		birthdayLayout=(LinearLayout)findViewById(R.id.account_birthdaylayout);
		
		// Every clickable row routes to onClick, which dispatches on view id, so these ids must
		// match its cases.
		backBtn.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		phoneBindLayout.setOnClickListener(this);
		securityLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		
		birthdayLayout.setOnClickListener(this);
		
		
	}
	
	/**
	 * 验证方式弹框,type==1,说明是修改密码，否则，都是更改绑定的手机号
	 *   
	 */
	public void showVerifyDialog(VerifyMessageDialog pendingDialog,final String type){
		// A countdown still running from an earlier dialog is cancelled first so its ticks stop.
		if(task!=null){
			task.cancel();
		}
		View rootView=pendingDialog.getView();
		TextView titleText=(TextView)rootView.findViewById(R.id.comm_titleid);
		// type is compared with equals, so a null type throws here.
		if(type.equals("1")){
			titleText.setText("修改密码");
		}else{
			titleText.setText("修改手机号");
		}
		
		TextView phoneView_for_verify=(TextView)rootView.findViewById(R.id.account_showphonemubmer);
		sendMessageBtn=(TextView)rootView.findViewById(R.id.account_sendmessage);
		verifyCodeInput=(EditText)rootView.findViewById(R.id.account_editmesasgecode);
		Button submitMobile=(Button)rootView.findViewById(R.id.accouant_submit_phonenumber);
		// Kept for the submit case in onClick, which reads it after the code is entered.
		this.verifyType=type;
		try {
			// Masks the middle of the number: an 11-digit 12345678901 shows as 123****8901. A null
			// or shorter number throws and is caught, leaving the view's text unchanged.
			phoneView_for_verify.setText(userInfo.mobile.substring(0, 3)+"****"+userInfo.mobile.subSequence(7, 11));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both buttons come back to this activity's onClick as the account_sendmessage and
		// accouant_submit_phonenumber cases.
		sendMessageBtn.setOnClickListener(this);
		submitMobile.setOnClickListener(this);
	}
	

	@Override
	public boolean interceptBack() {
		// Back goes to the mine page with data mark "0" and closes this screen; onBackPressed does
		// the same.
		GotoOtherActivity("AKEY_MinePage", "0");
		this.finish();
		return true;
	}
	

	@Override
	public void initData() {
		
		//日期选择框的默认日期为五天后
		Calendar cal = Calendar.getInstance();
		// Adds five days, rolling the month and year over as needed.
		cal.add(Calendar.DATE, 5);
	 	Date date=cal.getTime();
	 	// Date.getYear counts from 1900, so 1900 is added back to get the full year.
	 	yearText=date.getYear()+1900+"";
		
	 	// getMonth is zero-based, so January gives "0".
	 	monthText=date.getMonth()+"";
		
		dayText=date.getDate()+"";
		
		
	}

	@Override
	public void initEvents() {
		
		titleView.setText("账号信息");

	}

	
	
	public void showAvatarDialog(){
		   callPhoneDialog = new CallPhoneDialog(this,
	    			 R.style.Transparent_title);
		   View rootview=callPhoneDialog.getRootView();
		   // setAlpha(100) on the 0 to 255 scale leaves the dialog background mostly transparent.
		   rootview.getBackground().setAlpha(100);
		   callPhoneDialog.show();
		   dialogHelper.setupButtons(callPhoneDialog, rootview, this);
	}
	
    //设置出生年月日
	public void showNameDialog(){
		
		// Each call builds a new dialog and replaces nameDialog, so the listeners below bind to
		// this instance.
		nameDialog = new UpdateBirthdayDialog(this,R.style.Transparent_title);
		
		View rootview = nameDialog.getRootView();	
		
		TextView  titleText=(TextView)rootview.findViewById(R.id.comm_titleid);
		nameInput=(TextView)rootview.findViewById(R.id.update_name);
		
		nameInput.setOnClickListener(new BirthdayPickerListener(this));
		
		TextView verifyButton=(TextView)rootview.findViewById(R.id.account_phonedialog);
		verifyButton.setOnClickListener(new AccountInfoCancelListener2(this));
		
		// While userInfo is null, the text keeps its layout value.
		if(userInfo!=null){
			nameInput.setText(userInfo.birthday+"");
		}
		

		Button confirmButton=(Button)rootview.findViewById(R.id.btn_modify_ok);
		confirmButton.setOnClickListener(new BirthdayConfirmClickListener(this));
		
		titleText.setOnClickListener(new AccountInfoCancelListener2(this));
		
		nameDialog.show();
		 
	}
	
	
	public void showPhoneDialog(){
		
		phoneDialog = new BindPhoneDialog(this,R.style.Transparent);
		
		View rootview = phoneDialog.getRootView();	
		
		TextView  titleText=(TextView)rootview.findViewById(R.id.comm_titleid);
		
		
		EditText phoneInput=(EditText)rootview.findViewById(R.id.update_phone);
		TextView verifyButton=(TextView)rootview.findViewById(R.id.account_phonedialog);
		verifyButton.setOnClickListener(new AccountInfoCancelListener(this));
		
		titleText.setOnClickListener(new AccountInfoCancelListener(this));

		Button confirmButton=(Button)rootview.findViewById(R.id.btn_modifyphone_ok);
		confirmButton.setOnClickListener(new PhoneChangeListener(this));
		
		phoneDialog.show();
		 
	}
	
	
	
	TextView nameInput;
	
	//日期选择器的监听回调对象
	DatePickerDialog.OnDateSetListener dateSetListener =new AccountInfoDateListener(this);
	
	
	
	
	public void showPasswordDialog(){
		
		
		passwordDialog = new UpdatePasswordDialog(this,R.style.Transparent);
		
		View rootview = passwordDialog.getRootView();	
		
		TextView  titleText=(TextView)rootview.findViewById(R.id.comm_titleid);
		
		passwordInput=(EditText)rootview.findViewById(R.id.location_password);
		// The old-password box starts empty each time the dialog opens.
		passwordInput.setText("");
		newPasswordInput=(EditText)rootview.findViewById(R.id.update_password_new);
		confirmPasswordInput=(EditText)rootview.findViewById(R.id.update_password_news);
		
		Button confirmButton=(Button)rootview.findViewById(R.id.comfirm_the_submission);
		confirmButton.setOnClickListener(new PasswordChangeListener(this));
		
		titleText.setOnClickListener(new PasswordDialogCancelListener(this));
		
		passwordDialog.show();
		 
	}
	
	public void showEmailDialog(){
		
		emailDialog = new BindEmailDialog(this,R.style.Transparent);
		
		View rootview = emailDialog.getRootView();	
		
		TextView  titleText=(TextView)rootview.findViewById(R.id.comm_titleid);
		
		EditText emailInput=(EditText)rootview.findViewById(R.id.update_email);
		TextView verifyButton=(TextView)rootview.findViewById(R.id.account_phonedialog);
		verifyButton.setOnClickListener(new EmailDialogCancelListener(this));
		// The current email prefills the box only after account data has loaded.
		if(accountSummary!=null){
			emailInput.setText(accountSummary.email);
		}
		
		titleText.setOnClickListener(new EmailDialogCancelListener(this));
		

		Button confirmButton=(Button)rootview.findViewById(R.id.btn_modifyemail_ok);
		confirmButton.setOnClickListener(new EmailSaveListener(this));
		
		emailDialog.show();
		 
	}
	
	
	@Override
	public void onBackPressed(){
		
		GotoOtherActivity("AKEY_MinePage", "0");
		this.finish();
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling the timer discards any countdown ticks still scheduled, so none run after the
		// activity is gone.
		timer.cancel();
		super.onDestroy();
	}
	

	@Override
	public void onClick(View v) {
		// The last two cases belong to buttons inside the verification dialog, which
		// showVerifyDialog wires to this listener.
		switch (v.getId()) {
		case R.id.account_birthdaylayout:
			showNameDialog();
			break;
			
		case R.id.account_info_nickname_modify:
			// Unlike the other fields, this dialog is built inline, and the nickname is prefilled
			// only once userInfo has arrived.
			nicknameDialog = new UpdateNameDialog(this,R.style.Transparent);
			
			View rootview1 = nicknameDialog.getRootView();	
			
			TextView  titleText1=(TextView)rootview1.findViewById(R.id.comm_titleid);
			
			EditText nickInput1=(EditText)rootview1.findViewById(R.id.update_name);
			TextView verifyButton1=(TextView)rootview1.findViewById(R.id.account_phonedialog);
			verifyButton1.setOnClickListener(new NameDialogCancelListener(this));
			if(userInfo!=null){
				nickInput1.setText(userInfo.nickName);
			}
			
	       Button confirmButton1=(Button)rootview1.findViewById(R.id.btn_modify_ok);
	       confirmButton1.setOnClickListener(new NameSaveListener(this));
			
			titleText1.setOnClickListener(new NameDialogCancelListener(this));
			
			nicknameDialog.show();
			
			break;
		case R.id.account_info_password_modify:
			showPasswordDialog();
			break;
		case R.id.account_info_phone_bind:
			showPhoneDialog();
			break;
		case R.id.account_info_security_setup:
			// Security questions open a separate activity rather than a dialog.
			GotoOtherActivity("AKEY_SecuriProblem", "0");
			break;
		case R.id.account_info_email:
			showEmailDialog();
			break;
		case R.id.comm_back:
			this.GotoParentAcitivity();
			break;
		case R.id.account_sendmessage:
			//倒计时开始
			sendMessageBtn.setEnabled(false);
			task=new CodeCountdownTask(this);
			// countdown is reset before scheduling; a delay of 0 and a period of 1000 run the
			// first tick at once and then about once per second.
			countdown=60;
			timer.schedule(task, 0, 1000);
			SendSmsCodeOperate f=new SendSmsCodeOperate();
			adduseroperate(f);
			break;
			
		case R.id.accouant_submit_phonenumber:
			//提交验证码
			if(verifyCodeInput.getText().toString().equals("")){
				// A duration of 0 is Toast.LENGTH_SHORT.
				Toast.makeText(AccountInfoActivity.this, "验证码不能为空", 0).show();
			}else{
				//发送更改密码，或者手机号的请求。
					
					
			  if(!verifyType.equals("1")){
				  
				  // Phone request: birthday carries "2", phoneMode is 1, mobile takes verifyType
				  // and address takes the entered code.
				  UserInfoUpdateOperator f1=new UserInfoUpdateOperator();
					f1.birthday="2";
					f1.phoneMode=1;
					f1.mobile=verifyType;
					f1.address=verifyCodeInput.getText().toString();
					adduseroperate(f1);
					 
					
				}else{
				
					// Password request: birthday carries "3" and address carries the entered code.
					UserInfoUpdateOperator f1=new UserInfoUpdateOperator();
					//给服务器发送修改密码的协议
					f1.birthday="3";
					if(!bindPhone.equals("")){
						f1.alternateId=bindPhone;
					}
					f1.password=newEmail;
					f1.address=verifyCodeInput.getText().toString();
					adduseroperate(f1);
					
					
				}
			}
			break;

		default:
			break;
		}
	}
	
	
}
