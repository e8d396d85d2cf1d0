/*
 * Handles an AddPartActivity request by taking the AddPartActivity object from the request
 * dictionary and passing its source activity key and part data mark to the shared report
 * listener's addPartData; if the entry is absent, the response carries error 17 instead.
 */
package com.base.hkw.achieve;

import com.base.hkw.achievedata.AddPartActivity;
import com.base.hkw.stats.BaseAchieve;
import com.base.hkw.stats.DataResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

import java.util.Dictionary;

public class AddPartActivity_achieve extends BaseAchieve{
	@Override
	public DataResponse getdata(Dictionary data) {
		DataResponse r = new DataResponse(this.getClass().getCanonicalName());;
		try{
			Object json_o = data.get( "AddPartActivity" );;
			if( json_o == null)
			{
				r.setError( 17, "AddPartActivity协议缺少AddPartActivity类");
			}
			else
			{
				// A value of another type fails this cast; the exception is printed and the
				// response is returned with no error set.
				AddPartActivity apa = (AddPartActivity)json_o;
				((AppState) ProjectApplication.statsCollector).reportListener.addPartData(apa.Sourceactivitykey, apa.Partdatamark);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return r;
	}
	
}
