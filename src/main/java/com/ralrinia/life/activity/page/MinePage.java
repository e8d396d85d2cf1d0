/*
 * Builds the account ("mine") tab. initUI looks up the page's views and makes this page the click
 * listener for every tappable row, so onClick can dispatch on which view was tapped.
 * ShowAcitivityUI takes incoming activity data and either forwards to another screen or fills in
 * the nickname, contact details, balance, frozen funds and validity date. It also keeps the
 * account summary, which later clicks on the supplement-card and messages rows read. The logout
 * row opens a confirmation dialog that clears the saved credentials and queues a reset-login
 * operation. initState and ShowAcitivityUI use views that initUI looks up, so initUI must run
 * first.
 */
package com.ralrinia.life.activity.page;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.base.hkw.cache.ImageCache;
import com.project.hkw.model.AccountSummary;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activitycard.ActivityCard8;
import com.ralrinia.life.model.show.CityInitTask;
import com.ralrinia.life.activity.base.BaseTabChildView;
import com.ralrinia.life.activity.dialog.CommWindowDialog;
import com.ralrinia.life.operator.operate.ResetLoginOperate;

import java.util.List;

/**
 * 我的界面
 */
public class MinePage extends BaseTabChildView implements View.OnClickListener 
{
   
    private RelativeLayout mRelaMineAdvancesRecord; //垫资
    private RelativeLayout mRelaMineInsuranceRecord; //投保
    private RelativeLayout mRelaMineClaimsRecord; //理赔
    private RelativeLayout mRelaMineMyMembers; //我的成员
    private RelativeLayout mMineMyMessages; //我的预约
    private RelativeLayout mMinMyMessaget; //我的消息
    private RelativeLayout mMinMyAdvisesFeed; //意见反馈
    private RelativeLayout mMinMyPoints; //我的积分
    private RelativeLayout mMinLogOut; //退出
    private RelativeLayout mRelaMineMySupplementCard; //我的补换卡
    /*user_message  */
    private LinearLayout mLayoutUserMessage;
    
    private TextView mMineName;
    private TextView mMineEmail;
    private TextView mMinePhoneNumber;
    private TextView mine_price_remainder,mine_price_freeze,mine_account_validity_time;
    /**
     * Account summary from the last received ActivityCard8. It stays null until data arrives, and
     * onClick reads it to choose the supplement-card data mark.
     */
    private AccountSummary mCardAddInf = null;
    
    private ImageView mCommBack;
    private TextView mTextCommTitleid;
    /**
     * Last received card payload; onClick reads its handler's cardNo before opening the messages
     * screen.
     */
    private CityInitTask userinfo;


    public MinePage(int width,List listdata,Activity mainactivity,ImageCache imgcache,float scalex,float scaley)
	{
        super(width,listdata,mainactivity,imgcache,scalex,scaley);
	}

