/*
 * Opens the detail screen for the tapped Chinese medicine entry, passing its rsId.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.Restaurant;

class ChineseMedicineItemClickListener implements AdapterView.OnItemClickListener {

    final ChineseMedicineActivity activity;

    ChineseMedicineItemClickListener(ChineseMedicineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions at or beyond the size of cityList are ignored; with 5 entries, for example,
        // position 5 does nothing.
        if (activity.cityList.size() > i) {
            Restaurant restaurant = activity.cityList.get(i);
            activity.GotoOtherActivity("AKEY_ConMedical_Detail", restaurant.rsId);
        }
    }
}
