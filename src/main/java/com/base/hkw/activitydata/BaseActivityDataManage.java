/*
 * Tracks one screen's data and its refresh state: whether a server fetch is pending and in which
 * style, whether the last fetch succeeded, and whether the UI should be redrawn. Requests set
 * these flags and notify the point-out object with the screen's update keys. GetActivityShowData
 * takes a snapshot and clears the redraw flag, and UpdateDataFromServer stores a reply and ends
 * the pending fetch.
 */
package com.base.hkw.activitydata;

import android.util.Log;

import com.base.hkw.action.ProjectAction;
import com.base.hkw.file.ServerFile;
import com.base.hkw.state.ActivityUpdateState;

import java.util.ArrayList;
import java.util.List;

public class BaseActivityDataManage{

	List ActivityUpDateKey=new ArrayList();
	private String DataMark="";
	boolean updatestate=true;
	protected boolean UPdateActivity=false;
	/**
	 * 0 after a reply, 1 from reload and show requests, 2 from SetUIUpdateMore; any value above 0
	 * means a fetch is pending.
	 */
	protected int UPdateFromServerstyle=0;
	BaseActivityUpdatePointOut PointOut=null;
	BaseActivityData DataBase=null;
	BaseActivityPartData partdata=null;
	
	/**
	 * Leaves PointOut and DataBase null; methods that use them need the four-argument constructor.
	 */
	public BaseActivityDataManage(String mark)
	{
		DataMark=mark;
	}
	
	public BaseActivityDataManage(BaseActivityUpdatePointOut pointout,BaseActivityData database,List UpDateKey,String mark )
	{
		PointOut=pointout;
		DataBase=database;
		ActivityUpDateKey.addAll(UpDateKey);
		DataMark=mark;
		
		// A new entry starts with a pending redraw and a style-1 fetch.
		setactivityupdate();
		setupdatefromserver(1);
	}
	
	public void Add_PartData(BaseActivityPartData data)
	{
		partdata=data;
	}
	
	private void setactivityupdate()
	{
		UPdateActivity=true;
		PointOut.SetUpdateUI(this.ActivityUpDateKey);
	}
	
	private void setupdatefromserver(int style)
	{
		updatestate=true;
		UPdateFromServerstyle=style;
		Log.d("Test", "setupdatefromserver UPdateFromServerstyle = "+style);
	}

	public BaseActivityShowData GetActivityShowData()
	{
		BaseActivityShowData currentdata=new BaseActivityShowData();
		currentdata.UPdateFromServerstyle=UPdateFromServerstyle;
		currentdata.lastupdatesuc=updatestate;
		currentdata.showdata=DataBase.newcopyself();
		currentdata.showtoActivitity=UPdateActivity;
		// Reading clears the flag, so showtoActivitity is true only for the first snapshot after a
		// change.
		UPdateActivity=false;
		return currentdata;
	}
	
	public String GetMark()
	{
		return DataMark;
	}
	
	public ProjectAction GetNewBaseData()
	{
		return DataBase.GetNewShowdata();  
	}
	
	public int GetUpdateMoreCount()
	{
		// Nonzero only while a style-2 fetch is pending and a payload exists.
		if(UPdateFromServerstyle==2)
		{
			if(DataBase!=null)
			{
				if(DataBase.showdata!=null)
				{
					return DataBase.showdata.getType();
				}
			}
		}
		return 0;
	}
	
	public void SetUIShowagain()
	{
		// Refetches when the last fetch failed or the data asks to refetch on re-show; the redraw
		// is flagged either way.
		if(updatestate==false)
		{
			setupdatefromserver(1);
		}
		else
		{
			if(DataBase.showagainupdateserver==true)
			{
				setupdatefromserver(1);
			}
		}

		setactivityupdate();
	}
	
	public void SetUIUpdateAgain()
	{
		setupdatefromserver(1);
	}
	
	public void SetUIUpdateMore()
	{
		setupdatefromserver(2);
	}
	
	public void SetUPdateServer(int style)
	{
		setactivityupdate();
		setupdatefromserver(style);
	}
	
	public void UpdateDataFromServer(Object src)
	{
		// A null reply keeps the old data and records failure; both paths end the pending fetch
		// and flag a redraw.
		if(src==null)
		{
			updatestate=false;
		}
		else
		{
			updatestate=true;
			DataBase.updatefromserver(src,UPdateFromServerstyle);
		}
		Log.d("Test", "UpdateDataFromServer UPdateFromServerstyle = 0");
		UPdateFromServerstyle=0;
		setactivityupdate();
	}

	public int getupdatestyle()
	{
		return UPdateFromServerstyle;
	}
	
	public void setpartactivityupdate()
	{
		PointOut.SetUpdatePartUI(this.ActivityUpDateKey);
	}

	public int getUPdateFromServerstyle() 
	{
		return this.UPdateFromServerstyle;
	}
	
	public void loaddownfileformserver(ServerFile src)
	{
		// A redraw is flagged only when the data returns true; returnserverbaseoperate below
		// follows the same pattern.
		if(DataBase.loaddownfileformserver(src)==true)
		{
			setactivityupdate();
		}
	}

	public void returnserverbaseoperate(ActivityUpdateState src)
	{
		if(DataBase.returnserverbaseoperate(src))
		{
			setactivityupdate();
		}
	}
  
}
