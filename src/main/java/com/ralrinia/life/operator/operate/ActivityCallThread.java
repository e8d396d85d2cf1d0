/*
 * Runs activity.api.callActivity on its own thread, passing the activity's context; both fields
 * are read when run starts.
 */
package com.ralrinia.life.operator.operate;

    class ActivityCallThread extends Thread
    {
        final TestInterfaceActivity activity;

        ActivityCallThread(TestInterfaceActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void run()
        {
            activity.api.callActivity(activity.context);
        }
    }
