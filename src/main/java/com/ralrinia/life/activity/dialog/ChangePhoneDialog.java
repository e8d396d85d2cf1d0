/*
 * Builds one dialog that changes either a supplementary card's phone number or its six-digit
 * password. The constructor inflates and scales the layout, looks up every view and attaches the
 * submit and title listeners. setData then stores the mode and card objects and calls applyMode to
 * show the matching section. The layout becomes the dialog's content only in onCreate, on first
 * show, so setData can run before show.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.mine.MySupplementCardDetailActivity;

/**
 * 修改附属卡手机号和密码的对话框
 */
public class ChangePhoneDialog extends Dialog {
	/* 0-默认无效模式，1-修改手机号码，2-修改密码 */
	int mode;
	private View rootView;
	private RelativeLayout phoneLayout;
	private LinearLayout passwordLayout;
	private Button submitButton;
	private TextView titleView;
	AgentInfo linkedCard;
	EditText phoneInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	SupplementCardInfo cardInfo;
    MySupplementCardDetailActivity activity;
	/**
	 * Created during field initialization, before the constructor body runs, so it already exists
	 * when the constructor attaches it to the submit button.
	 */
	View.OnClickListener clickListener = new ChangePhoneClickListener(this);
	
	/**
	 * Mode 1 shows the phone section and pre-fills it with the card's current number; the
	 * empty-string concatenation turns that number into text. Mode 2 shows the password section.
	 * Any other mode leaves the title and visibility as inflated.
	 */
	public void applyMode() {
		if (this.mode == 1) {
			this.titleView.setText("更换手机号");
			phoneLayout.setVisibility(View.VISIBLE);
			passwordLayout.setVisibility(View.GONE);
			this.phoneInput.setText(this.cardInfo.mobilePhone + "");
		}
		else if (this.mode == 2) {
			this.titleView.setText("修改附属卡密码");
			phoneLayout.setVisibility(View.GONE);
			passwordLayout.setVisibility(View.VISIBLE);
		}
	}
	
	public void setData(int mode, AgentInfo linkedCard,
                        SupplementCardInfo cardInfo, MySupplementCardDetailActivity activity) {
		this.mode = mode;
		this.linkedCard = linkedCard;
		this.cardInfo = cardInfo;
		this.activity = activity;	//保存调用者
		this.applyMode();
	}
	
	public ChangePhoneDialog(Context context, int theme) {
		super(context, theme);
		rootView = LayoutInflater.from(context).inflate(R.layout.supplement_change_phone, null);
		ScreenAdapter.adaptTree(rootView.findViewById(R.id.supp_changephone_root));
        titleView = (TextView) rootView.findViewById(R.id.comm_titleid);
        phoneInput = (EditText) rootView.findViewById(R.id.supp_chphonenumber);
		submitButton = (Button) rootView.findViewById(R.id.supp_submitbtn);
		phoneLayout = (RelativeLayout) rootView.findViewById(R.id.supp_phonenumber_layout);
		passwordLayout = (LinearLayout) rootView.findViewById(R.id.supp_updatepassword_layout);
		newPasswordInput = (EditText) rootView.findViewById(R.id.supp_newpassword);
		confirmPasswordInput = (EditText) rootView.findViewById(R.id.supp_subpassword);
		submitButton.setOnClickListener(clickListener);
		// Tapping the title bar closes the dialog.
		titleView.setOnClickListener(new DismissClickListener2(this));
	}
	
	@Override
    public View findViewById(int id) {
		return super.findViewById(id);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
	}
}
