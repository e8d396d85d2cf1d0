/*
 * Builds the "more" tab. It has rows for feedback, the user agreement, joining, and a call-service
 * dialog, and it shows the installed app version. Tapping feedback opens a dialog whose send
 * button validates the input and queues a suggestion-submit operation. When that operation's
 * result reaches ShowAcitivityUI with result code 1, the dialog is dismissed. The phone dialog is
 * rebuilt on each tap and is wired by initPhoneDialog.
 */
package com.ralrinia.life.activity.page;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.base.hkw.cache.ImageCache;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseTabChildView;
import com.ralrinia.life.activity.dialog.CallPhoneDialog;
import com.ralrinia.life.activity.dialog.FeedbackDialog;
import com.ralrinia.life.operator.operate.SuggestionSubmitOperator;

import java.util.List;

/**
 * 更多界面
 */
public class MorePage extends BaseTabChildView implements View.OnClickListener {

	private ImageView mCommBack;
	private TextView mTextCommTitleid;
	//版本号
	private TextView mVersonName;
	private RelativeLayout mRelativMineAdvises; //意见反馈
	private RelativeLayout mTextUserAgrment; //用户协议
	private RelativeLayout mRelativJoinUs; //加入我们
	/**
	 * Kept as a plain View because only its click listener is used.
	 */
	private View mViewCall;
	/**
	 * Replaced by a new dialog on each call-service tap; the listeners set in initPhoneDialog
	 * dismiss whichever instance is current.
	 */
	CallPhoneDialog mCalldialog;
	
	/**
	 * Non-null while a feedback dialog is in use. It is set back to null only after a successful
	 * submit.
	 */
	FeedbackDialog mAdvisesFeedDialog;
	/**
	 * Inputs of the most recently opened feedback dialog, read by advisesClick when the user
	 * sends.
	 */
	EditText advises_context,advices_phone;
	
	public MorePage(int width, List listdata,Activity mainactivity, ImageCache imgcache, float scalex,float scaley) 
	{
		super(width, listdata, mainactivity, imgcache, scalex, scaley);

	}
	

	@Override
	public void initUI(View rootview) 
	{

		ScreenAdapter.adaptTree(findViewById(R.id.main_more_root));
		mCommBack = (ImageView) findViewById(R.id.comm_back);
		mTextCommTitleid = (TextView) findViewById(R.id.comm_titleid);
		mRelativMineAdvises = (RelativeLayout) findViewById(R.id.mine_advises);
		mTextUserAgrment = (RelativeLayout) findViewById(R.id.mine_user_agreement);
		mRelativJoinUs = (RelativeLayout) findViewById(R.id.mine_join_us);
		mViewCall = (View) findViewById(R.id.mine_call_service);
		mVersonName = (TextView) findViewById(R.id.verson_name);

		mCommBack.setOnClickListener(this);
		mTextCommTitleid.setOnClickListener(this);
		mRelativMineAdvises.setOnClickListener(this);
		mTextUserAgrment.setOnClickListener(this);
		mRelativJoinUs.setOnClickListener(this);
		mViewCall.setOnClickListener(this);

	}

	@Override
	public void initState() 
	{
		mTextCommTitleid.setText("更多");
		// getPackageInfo can throw a checked exception for an unknown package. In that case the
		// version label keeps its layout text.
		try{
		String pName = this.getContext().getPackageName();
		String versionName = this.getContext().getPackageManager().getPackageInfo(pName, 0).versionName;
		mVersonName.setText(versionName);
		}
		catch(Exception e)
		{
			
		}
	}

	@Override
	public void initManager() 
	{

	}

	/**
	 * Reacts only to a finished suggestion submission. Result code 1 closes the feedback dialog
	 * and clears the reference; any other code leaves the dialog open so the user can edit and
	 * resend.
	 */
	@Override
	public void ShowAcitivityUI(ActivityDataList adata) 
	{
		List<BaseActivityShowData> showdatalist = adata.Datalist;
		
		if(null != adata.operate)
		{
			if(adata.operate instanceof SuggestionSubmitOperator)
			{
				// 提交成功后关闭反馈框
				if(adata.operate.resultCode == 1)
				{
					if(null != mAdvisesFeedDialog)
					{
						mAdvisesFeedDialog.dismiss();
						mAdvisesFeedDialog = null;
					}
				}
			}
		}

	}
	