    /**
     * Each view reference found here is later compared by identity in onClick, so a row that is
     * not registered here never triggers navigation.
     */
    @Override
    public void initUI(View rootview)
    {
    	
		// Scales the whole layout tree before the views are looked up and used.
		ScreenAdapter.adaptTree(findViewById(R.id.main_mine_root));

		mTextCommTitleid = (TextView)findViewById(R.id.comm_titleid);
		mCommBack = (ImageView)findViewById(R.id.comm_back);
		
		mLayoutUserMessage = (LinearLayout)findViewById(R.id.mine_user_message);
		mRelaMineAdvancesRecord = (RelativeLayout)findViewById(R.id.mine_advances_record);
		mRelaMineInsuranceRecord = (RelativeLayout)findViewById(R.id.mine_insurance_record);
		mRelaMineClaimsRecord = (RelativeLayout)findViewById(R.id.mine_claims_record);
		mRelaMineMyMembers = (RelativeLayout)findViewById(R.id.mine_my_members);
		mMineMyMessages = (RelativeLayout)findViewById(R.id.mine_my_appoinment);
		mMinMyMessaget = (RelativeLayout)findViewById(R.id.mine_my_messagest);
		mMinMyAdvisesFeed = (RelativeLayout)findViewById(R.id.mine_my_advieses_feed);
		mMinMyPoints = (RelativeLayout)findViewById(R.id.mine_mupoints);
		mMineName = (TextView)findViewById(R.id.mine_account_nickname);
		mMineEmail = (TextView)findViewById(R.id.mine_account_email);
		mMinePhoneNumber = (TextView)findViewById(R.id.mine_account_phone);
		
		mRelaMineMySupplementCard = (RelativeLayout)findViewById(R.id.mine_my_supplementcard);
		
		mine_price_remainder = (TextView)findViewById(R.id.mine_price_remainder);
		mine_price_freeze = (TextView)findViewById(R.id.mine_price_freeze);
		mine_account_validity_time = (TextView)findViewById(R.id.mine_account_validity_time);
		
		mMinLogOut = (RelativeLayout)findViewById(R.id.mine_my_logout);
		
		mCommBack.setOnClickListener(this);
		mTextCommTitleid.setOnClickListener(this);
		mLayoutUserMessage.setOnClickListener(this);
	    mRelaMineInsuranceRecord.setOnClickListener(this);
		mRelaMineAdvancesRecord.setOnClickListener(this);
		mRelaMineClaimsRecord.setOnClickListener(this);
		mRelaMineMyMembers.setOnClickListener(this);
		mMineMyMessages.setOnClickListener(this);
		mMinMyMessaget.setOnClickListener(this);
		mMinMyAdvisesFeed.setOnClickListener(this);
		mMinMyPoints.setOnClickListener(this);
		mMinLogOut.setOnClickListener(this);
		mRelaMineMySupplementCard.setOnClickListener(this);
    }
    
	@Override
	public void initState() 
	{
		mTextCommTitleid.setText("我的");
		
		
	}
	
	@Override
	public void initManager() 
	{
		
	}
	
	/**
	 * Scans the show-data entries in order and acts only on ActivityCard8 payloads. Each one
	 * either redirects to another screen or supplies the account data shown on this page.
	 */
	@Override
	 public void ShowAcitivityUI(ActivityDataList adata)
	 {
		 List<BaseActivityShowData> showdatalist = adata.Datalist;
		 for (BaseActivityShowData data :showdatalist ) 
		 {
			 BaseActivityData basedata = data.showdata;
			 if(null == basedata)
			 {
				 // A null payload ends the scan, so any entries after it are ignored.
				 break;
			 }else 
		     {
				 if(basedata instanceof ActivityCard8)
				 {
					ActivityCard8 card8 = (ActivityCard8)basedata;
					// A non-empty redirect key takes priority: the card's account payload is not
					// applied in that case.
					if(card8.TrantoOtherActivitykey.length()>0)
					{
						GotoOtherActivity(card8.TrantoOtherActivitykey,card8.TrantoOtherActivityDatamark);
					}
					else if (null != card8.showdata )
					{
						// showdata must be a CityInitTask here. The cast sits outside the try, so
						// any other type is not caught by it.
						userinfo = (CityInitTask)card8.showdata;
						mCardAddInf = userinfo.handler;
						AgentInfo info = userinfo.userInfo;
						// With a null summary the supplement row keeps its current visibility. The
						// try below then stops at the email line, after the nickname has been set.
						if(null != mCardAddInf)
						{
							if(mCardAddInf.additionalCardAllow >= 0)
							{
								mRelaMineMySupplementCard.setVisibility(View.VISIBLE);
							}else
							{
								mRelaMineMySupplementCard.setVisibility(View.GONE);
							}
						}
						// Views are filled in order, and the first exception silently ends the
						// updates, leaving the later views as they were.
						try {
							mMineName.setText(info.nickName);
							mMineEmail.setText(mCardAddInf.email);
							mMinePhoneNumber.setText(mCardAddInf.mobile);
							
							String remainder = mCardAddInf.balance;
							// Shows only the integer part of the balance, e.g. "120.50" becomes
							// "120". A string with no dot is shown unchanged.
							if (remainder.indexOf(".")>=0) 
							{
								remainder = remainder.substring(0, remainder.indexOf("."));
							}
							mine_price_remainder.setText(remainder);
							
							// The same truncation applies to the string form of frozenFund, e.g.
							// "3.75" becomes "3".
							String price_freeze = String.valueOf(mCardAddInf.frozenFund);
							if (price_freeze.indexOf(".")>=0) {
								price_freeze = price_freeze.substring(0, price_freeze.indexOf("."));
							}
							mine_price_freeze.setText(price_freeze);
							mine_account_validity_time.setText(mCardAddInf.validityDate);
						} catch (Exception e) {}
					}
						
				 }
			 }
		 }
	 }

