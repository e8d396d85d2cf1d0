/*
 * Keeps a small list of per-screen data managers keyed by mark, one of them marked current.
 * Screens register with add and switch with setdatafinger; most calls act on the current manager
 * under this object's lock, while server replies are routed by mark instead. Part data hangs off
 * the current manager and is exchanged as copies while its update flag is set.
 */
package com.base.hkw.activitydata;

import com.base.hkw.action.ProjectAction;
import com.base.hkw.file.ServerFile;
import com.base.hkw.state.ActivityUpdateState;

import java.util.ArrayList;
import java.util.List;

public class BaseActivityInterfaceManage {

	List ActivityUpDateKey=new ArrayList();
	/**
	 * Current manager; null until the first add, and delegating methods then do nothing or return
	 * null, 0 or an empty string.
	 */
	BaseActivityDataManage finger=null;
	/**
	 * Managers in insertion order, oldest at index 0.
	 */
	List store=new ArrayList();
	
	public BaseActivityInterfaceManage(List UpDateKey)
	{
		ActivityUpDateKey.addAll(UpDateKey);
	}
	
	public void AddPartActivitydata(BaseActivityPartData src)
	{
		synchronized (this) {
			// Without a current manager the part data is dropped.
			if(finger!=null)
			{
				finger.Add_PartData(src);
			}
		}
	}
		
	public void add(BaseActivityUpdatePointOut pointout,BaseActivityData database,String mark )
	{
		synchronized (this) {
			// An existing entry with the same mark is discarded first, so a mark appears at most
			// once.
			if(database==null||pointout==null)
			{
				return;
			}
			
			for(int i=0;i<store.size();i++)
			{
				BaseActivityDataManage d=(BaseActivityDataManage) store.get(i);
				if(d.GetMark().equals(mark))
				{
					store.remove(d);
					break;
				}
			}
			// keep at most four entries before adding the new one
			int size=store.size()-1;
			// Trace: with six entries the loop drops index 0 twice, leaving four; adding the new
			// one gives five.
			for(;size>=0;size--)
			{
				if(store.size()<5)
					break;
				
				// Trims from the start of the list, which is where the oldest entries sit.
				store.remove(0);
			}
			// Constructing the manager flags a redraw and a fetch, and it becomes current.
			BaseActivityDataManage newdata=new BaseActivityDataManage(pointout,database,ActivityUpDateKey,mark);
			store.add(newdata);
			finger=newdata;
		}
	}
	
	/***
	 * 
	 * @param mark  keylist对应的key
	 * @return  更换成功返回true，失败返回false
	 */
	public boolean setdatafinger(String mark)
	{
		synchronized (this) {
			if(finger!=null)
			{
				// Whether already current or found in the list, the target gets a fresh style-1
				// fetch; an unknown mark returns false and leaves the current manager unchanged.
				if(finger.GetMark().equals(mark))
				{
					//切换activity后，该界面数据应该重新从服务端获取
					finger.SetUPdateServer(1);
					return true;
				}
			}
			for(int i=0;i<store.size();i++)
			{
				BaseActivityDataManage data=(BaseActivityDataManage) store.get(i);
				if(data.GetMark().equals(mark))
				{
					finger=data;
					//切换activity后，该界面数据应该重新从服务端获取
					finger.SetUPdateServer(1);
					return true;
				}
			}
			return false;
		}
	}

	public ProjectAction GetNewBaseData()
	{
		synchronized (this) {
			if(finger==null)
				return null;;
				return finger.GetNewBaseData();	
		}
	}
	
	public int GetUpdateMoreCount()
	{
		synchronized (this) {
			if(finger==null)
				return 0;
				return finger.GetUpdateMoreCount();	
		}
	}
	
	public BaseActivityShowData GetActivityShowData()
	{
		synchronized (this) {
			if(finger==null)
				return null;
			return finger.GetActivityShowData();
		}
		
	}
	
	public String NeedGetDataFromServer()
	{
		synchronized (this) {
			if(finger==null)
				return "";
			// Returns the current mark while its fetch is pending, else an empty string.
			if(finger.getUPdateFromServerstyle()>0)
				return finger.GetMark();
			return "";
		}
	}
	
	public void SetActivityShowagain()
	{
		synchronized (this) {
			if(finger!=null)
			{
				finger.SetUIShowagain();
			}
		}
	}
	
	public void SetActivityupdateagain()
	{
		synchronized (this) {
			if(finger!=null)
			{
				finger.SetUIUpdateAgain();
			}
		}
	}
	
	public void SetActivityupdatemore()
	{
		synchronized (this) {
			if(finger!=null)
			{
				finger.SetUIUpdateMore();
			}
		}
	}
	
	public void SetUPdateFromServer(int style)
	{
		synchronized (this) {
			if(finger!=null)
			{
				finger.SetUPdateServer(style);
			}
		}
	}
	
	public void UpdateDataFromServer(Object src,String mark)
	{
		synchronized (this) {
			// Matched by mark, so a reply for a screen that is no longer current still lands; an
			// unknown mark is ignored.
			for(int i=0;i<store.size();i++)
			{
				BaseActivityDataManage data=(BaseActivityDataManage) store.get(i);
				if(data.GetMark().equals(mark))
				{
					data.UpdateDataFromServer(src);
					break;
				}
			}
		}
	}
	
	public BaseActivityPartData GetPartActivityShowData()
	{
		synchronized (this) {
			if(finger==null)
				return null;
			return finger.partdata;
		}
	}
	
	public void returnpartactivitydata(BaseActivityPartData src)
	{
		synchronized (this) {
			if(finger!=null&&finger.partdata!=null)
			{
				// Only a returned copy with the same part mark is accepted; it clears the update
				// flag and triggers a partial redraw.
				if(finger.partdata.partdatamark.equals(src.partdatamark)==true)
				{
					finger.partdata=src;
					finger.partdata.update=false;
					finger.setpartactivityupdate();
				}
			}
		}
	}
	
	public void updatepartactivitydata()
	{
		synchronized (this) {
			if(finger!=null&&finger.partdata!=null)
			{
					// Marks part data as pending; Getupdatepartactivitydata hands out copies until
					// returnpartactivitydata clears the flag.
					finger.partdata.update=true;
			}
		}
	}
	
	public BaseActivityPartData Getupdatepartactivitydata()
	{
		synchronized (this) {
			if(finger!=null&&finger.partdata!=null)
			{
				if(finger.partdata.update==true)
				{
					
					BaseActivityPartData data=finger.partdata.copynewself();
					return data;
				}
			}
		}
		return null;
	}
	
	public void loaddownfileformserver(ServerFile src)
	{
		synchronized (this) {
			if(finger!=null)
				finger.loaddownfileformserver(src);
		}
	}

	public void returnserverbaseoperate(ActivityUpdateState src)
	{
		synchronized (this) {
			if(finger!=null)
			{
				finger.returnserverbaseoperate(src);
			}
		}
	}

}
