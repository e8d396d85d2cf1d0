/*
 * Asks the report listener to apply update mode 2 to the activity named by ActivityKey, or sets
 * error 17 when the key is absent.
 */
package com.base.hkw.achieve;

import com.base.hkw.stats.BaseAchieve;
import com.base.hkw.stats.DataResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

import java.util.Dictionary;

public class UpdateActivityDataMore_achieve extends BaseAchieve{
	@Override
	public DataResponse getdata(Dictionary data) {
		DataResponse r = new DataResponse(this.getClass().getCanonicalName());;
		try{
			Object activitykey_o = data.get("ActivityKey");
			if( activitykey_o == null)
			{
				// The message names the UpdateActivityAgain protocol although this handler serves
				// a different one; only the class name on the response identifies the sender.
				r.setError( 17, "UpdateActivityAgain协议缺少ActivityKey");
			}
			else
			{
				((AppState) ProjectApplication.statsCollector).reportListener.applyUpdateMode((String)activitykey_o, 2);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return r;
	}
}
