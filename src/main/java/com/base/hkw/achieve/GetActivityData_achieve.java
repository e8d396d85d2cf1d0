/*
 * Fetches the ActivityDataList that the shared report listener holds for the request's ActivityKey
 * and puts it into the response; a missing key gives error 17 and no data.
 */
package com.base.hkw.achieve;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.stats.BaseAchieve;
import com.base.hkw.stats.DataResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

import java.util.Dictionary;

public class GetActivityData_achieve extends BaseAchieve {
	@Override
	public DataResponse getdata(Dictionary data) {
		DataResponse r = new DataResponse(this.getClass().getCanonicalName());;
		try{
			Object json_o = data.get("ActivityKey");
			if( json_o == null)
			{
				r.setError( 17, "GetActivityData协议缺少ActivityKey");
			}
			else
			{
				String datakey = (String)json_o;
				ActivityDataList adl = ((AppState) ProjectApplication.statsCollector).reportListener.getActivityDataList(datakey);
				// The entry is keyed by the runtime simple class name, for example
				// "ActivityDataList". If the listener returns null, this line throws, the
				// exception is printed, and the response goes back empty.
				r.put( adl.getClass().getSimpleName(),adl);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return r;
	}
}
