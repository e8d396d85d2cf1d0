/*
 * Collects a supplementary-card replacement request: card details, recipient address, the linked
 * card's password and an SMS code. The constructor binds the views and listeners. setData stores
 * the activity and card objects, masks the linked phone number and fills the card fields.
 * bindAddressDialog wires an address picker's inputs to this dialog, the send-code countdown runs
 * on countdownSeconds and countdownTask, and submit checks every field before handing a
 * SubmitDetailOperate to the activity.
 */
package com.ralrinia.life.activity.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.util.Md5Util;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.mine.MySupplementCardDetailActivity;
import com.ralrinia.life.operator.operate.SubmitDetailOperate;

import java.util.TimerTask;

/**
 * 附属卡补卡申请对话框
 */
public class SupplementCardDialog extends CountdownDialog {
	// 界面使用的变量
	private View rootView;
	private TextView titleView;
	private TextView nameView;
	private TextView idView;
	private TextView moneyView;
	/**
	 * Doubles as the address button; submit treats empty text here as missing data.
	 */
	TextView addressView;
	private TextView phoneView;
	private TextView passwordInput;
	private Button submitButton;
	private EditText messageCodeInput;
	/**
	 * Package-visible so that the countdown can relabel it and re-enable it.
	 */
	TextView sendCodeButton;
	// 以下为填充的信息
	MySupplementCardDetailActivity activity;
	private SupplementCardInfo cardInfo;
	private AgentInfo linkedCard;
	/**
	 * The recipient fields start empty and are read by submit. postalCode has no initial value, so
	 * it is null until it is assigned.
	 */
	String recipientName = "";
	String recipientPhone = "";
	String addressDetail = "";
	String regionText = "";
	String postalCode;
	// 地址
	EditText nameInput;
	EditText phoneInput;
	EditText postcodeInput;
	TextView regionView;
	EditText addressInput;
	private Button saveButton;
	// 设置倒计时的时间
	int countdownSeconds = 120;
	/**
	 * The task currently scheduled for the send-code countdown; CountdownRunnable cancels it when
	 * the count reaches zero.
	 */
	TimerTask countdownTask;
	/* 按钮的回调函数 */
	View.OnClickListener clickListener = new SupplementCardClickListener(this);

    /** 填充界面的数据 */
    public void fillCardInfo() {
        // Called from setData, which has just stored cardInfo.
        this.nameView.setText(this.cardInfo.memberName);
        this.idView.setText(this.cardInfo.identityNo);
        this.moneyView.setText(this.cardInfo.cardBalance);
    }

    /**
     * 设置操作者和数据
     * @param cardInfo 选择的卡片信息
     * @param linkedCard 所链接的卡号（即主卡)信息
     */
    public void setData(MySupplementCardDetailActivity activity, SupplementCardInfo cardInfo, AgentInfo linkedCard) {
        // 保存数据
        this.activity = activity;
        // The activity stored here is used by the countdown's posting to the UI thread, by the SMS
        // request and by submit, so setData must run before those buttons are used.
        this.cardInfo = cardInfo;
        // linkedCard.mobile needs at least 11 characters. "13812345678" is shown as "138****5678",
        // keeping indexes 0 to 2 and 7 to 10.
        this.linkedCard = linkedCard;
        // 主手机号码，只显示前三位和后四位
        this.phoneView.setText(linkedCard.mobile.substring(0, 3) + "****"
                + linkedCard.mobile.substring(7, 11));
        // 填充当前补卡信息
        this.fillCardInfo();
    }

	public SupplementCardDialog(Context context, int theme) {
		super(context, theme);
		rootView = LayoutInflater.from(context).inflate(R.layout.activity_supplement_fillcard,
                null);
        // Views are looked up on rootView, because the tree becomes the dialog's content only in
        // onCreate.
        ScreenAdapter.adaptTree(rootView.findViewById(R.id.supp_link_root));
        // 初始化控件
        titleView = (TextView) rootView.findViewById(R.id.comm_titleid);
        nameView = (TextView) rootView.findViewById(R.id.supp_name);
        idView = (TextView) rootView.findViewById(R.id.supp_idno);
        moneyView = (TextView) rootView.findViewById(R.id.supp_money);
        addressView = (TextView) rootView.findViewById(R.id.supp_addreess);
        phoneView = (TextView) rootView.findViewById(R.id.supp_linkedid_phonenumber);
        passwordInput = (EditText) rootView.findViewById(R.id.supp_nowpassword);
        submitButton = (Button) rootView.findViewById(R.id.supp_submitbtn);
        messageCodeInput = (EditText) rootView.findViewById(R.id.supp_message_code);
        sendCodeButton = (TextView) rootView.findViewById(R.id.supp_sendmessagebtn);
        // 按钮添加事件
        submitButton.setOnClickListener(clickListener);
        // 默认设置title
        this.titleView.setText("附属卡补卡申请");
        // 点击地址按钮弹出
        this.addressView.setOnClickListener(clickListener);
        // 点击发送验证码按钮
        this.sendCodeButton.setOnClickListener(clickListener);
        // The title bar works as a close control.
        this.titleView.setOnClickListener(new SupplementCardDismissListener(this));
	}

