/*
 * Passes the ActivityUpdateState found under "useroperate" to the report listener's handleState. A
 * missing entry gives error 17, and a false result from handleState gives error 18.
 */
package com.base.hkw.achieve;

import com.base.hkw.state.ActivityUpdateState;
import com.base.hkw.stats.BaseAchieve;
import com.base.hkw.stats.DataResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

import java.util.Dictionary;

public class UserOperate_achieve extends BaseAchieve{
	@Override
	public DataResponse getdata(Dictionary data) {
		DataResponse r = new DataResponse(this.getClass().getCanonicalName());
		try{
			Object useroperate_o = data.get("useroperate");
			if( useroperate_o == null)
			{
				r.setError( 17, "UserOperate_achieve协议缺少useroperate");
			}
			else
			{
				// A value that is not an ActivityUpdateState throws ClassCastException here; it is
				// printed, and the response is returned with no error.
				if( !((AppState) ProjectApplication.statsCollector).reportListener.handleState((ActivityUpdateState)useroperate_o))
				{
					r.setError(18, "UserOperate_achieve 添加动作失败");
				}
			}	
		}catch(Exception ex){
			ex.printStackTrace();
		}

		return r;
	}
}
