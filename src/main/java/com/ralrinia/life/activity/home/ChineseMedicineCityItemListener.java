/*
 * Applies a city chosen from the city popup of the Chinese medicine list. It marks the selection,
 * then shows and saves the city name and sets cityFilter, and finally records the operation and
 * resets the popups.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

class ChineseMedicineCityItemListener implements AdapterView.OnItemClickListener {

    final ChineseMedicineActivity activity;

    ChineseMedicineCityItemListener(ChineseMedicineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.adapter.setItemsWithSelection(activity.list_city, i);
        activity.cityView.setText(activity.list_city.get(i));
        activity.prefsEditor.putString("chinesecityname", activity.list_city.get(i));
        activity.prefsEditor.commit();
        // Position 0 clears the filter so no city restriction applies. Any other position filters
        // by that row's text; for example, position 2 filters by list_city.get(2).
        if (i == 0){
            activity.cityFilter = null;
        }
        else
        {
            try
            {
                activity.cityFilter = activity.list_city.get(i);
            }
            catch (Exception e){}
        }
        // This is called only after the filter and preferences are updated.
        activity.recordOperate();
        activity.resetPopups();
    }
}
