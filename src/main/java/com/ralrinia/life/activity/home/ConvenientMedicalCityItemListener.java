/*
 * Applies a city chosen in the convenient medical list. It updates the popup and the label, saves
 * the chosen name and its group id to preferences, and then calls recordOperate and resetPopups.
 * The id is found by matching the name against cityItems.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

class ConvenientMedicalCityItemListener implements AdapterView.OnItemClickListener {

    final ConvenientMedicalActivity activity;

    ConvenientMedicalCityItemListener(ConvenientMedicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.adapter.setItemsWithSelection(activity.cityList, i);
        activity.cityView.setText(activity.cityList.get(i));
        // Position 0 means all cities: typeFilter becomes empty and the stored id becomes "qb",
        // unless a cityItems entry with that name is found below.
        if (i == 0) {
            activity.selectedName = "全部";
            activity.typeFilter = "";
            activity.prefsEditor.putString("convenientcityid", "qb");
            activity.prefsEditor.commit();
        } else {
            activity.selectedName = activity.cityList.get(i);
        }
        activity.prefsEditor.putString("convencityname", activity.selectedName);
        activity.prefsEditor.commit();
        // 按城市名查找对应的城市编号
        for (int j = 0; j < activity.cityItems.size(); j++) {
            // The first cityItems entry whose groupName equals selectedName sets typeFilter and
            // the stored id. With no match, both keep their earlier values.
            if (activity.cityItems.get(j).groupName.equals(activity.selectedName)) {
                activity.typeFilter = activity.cityItems.get(j).groupId;
                activity.prefsEditor.putString("convenientcityid", activity.typeFilter);
                activity.prefsEditor.commit();
                break;
            }
        }
        activity.recordOperate();
        activity.resetPopups();
    }
}
