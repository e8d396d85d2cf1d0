/*
 * Calls callClient on the activity's api with the activity's context, on its own thread once
 * started.
 */
package com.ralrinia.life.operator.operate;

    class ClientCallThread extends Thread
    {
        final TestInterfaceActivity activity;

        ClientCallThread(TestInterfaceActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void run()
        {
            activity.api.callClient(activity.context);
        }
    }
