/*
 * Base for a page shown inside a tab activity: it inflates its layout once, records the screen
 * keys it can display, and receives data through callbacks that the hosting activity invokes.
 */
package com.base.hkw.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.cache.ImageCache;
import com.base.hkw.state.ActivityUpdateState;

import java.util.ArrayList;
import java.util.List;

public abstract class TabChildView {
	public float scaling_X=1;
	protected float scaling_Y=1;
	protected View view=null;
	/**
	 * Screen keys this view serves; while the activity's current key is in this list, the view is
	 * kept instead of rebuilt.
	 */
	protected List ActivityKeyList=new ArrayList();
	protected ActivityBaseView activityview=null;
	protected HkwBaseActivity fathercontext;
	public  ImageCache imageCache;

	public TabChildView(int resourceId, String ActivityKey, Activity context,ImageCache imagecache,float scaling_x,float scaling_y)
	{
		LayoutInflater inflater =LayoutInflater.from(context);
		view= inflater.inflate(resourceId, null);
		ActivityKeyList.add(ActivityKey);
		// The hosting activity must be an HkwBaseActivity, otherwise this cast throws.
		fathercontext=(HkwBaseActivity)context;
		scaling_X=scaling_x;
		scaling_Y=scaling_y; 
		imageCache=imagecache;
	}
	
	public TabChildView(int resourceId, List ActivityListKey, Activity context,ImageCache imagecache,float scaling_x,float scaling_y)
	{
		LayoutInflater inflater =LayoutInflater.from(context);
		view= inflater.inflate(resourceId, null);
		ActivityKeyList.addAll(ActivityListKey);
		fathercontext=(HkwBaseActivity)context;
		scaling_X=scaling_x;
		scaling_Y=scaling_y; 
		imageCache=imagecache;
	}
	
	//activity初始化后原始数据主动向view传送
	public abstract void ShowAcitivityUI(ActivityDataList src);
	/**
	 * Default no-op; receives whatever the activity passes to TranDataToTab.
	 */
	public void GetDataFromActivity(Object src)
	{
	}
	/**
	 * Called before ShowAcitivityUI whenever the incoming data list carries an operate state.
	 */
	public void returnoperate(ActivityUpdateState src)
	{
		
	}
	//activity按后退键，如果activity需要处理了，返回true，不需要返回false
	public boolean onBackPressed()
	{
		// Returning true stops the activity's own back handling.
		return false;
	}
	
	//当view不显示时被调用此方法，目的是做退出业务相关的处理
	public void onViewRemoved()
	{
		
	}
	
}
