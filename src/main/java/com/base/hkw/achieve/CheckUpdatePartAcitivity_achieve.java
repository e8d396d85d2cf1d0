/*
 * Answers whether the activity named by ActivityKey needs a partial UI update, putting "update" or
 * "keep" under the Activity key from the report listener's CheckNeedUpdatePartUI result.
 */
package com.base.hkw.achieve;

import com.base.hkw.stats.BaseAchieve;
import com.base.hkw.stats.DataResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

import java.util.Dictionary;

public class CheckUpdatePartAcitivity_achieve extends BaseAchieve {
	
	@Override
	public DataResponse getdata(Dictionary data) {
		DataResponse r = new DataResponse(this.getClass().getCanonicalName());;
		try{
			Object activitykey_o = data.get("ActivityKey");
			if( activitykey_o == null)
			{
				// The message text matches the full-UI check's; only the class name passed to the
				// response differs between the two handlers.
				r.setError( 17, "CheckUpdateAcitivity协议缺少ActivityKey");
			}
			else
			{
				r.put("Activity", ((AppState) ProjectApplication.statsCollector).reportListener.updatePointOut.CheckNeedUpdatePartUI((String)activitykey_o)?"update":"keep");
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return r;
	}

}
