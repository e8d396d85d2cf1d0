/*
 * Applies a sort order chosen from the order popup. It marks the order selected, shows and saves
 * its label, and converts the label to a filter key through toSortKey, then records the operation
 * and resets the popups.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

class ChineseMedicineOrderItemListener implements AdapterView.OnItemClickListener {

    final ChineseMedicineActivity activity;

    ChineseMedicineOrderItemListener(ChineseMedicineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.orderAdapter.setItemsWithSelection(activity.list_order, i);
        activity.typeView.setText(activity.list_order.get(i));
        activity.prefsEditor.putString("chineseordername", activity.list_order.get(i));
        activity.prefsEditor.commit();
        // sortKey keeps the label itself, while typeFilter holds the converted key.
        activity.sortKey = activity.list_order.get(i);
        activity.typeFilter = activity.toSortKey(activity.sortKey);
        activity.recordOperate();
        activity.resetPopups();
    }
}
