/*
 * Base for reusable view pieces that inflate their own layout and route navigation through the
 * host activity. The constructor inflates layoutId, then calls initUI, initManager and initState,
 * so subclasses look up children with findViewById inside those hooks. Since the hooks run within
 * the constructor, subclass field initializers have not run yet. Navigation and image-cache
 * helpers try TabbaseActivity first and otherwise cast the context to HkwBaseActivity.
 */
package com.ralrinia.life.activity.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.hkw.activity.HkwBaseActivity;
import com.base.hkw.activity.TabbaseActivity;
import com.base.hkw.cache.ImageCache;

public abstract class BaseView implements View.OnClickListener{

	private View mRootView;
	private Context mContext;
	public BaseView(Context context, ViewGroup container, int layoutId){
		this.mContext = context;
		// A container supplies only the layout params for the root and is not attached to it.
		// Without one, the root's XML layout params are dropped. Either way the caller must add
		// getView() to a parent itself.
		if (container != null){
			mRootView = LayoutInflater.from(context).inflate(layoutId, container, false);
		}else{
			mRootView = LayoutInflater.from(context).inflate(layoutId, null);
		}
		initUI();
		initManager();
		initState();
	}
	
	public abstract void initUI();
	
	public abstract void initManager();
	
	public abstract void initState();
	
	public void setVisible(boolean isVisible){
		// GONE also frees the space the root took in its parent, unlike INVISIBLE.
		mRootView.setVisibility(isVisible?View.VISIBLE:View.GONE);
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
	
	protected ImageCache getImageCache(){
		if(mContext instanceof TabbaseActivity)
			return ((TabbaseActivity)mContext).imagecache;
		else
			return ((HkwBaseActivity)mContext).imagecache;
	}
	
	public View findViewById(int id){
		return mRootView.findViewById(id);
	}
	
	public View getView(){
		return mRootView;
	}
	
	protected Context getContext(){
		return mContext;
	}
}
