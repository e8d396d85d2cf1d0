/*
 * Reports a changed data mark for an activity: both ActivityKey and DataMark must be present, and
 * then the pair goes to the report listener's onDataFingerChanged.
 */
package com.base.hkw.achieve;

import com.base.hkw.stats.BaseAchieve;
import com.base.hkw.stats.DataResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

import java.util.Dictionary;

public class UpdateActivityAgain_achieve extends BaseAchieve{
	@Override
	public DataResponse getdata(Dictionary data) {
		DataResponse r = new DataResponse(this.getClass().getCanonicalName());;
		try{
			Object activitykey_o = data.get("ActivityKey");
			if( activitykey_o == null)
			{
				r.setError( 17, "UpdateActivityAgain协议缺少ActivityKey");
			}
			else
			{
				// DataMark is checked only after ActivityKey is found. So a request missing both
				// reports just the ActivityKey error, and each response carries at most one error.
				Object objmark_o = data.get("DataMark");
				if( objmark_o == null)
				{
					r.setError( 17, "UpdateActivityAgain协议缺少DataMark");
				}
				else
				{
					((AppState) ProjectApplication.statsCollector).reportListener.onDataFingerChanged((String)activitykey_o, (String)objmark_o);
				}				
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return r;
	}
}
