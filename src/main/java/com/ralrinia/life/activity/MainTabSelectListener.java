/*
 * Maps a tab index to its activity key and opens it: 0 home, 1 shop, 2 mine, 3 more. Index 1 does
 * nothing while userShowData is null, and any other index is ignored.
 */
package com.ralrinia.life.activity;

import com.ralrinia.life.activity.page.content.MainTabContent;

class MainTabSelectListener implements MainTabContent.TabSelectListener
{
	final MainActivity mainActivity;
	
	MainTabSelectListener(MainActivity activity)
	{
		this.mainActivity = activity;
	}
	
	@Override
	public void onTabSelect(int currentTabIndex, int old)
	{		
		if(currentTabIndex == 0)
		{
			mainActivity.GotoOtherActivity("AKEY_HomePage", "0");
		}
		else if (currentTabIndex == 1)
		{
			// 表示有登录卡号通过
			if(mainActivity.userShowData != null)
			{
				mainActivity.GotoOtherActivity("AKEY_RetailShopPage", "0");
			}
		}
		else if (currentTabIndex == 2)
		{	
			mainActivity.GotoOtherActivity("AKEY_MinePage", "0");
		}
		else if (currentTabIndex == 3)
		{	
			mainActivity.GotoOtherActivity("AKEY_MorePage", "0");
		}
	}
	
}
