/*
 * Opens the supplement card detail screen for the tapped row, passing that card's cardId. The row
 * position indexes supplementCards, so the list must show those cards in the same order.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.SupplementCardInfo;

class MySupplementCardItemClickListener implements AdapterView.OnItemClickListener {
    final MySupplementCardActivity activity;

    MySupplementCardItemClickListener(MySupplementCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.GotoOtherActivity("AKEY_mysupplemendetailctivity", ((SupplementCardInfo) activity.supplementCards.get(position)).cardId);
    }
}
