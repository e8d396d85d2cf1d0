/*
 * Base for views shown inside a tab host, built on TabChildView. Both constructors run the
 * superclass constructor, pass the inherited view to initUI, then call initManager and initState
 * in that order. Because these hooks run during construction, a subclass's own field initializers
 * have not run yet when they are called. Navigation and operation recording cast fathercontext to
 * TabbaseActivity, so it must be one.
 */
package com.ralrinia.life.activity.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.base.hkw.activity.TabChildView;
import com.base.hkw.activity.TabbaseActivity;
import com.base.hkw.cache.ImageCache;
import com.base.hkw.state.ActivityUpdateState;

import java.util.List;

public abstract class BaseTabChildView extends TabChildView{

	public BaseTabChildView(int listtype, String thelist, Activity context,
			ImageCache thecache, float thedensity, float theintime) {
		super(listtype, thelist, context, thecache, thedensity, theintime);
		initUI(view);
		initManager();
		initState();
	}

	public BaseTabChildView(int listtype, List thelist, Activity context,
			ImageCache thecache, float thedensity, float theintime) {
		super(listtype, thelist, context, thecache, thedensity, theintime);
		initUI(view);
		initManager();
		initState();
	}


	public abstract void initUI(View view);
	
	public abstract void initManager();
	
	public abstract void initState();
	
	public void GotoOtherActivity(String ActivityKey, String DataMark){
		((TabbaseActivity)fathercontext).GotoOtherActivity(ActivityKey,DataMark);
	}
	
	public View findViewById(int id){
		return view.findViewById(id);
	}
	
	public Context getContext(){
		return fathercontext;
	}
	
	public boolean adduseroperate(ActivityUpdateState au){
		return ((TabbaseActivity)fathercontext).adduseroperate(au);
	}
}
