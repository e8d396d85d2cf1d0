/*
 * Fetches the PartActivityDataList that the report listener holds for the request's ActivityKey
 * and adds it to the response; a missing key gives error 17.
 */
package com.base.hkw.achieve;

import com.base.hkw.achievedata.PartActivityDataList;
import com.base.hkw.stats.BaseAchieve;
import com.base.hkw.stats.DataResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

import java.util.Dictionary;

public class GetPartActivityData_achieve extends BaseAchieve {
	@Override
	public DataResponse getdata(Dictionary data) {
		DataResponse r = new DataResponse( this.getClass().getCanonicalName());
		
		try{
			Object json_o = data.get("ActivityKey");
			if( json_o == null)
			{
				r.setError( 17, "GetPartActivityData协议缺少ActivityKey");
			}
			else
			{
				String datakey = (String)json_o;
				PartActivityDataList adl = ((AppState) ProjectApplication.statsCollector).reportListener.getPartActivityDataList(datakey);
				// The key is the list's runtime simple class name, such as "PartActivityDataList".
				// A null list throws here; the catch prints it and returns the response without
				// data or an error.
				r.put( adl.getClass().getSimpleName(),adl);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return r;
	}

	
}
