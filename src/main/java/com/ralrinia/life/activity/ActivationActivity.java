/*
 * Activates a card. setUserInfoData takes the card number and a status from the injected user data
 * and shows or hides the CVV section. submitActivation then checks the ID, phone, optional email
 * and, when required, CVV fields before it hands an ActivateMedicalCardOperator to adduseroperate.
 * The status is kept in cvvMode, which both the visibility of safetyLayout and the validation
 * branch read, so the two stay consistent. setUserInfoData touches views found in initViews, so
 * initViews must have run first.
 */
package com.ralrinia.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.util.PhoneValidator;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activitycard.ActivityCard8;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.model.show.CityInitTask;
import com.ralrinia.life.operator.operate.ActivateMedicalCardOperator;

public class ActivationActivity extends TitledActivity
{	
	public @ActivityData("DKEY_UserInfo") ActivityCard8 userInfoData;
	
	private TextView titleView;
	private ImageView backButton;
	private TextView cardNumberView;
	private EditText idCardEdit;
	private EditText phoneEdit;
	private EditText emailEdit;
	private Button submitButton;
	
	private EditText cvvEdit;
	
	/**
	 * Until setUserInfoData supplies a status, the default 2 means an empty CVV is not rejected on
	 * submit.
	 */
	private int cvvMode = 2;// 为0时需要cvv2
	
	private AgentInfo cardInfo;

	private LinearLayout safetyLayout;
	
	public void setUserInfoData(ActivityCard8 userInfoData)
	{
		this.userInfoData = userInfoData;
		
		CityInitTask showdata = (CityInitTask)userInfoData.showdata;
		// With no show data the method returns early and leaves cardInfo null, so a later submit
		// fails inside the try block in submitActivation and shows the incomplete-data toast.
		if (showdata == null)
		{
			return;
		}
		
		// 卡信息
		this.cardInfo = showdata.userInfo;
		
		// 不需求cvv2. 或者 需要cvv2
		this.cvvMode = showdata.status;
		
		// Example: status 0 makes the CVV section visible, while 1 or any other value hides it,
		// matching the cvvMode check in submitActivation.
		if( cvvMode == 0)
		{
			safetyLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			safetyLayout.setVisibility(View.GONE);
		}
		
		if (showdata != null)
		{
			// Concatenating with an empty string turns mcNo into display text whatever its type.
			cardNumberView.setText(cardInfo.mcNo + "");
		}
	}
	
	@Override
	public void ShowAcitivityUI(ActivityDataList ResulList)
	{
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activation);
	}

	@Override
	public void initViews()
	{
		ScreenAdapter.adaptTree(findViewById(R.id.activation_root));
		backButton = (ImageView) findViewById(R.id.comm_back);
		titleView = (TextView) findViewById(R.id.comm_titleid);
		cardNumberView = (TextView) findViewById(R.id.activation_yikatong_no);
		idCardEdit = (EditText) findViewById(R.id.activation_id_card);
		phoneEdit = (EditText) findViewById(R.id.activation_phone);
		emailEdit = (EditText) findViewById(R.id.activation_email);
		submitButton = (Button) findViewById(R.id.activation_button);
		cvvEdit = (EditText)findViewById(R.id.activation_edit_cvv);
		safetyLayout = (LinearLayout)findViewById(R.id.active_safety);
		
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void initData()
	{
	}

	@Override
	public void initEvents()
	{
		titleView.setText("激活");
	}
	
	/** 激活用户 */
	public void submitActivation()
	{
		String idCardText = idCardEdit.getText().toString();
		String phoneText = phoneEdit.getText().toString();
		String emailText = emailEdit.getText().toString();
		// Both ID and phone must be non-empty to get past this check; an empty email is allowed
		// and is only validated when given.
		if (!phoneText.equals("") && !idCardText.equals(""))
		{
			if (idCardText.equals(""))
			{
				Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
			}
			else if(cvvMode == 0 && cvvEdit.getText().toString().equals(""))
			{
				Toast.makeText(this, "cvv2不能为空", Toast.LENGTH_SHORT).show();
			}
			else if (!PhoneValidator.isMobileNumber(phoneText))
			{
				Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
			}
			else if (!emailText.equals("") && !PhoneValidator.isValidEmail(emailText))
			{
				Toast.makeText(this, "邮箱不正确", Toast.LENGTH_SHORT).show();
			}
			else
			{
				ActivateMedicalCardOperator operator = new ActivateMedicalCardOperator();
				try
				{
					// cvvMode is passed as the type, and verifyCode is read from the CVV field
					// even when that field is hidden, so it may be empty.
					operator.type = cvvMode;
					operator.cardNo = cardInfo.mcNo;
					operator.token = phoneText;
					operator.userId = idCardText;
					operator.phone = emailText;
					operator.verifyCode = cvvEdit.getText().toString();

				}
				catch (Exception e)
				{
					Toast.makeText(this, "数据不完整", Toast.LENGTH_SHORT).show();
					return;
					
				}
				adduseroperate(operator);

			}
		}
		else
		{
			Toast.makeText(this, "数据不完整", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v)
	{
		// Buttons are matched by identity; both were registered with this activity as their
		// listener in initViews.
		if (v == submitButton)
		{	
			submitActivation();
		}
		else if (v == backButton)
		{
			this.GotoParentAcitivity();
		}
	}
}
