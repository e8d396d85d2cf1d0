/*
 * Base for a screen's data model: it holds the current action payload from the server, an init
 * flag and a one-shot target for navigating elsewhere, and produces copies for display.
 */
package com.base.hkw.activitydata;

import com.base.hkw.action.ProjectAction;
import com.base.hkw.file.ServerFile;
import com.base.hkw.state.ActivityUpdateState;

public abstract class BaseActivityData {
	public String datamark="";
	public ProjectAction showdata=null;
	public boolean showagainupdateserver=false;
	public boolean haveuseroperate=false;
	public boolean haveinit=false;
	public String TrantoOtherActivitykey="";
	public String TrantoOtherActivityDatamark="";

	public BaseActivityData(){
	}
	
	public BaseActivityData(String mark)
	{
		datamark=mark;
	}
	
	public abstract ProjectAction GetNewShowdata();

	public void updatefromserver(Object src, int UPdateFromServerstyle)
	{
		// The style argument is ignored here; src must be a ProjectAction or the cast throws.
		haveinit=true;
		showdata=(ProjectAction) src;
	}

	public int  GetUpdateMoreCount()
	{
		return 0;
	}
	
	public  boolean loaddownfileformserver(ServerFile src)
	{
		return false;
	};
	
	public BaseActivityData newcopyself()
	{
		BaseActivityData newdata=null;
		try {
			// Needs an accessible no-argument constructor on the subclass; any exception,
			// including from a null showdata, makes the method return null.
			newdata=this.getClass().newInstance();
			newdata.datamark=datamark;
			newdata.haveinit=haveinit;
			newdata.showdata=showdata.createNext();
			newdata.TrantoOtherActivityDatamark=this.TrantoOtherActivityDatamark;
			newdata.TrantoOtherActivitykey=this.TrantoOtherActivitykey;
			
			// The navigation target is handed to one copy and then cleared here, so the next copy
			// does not repeat the jump.
			if(this.TrantoOtherActivitykey.length()>0)
			{
				this.TrantoOtherActivityDatamark="";
				this.TrantoOtherActivitykey="";
			}
		} catch (Exception e) {
			newdata=null;
			e.printStackTrace();
		}
		
		return newdata;
	}

	/**
	 * An empty target key (nextPage) records nothing and returns false.
	 */
	public boolean returnserverbaseoperate(ActivityUpdateState src)
	{
		boolean status=false;
		// A non-empty nextPage is stored for the next copy to carry.
		if(src.nextPage.length()>0)
		{
			TrantoOtherActivitykey=src.nextPage;
			TrantoOtherActivityDatamark=src.nextParam;
			status=true;
		}
		return status;
	}
}
