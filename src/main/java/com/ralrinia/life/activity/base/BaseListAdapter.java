/*
 * Base for list adapters that hand navigation, user-operation records and image-cache access to
 * the hosting activity. Each helper first checks whether the stored context is a TabbaseActivity
 * and otherwise casts it to HkwBaseActivity. The context passed to the constructor must therefore
 * be one of those two types, or the helpers throw ClassCastException.
 */
package com.ralrinia.life.activity.base;

import android.content.Context;
import android.widget.BaseAdapter;

import com.base.hkw.activity.HkwBaseActivity;
import com.base.hkw.activity.TabbaseActivity;
import com.base.hkw.cache.ImageCache;
import com.base.hkw.state.ActivityUpdateState;

public abstract class BaseListAdapter extends BaseAdapter{
	public Context mContext;
	public BaseListAdapter(Context context){
		this.mContext = context;
	}
	
	public void GotoOtherActivity(String ActivityKey, String DataMark){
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
	
	public void adduseroperate(ActivityUpdateState au){
		if(mContext instanceof TabbaseActivity)
			((TabbaseActivity)mContext).adduseroperate(au);
		else
			((HkwBaseActivity)mContext).adduseroperate(au);
	}

	/**
	 * Returns the host activity's own imagecache field, so every adapter built on the same
	 * activity gets the same cache object.
	 */
	public ImageCache getImagecache(){
		if(mContext instanceof TabbaseActivity)
			return ((TabbaseActivity)mContext).imagecache;
		else
			return ((HkwBaseActivity)mContext).imagecache;
	}
}