	/**
	 * Shows a confirmation dialog. Tapping the dimmed backdrop or the cancel button only dismisses
	 * it; confirming clears the login and dismisses it.
	 */
	public void ExitDialog()
	{
		final CommWindowDialog dialog = new CommWindowDialog(getContext(), R.style.Transparent_title);
		View rootview = dialog.getRootView();
		// Drawable alpha runs from 0 to 255, so 100 gives a partly transparent backdrop.
		rootview.getBackground().setAlpha(100);
		rootview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		
		TextView titleid = (TextView)rootview.findViewById(R.id.versionupdate_dialog_title_tv_33);
		titleid.setText("退出");
		
		Button butupdate = (Button)rootview.findViewById(R.id.versionupdate_dialog_update_btn_26);
		Button butnotupdate = (Button)rootview.findViewById(R.id.versionupdate_dialog_notupdate_btn_26);
		TextView textcontent = (TextView)rootview.findViewById(R.id.versionupdate_dialog_content_tv_26);
		
		dialog.show();
		textcontent.setText("是否退出账号？");
		
		butupdate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// 清除保存的登录信息
				SharedPreferences.Editor mEditor = getContext().getSharedPreferences("UserCity",0).edit();
				mEditor.putString("McNonew","");
				mEditor.putString("Passwordnew", "");
				mEditor.commit();
				// Queues the reset-login operation through the base page's operation queue.
				ResetLoginOperate operate = new ResetLoginOperate();
				adduseroperate(operate);
				dialog.dismiss();
			}
		});
		
		
		butnotupdate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}
	/**
	 * Dispatches on view identity against the fields set in initUI. Most rows open a screen by key
	 * with a fixed data mark.
	 */
	@Override
	public void onClick(View v)
	{
		if(v == mLayoutUserMessage)
		{
			GotoOtherActivity("AKEY_AccountInfo","0");
		}
		
		else if(v == mRelaMineAdvancesRecord)
		{
			GotoOtherActivity("AKEY_Adavans","0");
		}
		else if(v == mRelaMineInsuranceRecord)
		{
			GotoOtherActivity("AKEY_Insurance","1");
		}
		else if(v == mRelaMineClaimsRecord)
		{
			GotoOtherActivity("AKEY_Claims","2");
		}else if(v == mRelaMineMyMembers)
		{
			GotoOtherActivity("AKEY_Mymbers","0");
		}
		else if(v == mMineMyMessages)
		{
			GotoOtherActivity("AKEY_MakeAppoitment","0");
		}
		else if(v == mRelaMineMySupplementCard)
		{
			// The data mark carries additionalCardAllow as text, e.g. 2 becomes "2". Before any
			// data has arrived, "0" is sent. A negative value does nothing, and ShowAcitivityUI
			// hides the row in that case.
			if(null != mCardAddInf)
			{
				if(mCardAddInf.additionalCardAllow >= 0)
				{
					GotoOtherActivity("AKEY_mysupplementactivity",mCardAddInf.additionalCardAllow+"");
				}
			}else
			{
				GotoOtherActivity("AKEY_mysupplementactivity","0");
			}
			
		}
		else if(v == mMinMyMessaget)
		{
			// Does nothing until card data with a non-null handler has arrived, because the card
			// number is the data mark.
			if(userinfo != null && userinfo.handler != null)
				GotoOtherActivity("AKEY_My_Mymessage",userinfo.handler.cardNo);
		}
		else if(v == mMinMyAdvisesFeed)
		{
			GotoOtherActivity("AKEY_MyAdvises","0");
		}
		else if(v == mMinMyPoints)
		{
			GotoOtherActivity("AKEY_MyPoints","0");
		}
		
		else if(v == mCommBack)
		{
			// The back arrow and the title both lead to the home page.
			GotoOtherActivity("AKEY_HomePage","0");
		}
		else if(v == mTextCommTitleid)
		{
			GotoOtherActivity("AKEY_HomePage","0");
		}
		else if(v == mMinLogOut)
		{
			ExitDialog();
		}

	}

}