    /** 绑定地址内部的界面控件 */
    public void bindAddressDialog(DetailAddressPickerDialog addrDialog,
                                  View root) {
        // Called on each address click with the new picker's view, so these fields always refer to
        // the most recently opened picker.
        this.nameInput = (EditText) root.findViewById(R.id.supp_selectrecipients_name);
        this.phoneInput = (EditText) root
                .findViewById(R.id.supp_selectrecipients_phoennubmer);
        this.postcodeInput = (EditText) root.findViewById(R.id.supp_select_postcode);
        this.regionView = (TextView) root.findViewById(R.id.detail_province_city_area);
        this.addressInput = (EditText) root.findViewById(R.id.supp_adressdetail);
        this.saveButton = (Button) root.findViewById(R.id.supp_Save);
        // 为确认填充数据
        this.saveButton.setOnClickListener(new ConfirmClickListener(this, addrDialog));
    }

	public View getRootView() {
		return rootView;
	}
	
	/**
	 * Splits regionText on two spaces, so "Guangdong  Shenzhen  Nanshan" gives province, city and
	 * district at indexes 0 to 2. It then requires every field to be non-empty.
	 */
	public void submit() {
		// 省、市、区以两个空格分隔
		String[] regions = this.regionText.split("  ");
		//如果填写的信息不完整则不进行提交
		if (!this.addressView.getText().toString().equals("")   && 
            !this.passwordInput.getText().toString().equals("") &&
            !this.recipientName.equals("")                      &&
            !regions[0].equals("")                              &&
            !regions[1].equals("")                              &&
            !regions[2].equals("")                              &&
            !this.addressDetail.equals("")                         &&
            !this.postalCode.equals("")                      &&
            !this.messageCodeInput.getText().toString().equals("")) {
			//看输入的密码是否正确：主卡卡号与输入密码拼接后做MD5，再与保存的密码比较
			if (!Md5Util.md5(this.linkedCard.mcNo + 
					           this.passwordInput.getText().toString()).
					                 equals(this.linkedCard.mcPwd) )
			{
				// The entered password is checked locally: the MD5 of the linked card number
				// followed by the input must equal the stored mcPwd. On a mismatch nothing is
				// sent.
				Toast.makeText(this.getContext(), "当前密码不正确", Toast.LENGTH_SHORT).show();
			}
			else
			{
	            // The request carries the stored hash in mcPwd rather than the typed password. It
	            // also carries the card id, recipient, region parts, detail address, postcode and
	            // SMS code, and the activity runs the operation.
	            SubmitDetailOperate addUserOperate = new SubmitDetailOperate();
	            // 设置要补卡的卡片id
	            addUserOperate.cardId   = this.cardInfo.cardId;
	            addUserOperate.mcPwd      = this.linkedCard.mcPwd;
	            // 收件人信息
	            addUserOperate.addressee        = this.recipientName;
	            addUserOperate.addresseeContact      = this.recipientPhone;
	            // 省、市、区
	            addUserOperate.province       = regions[0].toString();
	            addUserOperate.city         = regions[1];
	            addUserOperate.district         = regions[2];
                // 详细地址
	            addUserOperate.address    = this.addressDetail;
                // 邮编
	            addUserOperate.postcode = this.postalCode;
	            //验证码
	            addUserOperate.verifyCode = this.messageCodeInput.getText().toString();
	            //通过调用者提交补卡申请
	            this.activity.adduseroperate(addUserOperate);
			}
	        
		}else if (this.addressView.getText().toString().equals("")){
            // The else-if chain re-tests the fields in the same order and stops at the first empty
            // one. Only one toast appears, and it always carries the same message.
            Toast.makeText(this.getContext(), "数据不完整", Toast.LENGTH_SHORT)
            	  .show();
		}else if (this.passwordInput.getText().toString().equals("")){
            Toast.makeText(this.getContext(), "数据不完整", Toast.LENGTH_SHORT)
          		  .show();
		}else if (this.recipientName.equals("")){
            Toast.makeText(this.getContext(), "数据不完整", Toast.LENGTH_SHORT)
    		      .show();
		}else if (regions[0].equals("")){
            Toast.makeText(this.getContext(), "数据不完整", Toast.LENGTH_SHORT)
 		          .show();
		}else if (regions[1].equals("")){
            Toast.makeText(this.getContext(), "数据不完整", Toast.LENGTH_SHORT)
	              .show();
		}else if (regions[2].equals("")){
            Toast.makeText(this.getContext(), "数据不完整", Toast.LENGTH_SHORT)
	              .show();
		}else if (this.addressDetail.equals("")){
            Toast.makeText(this.getContext(), "数据不完整", Toast.LENGTH_SHORT)
		          .show();
		}else if (this.postalCode.equals("")){
            Toast.makeText(this.getContext(), "数据不完整", Toast.LENGTH_SHORT)
	              .show();
		}else if (this.messageCodeInput.getText().toString().equals("")){
            Toast.makeText(this.getContext(), "数据不完整", Toast.LENGTH_SHORT)
                  .show();	
		}	
	}
	
	@Override
    public View findViewById(int id) {
   	 return super.findViewById(id);
	}
	 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pre-built tree becomes the content on first show, so anything setData filled in
        // earlier is displayed as set.
        setContentView(rootView);
    }	
}
