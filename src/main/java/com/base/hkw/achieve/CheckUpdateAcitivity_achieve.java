/*
 * Answers whether the activity named by ActivityKey needs a full UI update: the report listener's
 * update checker is asked, and the response gets "update" or "keep" under the Activity key.
 */
package com.base.hkw.achieve;

import com.base.hkw.stats.BaseAchieve;
import com.base.hkw.stats.DataResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

import java.util.Dictionary;

public class CheckUpdateAcitivity_achieve extends BaseAchieve {
	
	@Override
	public DataResponse getdata(Dictionary data) {
		DataResponse r = new DataResponse(this.getClass().getCanonicalName());;
		try{
			Object activitykey_o = data.get("ActivityKey");
			if( activitykey_o == null)
			{
				r.setError( 17, "CheckUpdateAcitivity协议缺少ActivityKey");
			}
			else
			{
				// A non-String key fails the cast; the exception is printed and the response is
				// returned with neither Activity nor an error.
				r.put("Activity", ((AppState) ProjectApplication.statsCollector).reportListener.updatePointOut.CheckNeedUpdateUI((String)activitykey_o)?"update":"keep");
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return r;
	}

}
