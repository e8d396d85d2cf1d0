/*
 * Applies a grade chosen from the type popup. It marks the grade selected and shows it, stores the
 * label in districtFilter and in the "convengrade" preference, then records the operation and
 * resets the popups.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

class ConvenientMedicalGradeItemListener implements AdapterView.OnItemClickListener {

    final ConvenientMedicalActivity activity;

    ConvenientMedicalGradeItemListener(ConvenientMedicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.typeAdapter.setItemsWithSelection(activity.gradeList, i);
        activity.typeView.setText(activity.gradeList.get(i));
        activity.districtFilter = activity.gradeList.get(i);
        activity.prefsEditor.putString("convengrade", activity.districtFilter);
        activity.prefsEditor.commit();
        activity.recordOperate();
        activity.resetPopups();
    }
}
