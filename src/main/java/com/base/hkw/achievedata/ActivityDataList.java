/*
 * Bundles the show-data entries gathered for one screen key with its parent key, data mark and
 * load status, and lets a tab activity pull an entry's payload by class.
 */
package com.base.hkw.achievedata;

import com.base.hkw.activitydata.BaseActivityShowData;
import com.base.hkw.state.ActivityUpdateState;

import java.util.ArrayList;
import java.util.List;

public class ActivityDataList {
	
	public String Activitykey="";
	public String ParentActiviyKey="";
	public String ParentDataMark="";
	public int totalupdate=0;
	public String totalupdatedes="Loading";
	public int downloaderr=0;
	public List<BaseActivityShowData> Datalist=new ArrayList<BaseActivityShowData>();
	public ActivityUpdateState operate;
	
	public ActivityDataList(String key) 
	{
		Activitykey=key;
	}
	
	/**
	 * Returns the first payload whose runtime class equals dataclass exactly; subclasses don't
	 * match, null payloads are skipped, and null means no match.
	 */
	public Object getActivityData(Class dataclass)
	{
		for(int i=0;i<Datalist.size();i++)
		{
			BaseActivityShowData data=(BaseActivityShowData) Datalist.get(i);
			if(data.showdata!=null)
			{
				if(data.showdata.getClass().equals(dataclass))
				{
					return data.showdata;
				}
			}
		}
		return null;
	}
	
}
