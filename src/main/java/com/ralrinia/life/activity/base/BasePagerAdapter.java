/*
 * Pager-adapter base that keeps the context and routes navigation and image-cache lookups to the
 * host activity. A TabbaseActivity is tried first and any other context is cast to
 * HkwBaseActivity. A context of neither type makes these helpers throw ClassCastException, so only
 * an activity of one of those types should be passed in.
 */
package com.ralrinia.life.activity.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;

import com.base.hkw.activity.HkwBaseActivity;
import com.base.hkw.activity.TabbaseActivity;
import com.base.hkw.cache.ImageCache;

public abstract class BasePagerAdapter extends PagerAdapter{
	protected Context mContext;
	
	public BasePagerAdapter(Context context){
		this.mContext = context;
	}
	
	protected void GotoOtherActivity(String ActivityKey, String DataMark){
		if(mContext instanceof TabbaseActivity)
			((TabbaseActivity)mContext).GotoOtherActivity(ActivityKey,DataMark);
		else
			((HkwBaseActivity)mContext).GotoOtherActivity(ActivityKey,DataMark);
	}
	
	protected void GotoParentActivity(){
		if(mContext instanceof TabbaseActivity)
			((TabbaseActivity)mContext).GotoParentAcitivity();
		else
			((HkwBaseActivity)mContext).GotoParentAcitivity();
	}
	
	public ImageCache getImageCache(){
		if(mContext instanceof TabbaseActivity)
			return ((TabbaseActivity)mContext).imagecache;
		else
			return ((HkwBaseActivity)mContext).imagecache;
	}
}
