/*
 * Runs activity.api.callMember on its own thread, passing the activity's context; both fields are
 * read when run starts.
 */
package com.ralrinia.life.operator.operate;

    class MemberCallThread extends Thread
    {
        final TestInterfaceActivity activity;

        MemberCallThread(TestInterfaceActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void run()
        {
            activity.api.callMember(activity.context);
        }
    }
