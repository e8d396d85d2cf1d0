/*
 * Opens the message detail screen for the tapped row of the activity's filtered list, sending the
 * id to use as a prefixed string.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.Message2;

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
        // A positive msgId is sent as "0_" plus msgId, so msgId 42 gives "0_42". Otherwise the
        // row's mmId is sent with the prefix "1_". The position indexes getFilteredMessages, so
        // that list must match the rows shown.
        if (((Message2) activity.getFilteredMessages().get(position)).msgId > 0) {
            activity.GotoOtherActivity("AKEY_MessageDetail", "0_" + ((Message2) activity.getFilteredMessages().get(position)).msgId);
        } else {
            activity.GotoOtherActivity("AKEY_MessageDetail", "1_" + ((Message2) activity.getFilteredMessages().get(position)).mmId);
        }
    }
}
