/*
 * Dispatches SupplementCardDialog clicks. The address field opens an address picker bound to the
 * dialog, submit calls the dialog's submit, and send-code starts a one-second countdown and sends
 * an SMS request through the activity.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

import com.ralrinia.life.R;
import com.ralrinia.life.operator.operate.SendSmsVerifyOperate;

class SupplementCardClickListener implements View.OnClickListener
{
	final SupplementCardDialog dialog;
	
	SupplementCardClickListener(SupplementCardDialog object)
	{
		this.dialog =  object;
	}
	
	@Override
    public void onClick(View v) {
		switch (v.getId()) {
		case R.id.supp_addreess:
			// 收件人地址
			DetailAddressPickerDialog addrDialog = new DetailAddressPickerDialog(this.dialog.getContext(), 
					                                           R.style.Transparent_title);
			View rootView = addrDialog.getContentView();
			addrDialog.setActivity(this.dialog.activity);
			// 绑定控件
			this.dialog.bindAddressDialog(addrDialog, rootView);
			// 显示弹窗
			addrDialog.show();
			break;
		case R.id.supp_submitbtn:
			// 提交信息
			this.dialog.submit();
			break;
		case R.id.supp_sendmessagebtn:
			//设置按钮为不可用
			this.dialog.sendCodeButton.setEnabled(false);
			//设置倒记时
			this.dialog.countdownTask = new CountdownTask(this);
			// 设置倒计时的时间
			this.dialog.countdownSeconds =  60;
			// A new task is made on every click because a TimerTask can be scheduled only once.
			// The zero delay shows 60 at once, and the disabled button blocks a second start until
			// the countdown re-enables it.
			this.dialog.timer.schedule(this.dialog.countdownTask, 0, 1000);
			// 发送短信验证码
			SendSmsVerifyOperate sendSmsOperate = new SendSmsVerifyOperate();
			this.dialog.activity.adduseroperate(sendSmsOperate);
		}
	}
}
