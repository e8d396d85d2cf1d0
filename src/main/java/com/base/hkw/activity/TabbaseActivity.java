/*
 * Hosts swappable tab pages inside one activity. Navigation checks whether the target key belongs
 * to this activity's tabs: if so, it rewrites the current key and mark and swaps the page in
 * place; otherwise it starts a new activity and finishes this one. Either way it first posts a
 * request naming the target. When data arrives, ShowTabView notifies the page of any operate
 * state, injects typed payloads into its annotated fields by reflection, then lets the page
 * render.
 */
package com.base.hkw.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.achievedata.TransferActivity;
import com.base.hkw.stats.ActivityParamMap;
import com.base.res.ViewIds;
import com.project.hkw.routing.ActivityRouter;
import com.ralrinia.life.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

//分页
public abstract class TabbaseActivity extends HkwBaseActivity
{
	FrameLayout tabviewgroup=null;
	TabChildView showview=null;
	

	protected abstract TabChildView GetViewFromKey(String key);
	
	@Override
	public void initview() 
	{
		super.initview();
		// Container for the tab pages; if the layout lacks this id it stays null and showtabview
		// attaches nothing.
		tabviewgroup=(FrameLayout) findViewById(ViewIds.footerViewId);
	}
	
	//初始化视图
	protected void showtabview()
	{
		// Keeps the current page when its key list covers the new key; otherwise tells the old
		// page it is leaving, builds the replacement and swaps it in.
		if(tabviewgroup!=null)
		{
			//如果界面默认view没有初始化。初始化后加入到界面上。
			if(showview==null)
			{
				showview=GetViewFromKey(activitysetting.ActivityKey);		
				tabviewgroup.addView(showview.view);
				
			}
			else
			{
				if(showview.ActivityKeyList.contains(activitysetting.ActivityKey)==false)
				{
					showview.onViewRemoved();
					showview=GetViewFromKey(activitysetting.ActivityKey);
					tabviewgroup.removeAllViews();
					tabviewgroup.addView(showview.view);
				}
			}
		}
		
		// Runs on every call, even when the page is reused.
		if(imagecache!=null)
			imagecache.clear();
	}
	
	public void GotoParentAcitivity(String key,String activitydatamark)
	 {
		 //防止重复跳转
		 if(Activityfinish==true)
			 return;
		 
		 // A null intent means the router has no screen for the key; nothing changes except an
		 // error log.
		 Intent intent=ActivityRouter.newActivityIntent(this, key, activitydatamark);
		 if(intent!=null)
		 {
			 myApp.log(0,"HkwBaseActivity:GotoParentAcitivity", "跳转界面key:"+key,false, true);
			 
			 ActivityParamMap map=new ActivityParamMap(this.getClass().getName(),"UpdateActivityAgain");
			 map.put("ActivityKey",key);
			 map.put("DataMark", activitydatamark);
			 myApp.request(map);
			 
			 // Leaving uses the reverse slide of GotoOtherActivity, and the flag set afterwards
			 // makes later navigation calls return at once.
			 if(checkcontaintab(key)==false)
			 {
				 if(showview!=null)
					 showview.onViewRemoved();
				 this.startActivity(intent);
				 finish();//结束当前的activity的生命周期 
				 overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				 Activityfinish=true; 
			 }
			 else
			 {
				 activitysetting.ActivityKey=key;
				 activitysetting.ActivityDataMark=activitydatamark;
				 if(imagecache!=null)
						imagecache.clear();
				 showtabview();
			 }
		 }
		 else
		 {
			 myApp.log(1,"HkwBaseActivity:GotoParentAcitivity", "跳转界面失败key:"+key,false, true);
		 }
	 }
	
