/*
 * Hosts the four main tabs and keeps the user data that decides whether the shop tab may open.
 * ShowAcitivityUI copies a CityInitTask from ActivityCard8 results into userShowData before
 * handing the list to ShowTabView, and MainTabSelectListener reads that field. The same four
 * activity keys appear in initEvents, GetViewFromKey and checkcontaintab, mapped as home, shop,
 * mine and more to indexes 0 to 3, so adding a tab means changing all three. Pressing back opens a
 * dialog whose first button logs out and whose second closes it.
 */
package com.ralrinia.life.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.TabChildView;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activitycard.ActivityCard8;
import com.ralrinia.life.activity.base.BaseTabActivity;
import com.ralrinia.life.activity.base.BaseTabChildView;
import com.ralrinia.life.activity.dialog.CommWindowDialog;
import com.ralrinia.life.activity.page.HomePage;
import com.ralrinia.life.activity.page.MinePage;
import com.ralrinia.life.activity.page.MorePage;
import com.ralrinia.life.activity.page.RetailShopPage;
import com.ralrinia.life.activity.page.content.MainTabContent;
import com.ralrinia.life.model.show.CityInitTask;

import java.util.ArrayList;
import java.util.List;

/** App的主页面，包含四个标签，由MainTabContent控制 */
public class MainActivity extends BaseTabActivity
{
	private MainTabContent tabContent;
	
	/**
	 * Stays null until a user card with show data arrives; MainTabSelectListener blocks the shop
	 * tab while it is null.
	 */
	CityInitTask userShowData;
	
	@Override
	public void onClick(View v)
	{
		
	}

	@Override
	public void ShowAcitivityUI(ActivityDataList ResulList)
	{
		 for(BaseActivityShowData data : ResulList.Datalist)
		 {
			 BaseActivityData BaseActivityData = data.showdata;
			
			 if(BaseActivityData == null)
			 {
				// A null entry ends the whole loop, so later entries are not examined; the tab
				// view is still refreshed afterwards.
				break;
			 }
			 
			 // 用户信息
			 if(BaseActivityData instanceof ActivityCard8)
			 {
				 ActivityCard8 user = (ActivityCard8)BaseActivityData;
				 
				 if(user.showdata != null)
				 {
					 this.userShowData = (CityInitTask)user.showdata;	
				 }
			 }
			 
		 }
		 
		this.ShowTabView(ResulList);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	@Override
	public void initViews()
	{
		ScreenAdapter.adaptTree(findViewById(R.id.main_root));
	}

	@Override
	public void initData()
	{
		// Tab selections go through MainTabSelectListener, which opens the matching activity key.
		tabContent = new MainTabContent(this);
		tabContent.setTabSelectListener(new MainTabSelectListener(this));
	}

	@Override
	public void initEvents()
	{
		// Example: the key "AKEY_MinePage" selects index 2, while an unknown key leaves the
		// selection as it was.
		if (activitysetting.ActivityKey != null)
		{		
			String ActivityKey = activitysetting.ActivityKey;
			if (ActivityKey.equals("AKEY_HomePage"))
			{	
				if (tabContent != null)
				{
					tabContent.setSelection(0);
				}
			}
			else if (ActivityKey.equals("AKEY_RetailShopPage"))
			{
				if (tabContent != null)
				{
					tabContent.setSelection(1);
				}
			}
			else if (ActivityKey.equals("AKEY_MinePage"))
			{
				if (tabContent != null)
				{
					tabContent.setSelection(2);
				}
			}
			else if (ActivityKey.equals("AKEY_MorePage"))
			{
				if (tabContent != null)
				{
					tabContent.setSelection(3);
				}
			}
		}
	}

	@Override
	protected TabChildView GetViewFromKey(String ActivityKey)
	{
		BaseTabChildView ChildView = null;

		if (ActivityKey.equals("AKEY_HomePage"))
		{
			List<String> KeyList = new ArrayList<String>();
			KeyList.add(ActivityKey);	
			// initEvents runs before each page is built so that the highlighted tab matches the
			// key being shown.
			this.initEvents();
			HomePage view = new HomePage(R.layout.main_home_page,
					KeyList, this, this.imagecache,
					this.scaling_x, this.scaling_y);
			ChildView = view;
		}
		else if(ActivityKey.equals("AKEY_RetailShopPage"))
		{
			List<String> KeyList = new ArrayList<String>();
			KeyList.add(ActivityKey);	
			this.initEvents();
			RetailShopPage view = new RetailShopPage(R.layout.main_retail_shopview,
					KeyList, this, this.imagecache,
					this.scaling_x, this.scaling_y);
			ChildView = view;
		}
		else if (ActivityKey.equals("AKEY_MinePage"))
		{	
			List<String> KeyList = new ArrayList<String>();
			KeyList.add(ActivityKey);	
			this.initEvents();
			MinePage view = new MinePage(R.layout.main_mine_page,
					KeyList, this, this.imagecache,
					this.scaling_x, this.scaling_y);
			ChildView = view;
		}
		else if (ActivityKey.equals("AKEY_MorePage"))
		{	
			List<String> KeyList = new ArrayList<String>();
			KeyList.add(ActivityKey);
			this.initEvents();
			MorePage view = new MorePage(R.layout.main_more_page,
					KeyList, this, this.imagecache,
					this.scaling_x, this.scaling_y);
			ChildView = view;
		}
		// Returns null for any key other than the four handled above.
		return ChildView;
	}
	
	@Override
	public boolean checkcontaintab(String ActivityKey)
	{
		
		// Must list the same keys that GetViewFromKey can build.
		if ( ActivityKey.equals("AKEY_HomePage") || ActivityKey.equals("AKEY_RetailShopPage")|| ActivityKey.equals("AKEY_MinePage") ||
				 ActivityKey.equals("AKEY_MorePage"))
		{
			return true;
		}
		
		return false;
	}
	
	@Override
	public void onBackPressed()
	{
		// super.onBackPressed is not called, so back never closes this activity directly; it only
		// opens the dialog.
		final CommWindowDialog dialog = new CommWindowDialog(MainActivity.this, R.style.Transparent_title);
		View rootView = dialog.getRootView();		
		// Tapping anywhere on the root view dismisses the dialog without logging out.
		rootView.setOnClickListener(new UpdateDialogDismissListener(MainActivity.this,dialog));
		// 100 out of 255 leaves the background about 39% opaque.
		rootView.getBackground().setAlpha(100);  //透明度取值0-255		
		Button btnUpdate = (Button)rootView.findViewById(R.id.versionupdate_dialog_update_btn_26);
		Button btnNotUpdate = (Button)rootView.findViewById(R.id.versionupdate_dialog_notupdate_btn_26);
		
		dialog.show();   //显示对话框
		
		// The button with the update id logs out, and the one with the not-update id just closes
		// the dialog.
		btnUpdate.setOnClickListener(new LogoutClickListener(MainActivity.this,dialog));
		btnNotUpdate.setOnClickListener(new CancelUpdateListener(MainActivity.this,dialog));	
	}
}
