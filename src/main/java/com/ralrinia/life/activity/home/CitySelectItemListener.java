/*
 * Saves the city picked in HomeSelectCityActivity's list and returns to the parent screen. The
 * city id goes to its own preferences file and the name goes to the host's editor under four keys.
 * A CitySaveOperator carrying both is handed to adduseroperate_synchro before navigating away.
 */
package com.ralrinia.life.activity.home;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.project.hkw.selectcity.CityEntry;
import com.ralrinia.life.operator.operate.CitySaveOperator;

class CitySelectItemListener implements AdapterView.OnItemClickListener
{
    final HomeSelectCityActivity hostActivity;

    CitySelectItemListener(HomeSelectCityActivity activity)
    {
        hostActivity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        ListView listview = (ListView) parent;
        CityEntry item = (CityEntry) listview.getItemAtPosition(position);
        // Entries whose name is exactly one character long are skipped, so tapping them neither
        // saves nor navigates.
        if (item.getCityName().length() != 1)
        {
            // Mode 0 is Context.MODE_PRIVATE; this file is separate from the one behind the host's
            // prefsEditor.
            SharedPreferences pref = hostActivity
                    .getSharedPreferences("HomeActivitesCityId", 0);
            SharedPreferences.Editor edit = pref.edit();
            edit.putString("homeactivitescityid", item.getCityId());
            edit.commit();
            // All four keys get the same name and are written in one commit.
            hostActivity.prefsEditor.putString("citynamehome", item.getCityName());
            hostActivity.prefsEditor.putString("cityname", item.getCityName());
            hostActivity.prefsEditor.putString("chinesecityname", item.getCityName());
            hostActivity.prefsEditor.putString("pagecityname", item.getCityName());
            hostActivity.prefsEditor.commit();
            CitySaveOperator operate = new CitySaveOperator();
            operate.cityId = item.getCityId();
            operate.cityName = item.getCityName();
            hostActivity.adduseroperate_synchro(operate);

            hostActivity.GotoParentAcitivity();
        }
    }
}