    /**
     * Shared by the feedback dialog's title and send button. It is attached only to views inside
     * that dialog, so mAdvisesFeedDialog is set whenever it runs.
     */
    View.OnClickListener advisesClick=new View.OnClickListener()  
	{	
    	@Override 
        public void onClick(View view)
        {  
        	switch(view.getId())
        	{
	        	case R.id.comm_titleid:
	        		mAdvisesFeedDialog.dismiss();
	        		break;
	        	case R.id.send_button:
	        		// The checks run in order and each failure shows a toast and stops: empty
	        		// content, then non-single-byte contact, then empty contact.
	        		if(advises_context.getText().toString().equals(""))
	        		{
	        			Toast.makeText(getContext(),"反馈内容不能为空", Toast.LENGTH_SHORT).show();
	        			break;
	        		}
	        		// Under Android's default UTF-8 charset, any character outside ASCII takes
	        		// more than one byte. For example, "138abc" has 6 chars and 6 bytes and
	        		// passes, while a two-character Chinese string encodes to 6 bytes and is
	        		// rejected.
	        		if(advices_phone.getText().toString().getBytes().length != advices_phone.getText().toString().length())
	        		{
	        			Toast.makeText(getContext(),"联系方式不能有中文", Toast.LENGTH_SHORT).show();
	        			break;
	        		}
	        		if(advices_phone.getText().toString().equals(""))
	        		{
	        			Toast.makeText(getContext(),"联系方式不能为空", Toast.LENGTH_SHORT).show();
	        			break;
	        		}
	        		SuggestionSubmitOperator suggestionoperate = new SuggestionSubmitOperator();
		        	try {
		        			suggestionoperate.contact = advices_phone.getText().toString();
		        			suggestionoperate.suggestionContent = advises_context.getText().toString();
		        		} catch (Exception e) {
		        			
		        		}
	                
		        	// The dialog stays open here; it is closed only when ShowAcitivityUI sees the
		        	// submission succeed.
		        	adduseroperate(suggestionoperate);
	        		break;
        	}
        }
    };

	
	@Override
	public void onClick(View v) 
	{
		// Dispatches on view id. The back arrow and the title both return to the home page.
		switch (v.getId()) 
		{
			case R.id.comm_back:
				GotoOtherActivity("AKEY_HomePage","0");
				break;
			case R.id.comm_titleid:
				GotoOtherActivity("AKEY_HomePage","0");
				break;
	
			case R.id.mine_advises:
	
			//意见反馈框
				 mAdvisesFeedDialog = new FeedbackDialog(getContext(), R.style.Transparent);
				 // The input and title views are looked up inside the new dialog's content view,
				 // so each opening gets fresh references.
				 View view = mAdvisesFeedDialog.getContentView();
				 advises_context = (EditText)view.findViewById(R.id.advises_context);
				 advices_phone = (EditText)view.findViewById(R.id.advices_phone);
				 Button send_but=(Button)view.findViewById(R.id.send_button);
				 TextView titleid = (TextView)view.findViewById(R.id.comm_titleid);
					
				 send_but.setOnClickListener(advisesClick);
				 titleid.setOnClickListener(advisesClick);
				 mAdvisesFeedDialog.show();
	
				break;
			case R.id.mine_user_agreement:
				GotoOtherActivity("AKEY_UserAgreeMentCheckUp","0");
				
				break;
			case R.id.mine_join_us:
				 GotoOtherActivity("AKEY_JoinUs","0");

				break;

			case R.id.mine_call_service:			//拨打电话框
				 // Builds the dialog, dims its backdrop to partial transparency (alpha 100 of
				 // 255), and wires it before showing it.
				 mCalldialog = new CallPhoneDialog(getContext(), R.style.Transparent_title);
				 View rootview = mCalldialog.getRootView();
				 rootview.getBackground().setAlpha(100);
				 initPhoneDialog(rootview);
				 mCalldialog.show();
				break;

		}
	
	}
	
	/**
	 * Wires the call dialog: tapping the backdrop or the cancel text closes it, and the send text
	 * opens the dialer and then closes it.
	 */
	public void initPhoneDialog(View rootview)
	{
		rootview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(null != mCalldialog)
					mCalldialog.dismiss();
			}
		});

		TextView tv_send = (TextView)rootview.findViewById(R.id.send_phonenumber);
		
		tv_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL only opens the dialer with the fixed number filled in; the user must
				// still place the call.
				Uri uri = Uri.parse("tel:4000001234");
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				getContext().startActivity(intent);
				mCalldialog.dismiss();
			}
		});
		
		TextView tv_call = (TextView)rootview.findViewById(R.id.dialog_call);
		tv_call.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(null != mCalldialog)
					mCalldialog.dismiss();
			}
		});
	}

}
