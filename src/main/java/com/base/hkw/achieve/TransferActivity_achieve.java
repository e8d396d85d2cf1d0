/*
 * Forwards a TransferActivity request to the report listener's updateFingerAndRefresh, passing
 * both the transfer target's key and data mark and the source activity's key and data mark; a
 * missing TransferActivity entry sets error 17.
 */
package com.base.hkw.achieve;

import com.base.hkw.achievedata.TransferActivity;
import com.base.hkw.stats.BaseAchieve;
import com.base.hkw.stats.DataResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

import java.util.Dictionary;

public class TransferActivity_achieve extends BaseAchieve {
	@Override
	public DataResponse getdata(Dictionary data) {
		DataResponse r = new DataResponse(this.getClass().getCanonicalName());;
		try{
			Object json_o = data.get("TransferActivity");
			if( json_o == null)
			{
				r.setError( 17, "TransferActivity协议缺少TransferActivity类");
			}
			else
			{
				// The arguments go in this order: the target key and target mark, then the source
				// key and source mark. Swapping the pairs would refresh the wrong activity.
				TransferActivity ta = (TransferActivity)json_o;
				((AppState) ProjectApplication.statsCollector).reportListener.updateFingerAndRefresh( ta.transferactivitykey,ta.datamark, ta.Sourceactivitykey, ta.Sourceactivitydatamark);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return r;
	}
}
