/*
 * Requests a health list on its own thread through a newly created ServerConnectManager and
 * reports the outcome through the activity's log method.
 */
package com.ralrinia.life.operator.operate;

import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.HealthListRequest;

class RecordQueryThread extends Thread
{
    final TestInterfaceActivity activity;

    RecordQueryThread(TestInterfaceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        ServerConnectManager mgr = new ServerConnectManager();

        HealthListRequest req2 = new HealthListRequest();
        req2.setQuery(1, "", 0, 999);
        mgr.sendRequest(req2);

        // Code 0 logs a fixed success text; any other code logs the response's message.
        if (req2.response.code == 0)
            activity.log(1, this.getClass().getName(), "成功", true, false);
        else
            activity.log(1, this.getClass().getName(), req2.response.message, true, false);
    }
}