	 @Override
	 public void GotoOtherActivity(String key,String activitydatamark)
	 {
		 //防止重复跳转
		 if(Activityfinish==true)
			 return;
		 Intent intent=ActivityRouter.newActivityIntent(this, key, activitydatamark);
		 if(intent!=null)
		 {
			 myApp.log(0,"HkwBaseActivity:GotoOtherActivity", "跳转界面key:"+key,false, true);
			 
			 // Carries the target key and mark plus the current key and mark, registered under the
			 // class's simple name.
			 TransferActivity data=new TransferActivity(key,activitysetting.ActivityKey,activitydatamark,activitysetting.ActivityDataMark);
			 ActivityParamMap map=new ActivityParamMap(this.getClass().getName(),data.getClass().getSimpleName());
			 map.put(data.getClass().getSimpleName(), data);
			 myApp.request(map);
			 
			 if(checkcontaintab(key)==false)
			 {
				 if(showview!=null)
					 showview.onViewRemoved();
				 this.startActivity(intent);
				 finish();//结束当前的activity的生命周期 
				 overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				 Activityfinish=true;
			 }
			 else
			 {
				 activitysetting.ActivityKey=key;
				 activitysetting.ActivityDataMark=activitydatamark;
				 if(imagecache!=null)
					imagecache.clear();
				 showtabview();
			 }
		 }		 
		 else
		 {
			 myApp.log(1,"HkwBaseActivity:GotoOtherActivity", "跳转界面失败key:"+key,false, true);
		 }
	 }
	
	 /**
	  * True when key is shown by a page inside this activity rather than by a separate activity.
	  */
	 public abstract boolean checkcontaintab(String key);
	
	public void ShowTabView(ActivityDataList datalist) 
	{
		if(showview!=null)
		{
			// Data is pushed only when the page serves the current key, so a list arriving for
			// another key is dropped.
			if(showview.ActivityKeyList.contains(activitysetting.ActivityKey))
			{
				if(datalist.operate!=null)
				{
					showview.returnoperate(datalist.operate);
				}
				beforeShowAcitivityUI(datalist);
				showview.ShowAcitivityUI(datalist);
			}
		}
	}
	
	public void TranDataToTab(Object key)
	{
		if(showview!=null)
		{
			showview.GetDataFromActivity(key);
		}
	}
	
	/**
	 * Matches by name only; parameter types are not checked here.
	 */
	private boolean checkSetMet(Method[] methods,String setname){
		boolean flag = false;
		for(Method method: methods){
			if(setname.equals(method.getName())){
				flag=true;
				break;
			}
		}
		return flag;
	}
	
	private String parSetName(String fieldName){
		if(null==fieldName||"".equals(fieldName)){
			return null;
		}
		// Example: field "userInfo" gives "setUserInfo".
		return "set"+fieldName.substring(0,1).toUpperCase()+fieldName.substring(1);
	}
	
	@Override
	public void beforeShowAcitivityUI(ActivityDataList src)
	{
		// Only fields and setters declared on the page's own class are scanned, not inherited
		// ones.
		Field[] fields = showview.getClass().getDeclaredFields();
		Method[] methods = showview.getClass().getDeclaredMethods();
		String setmethodname="";
		for(Field field:fields)
		{
			try
			{
				String fieldName = field.getName();		
				setmethodname=parSetName(fieldName);
				
	    		if(checkSetMet(methods, setmethodname))
	    		{
	    			if(field.isAnnotationPresent(ActivityData.class))
	    			{
	    				ActivityData fd=(ActivityData) field.getAnnotation(ActivityData.class);
	    				String value=fd.value();
	    				if(value!=null)
	    				{
	    					// For a field of class type com.a.Foo the string is "class com.a.Foo",
	    					// stripped to a loadable name; other type forms do not resolve, so
	    					// Class.forName throws and the catch logs it.
	    					String type = field.getGenericType().toString(); 								  
	    					Class classtype=null;
	    					classtype=Class.forName(type.replace("class ", ""));
	    					
	    					if(classtype!=null)
	    					{
	    						Object objdata=src.getActivityData(classtype);
	    						if(objdata!=null)
	    						{
	    							// getMethod needs the setter to be public and to take exactly
	    							// the field's declared type.
	    							Method setmethod=showview.getClass().getMethod(setmethodname, field.getType());
	    							setmethod.invoke(showview, objdata);
	    						}
	    					}
	    				}
	    			}
	    		}
			}
			catch(Exception ex)
	    	{	    		
	    		// A failure affects only this field; the loop continues with the next one.
	    		ex.printStackTrace();
	    	}
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		if(showview!=null)
		{
			 if(showview.onBackPressed()==true)
				 return;
		}
		super.onBackPressed();	
	}
}
