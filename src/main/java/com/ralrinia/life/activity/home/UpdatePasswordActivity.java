/*
 * Provides the change-password screen. setUpdatePassword receives the account data, shows a masked
 * phone number and keeps the stored password hash from the first load. A confirm click checks the
 * old password against that hash, then checks the new password's length and the SMS code, and
 * queues an update operator. A send-code click disables the button, starts a one-second countdown
 * task on the shared timer and queues an SMS request, and the timer is cancelled when the activity
 * is destroyed.
 */
package com.ralrinia.life.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.util.Md5Util;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activitycard.ActivityCard7;
import com.ralrinia.life.model.show.UserInfoCheckTask;
import com.ralrinia.life.operator.operate.SendSmsCodeOperate;
import com.ralrinia.life.operator.operate.UserInfoUpdateOperator;

import java.util.Timer;
import java.util.TimerTask;

public class UpdatePasswordActivity extends TitledActivity{
	/**
	 * The base activity fills this field from the data keyed "DKEY_upatepasswordmessage".
	 */
	@ActivityData("DKEY_upatepasswordmessage")
	   public ActivityCard7 UpdatePassword;
	 private TextView titleView;
	 private EditText oldPasswordInput;
	 private EditText newPasswordInput;
	 private EditText confirmPasswordInput;
 	 private TextView phoneView;
	 TextView sendCodeView;
	 private EditText codeInput;
	 private Button confirmButton;
	 private String newPassword;
	 private String confirmPassword;
	 private AgentInfo accountInfo;
	 TimerTask countdownTask;
	 /**
	  * Starts at 120 but is reset to 60 on each send-code click before the countdown task runs.
	  */
	 int countdown = 120;
	 private Timer timer = new Timer();
	 private String hashedPassword = "";
	 /**
	  * Holds the account's hash from its first load. Until setUpdatePassword supplies an account,
	  * submitting stops at the null account check.
	  */
	 private String savedPassword = "";
	 /**
	  * Becomes 1 once savedPassword is taken, so later data loads do not replace it.
	  */
	 private int dataLoaded = 0;
	
	@Override
	public void ShowAcitivityUI(ActivityDataList list) {
		
	}

	@Override
	public void initViews() {
	     ScreenAdapter.adaptTree(findViewById(R.id.update_pawword_root));
	     titleView = (TextView) findViewById(R.id.comm_titleid);
         oldPasswordInput = (EditText) findViewById(R.id.location_password);
         newPasswordInput = (EditText) findViewById(R.id.update_password_new);
         confirmPasswordInput = (EditText) findViewById(R.id.update_password_news);
         phoneView = (TextView) findViewById(R.id.account_showphonemubmer);
         sendCodeView = (TextView) findViewById(R.id.account_sendmessage);
         codeInput = (EditText) findViewById(R.id.account_editmesasgecode);
         confirmButton = (Button) findViewById(R.id.btn_modify_ok);
         // The activity itself handles clicks, dispatching by view id in onClick.
         confirmButton.setOnClickListener(this);
         sendCodeView.setOnClickListener(this);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initEvents() {

	}
	
	public void submitPasswordUpdate() {
		
		String oldPassword = oldPasswordInput.getText().toString().trim();
		if (oldPassword.length() == 0) {
			Toast.makeText(this, "请输入原始密码", Toast.LENGTH_SHORT).show();
			return;
		}
		// The new passwords are not trimmed, unlike the old one, so spaces count toward the
		// required length.
		newPassword = newPasswordInput.getText().toString();
		confirmPassword = confirmPasswordInput.getText().toString();
		if (accountInfo == null) {
			return;
		}
		// the stored hash is computed over the account's salt followed by the password
		if (!savedPassword.equals(Md5Util.md5(accountInfo.mcNo + oldPassword))) {
			Toast.makeText(this, "当前密码不正确", Toast.LENGTH_SHORT).show();
			return;
		}
		// account type 2 uses 8-character passwords, all others 6
		if (accountInfo.issuer == 2) {
			if (newPassword.length() != 8 || confirmPassword.length() != 8) {
				Toast.makeText(this, "请输入8位密码", Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			if (newPassword.length() != 6 || confirmPassword.length() != 6) {
				Toast.makeText(this, "请输入6位密码", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		if (codeInput.getText().toString().equals("")) {
			Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (newPassword.equals("") || confirmPassword.equals("")
				|| codeInput.getText().toString().equals("")) {
			Toast.makeText(this, "数据不完整", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!newPassword.equals(confirmPassword)) {
			Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
		}else{
			// The old password's hash is recomputed here and sent as alternateId alongside the new
			// hash.
			hashedPassword = Md5Util.md5(accountInfo.mcNo + oldPassword);
			UserInfoUpdateOperator userUpdateOperator = new UserInfoUpdateOperator();
			// The fixed value "3" is sent in the birthday field for every request.
			userUpdateOperator.birthday = "3";
			if (hashedPassword != null){
				userUpdateOperator.alternateId = hashedPassword;
			}
			userUpdateOperator.password = Md5Util.md5(accountInfo.mcNo + newPassword);
			userUpdateOperator.returnToLogin = 1;
			// The SMS code travels in the operator's address field.
			userUpdateOperator.address = codeInput.getText().toString();
			this.adduseroperate(userUpdateOperator);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_titleid:
			GotoParentAcitivity();
			break;
		case R.id.btn_modify_ok:
			submitPasswordUpdate();
			break;
		case R.id.account_sendmessage:
			// The button is disabled so the user cannot request another code while the countdown
			// runs.
			sendCodeView.setEnabled(false);
			// Each click creates a new task, because a TimerTask can be scheduled only once.
			countdownTask =new CountdownTask(this);
		    countdown = 60;
		    // Runs immediately, then once every second on the timer's single background thread.
		    timer.schedule(countdownTask, 0L, 1000L);
			SendSmsCodeOperate smsCodeOperate = new SendSmsCodeOperate();
			adduseroperate(smsCodeOperate);
			break;
		default:
			break;
		}
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_pwdsendmessge);

	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops any running countdown so it does not fire after the activity
		// is gone.
		timer.cancel();
		super.onDestroy();
	}
	   public void setUpdatePassword(ActivityCard7 mUpdatePassword){
		   this.UpdatePassword = mUpdatePassword;
			UserInfoCheckTask userShowTask = (UserInfoCheckTask)UpdatePassword.showdata;
			if(userShowTask != null){
				accountInfo = userShowTask.userInfo;
				phoneView.setText("");
				if (accountInfo != null)
					phoneView.setText(accountInfo.mobile.substring(0, 3)+"****" +accountInfo.mobile.substring(7));
				if (accountInfo != null && dataLoaded == 0) {
					savedPassword = accountInfo.mcPwd;
					dataLoaded = 1;
				}
			}
	   }
	   
}
