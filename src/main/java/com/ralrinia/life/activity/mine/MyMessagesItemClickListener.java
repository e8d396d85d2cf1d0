package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.AdapterView;

class MyMessagesItemClickListener implements
        AdapterView.OnItemClickListener {
    final MyMessagesActivity activity;

    MyMessagesItemClickListener(MyMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(
            AdapterView<?> arg0,
            View view,
            int position,
            long arg3) {
        if (activity.getFilteredMessages().get(position).id > 0) {
            activity.GotoOtherActivity("AKEY_MessageDetail", "0_" + activity.getFilteredMessages().get(position).id);
        } else {
            activity.GotoOtherActivity("AKEY_MessageDetail", "1_" + activity.getFilteredMessages().get(position).code);
        }
    }
}
