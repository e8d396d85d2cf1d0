/*
 * Applies a tapped hospital type as the list filter. It marks the row selected, shows the name in
 * the grade label, saves it under "conventype", then calls recordOperate and closes the popups.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

class ConvenientTypeItemClickListener implements AdapterView.OnItemClickListener {
    final ConvenientMedicalActivity activity;
    
    ConvenientTypeItemClickListener(ConvenientMedicalActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        this.activity.orderAdapter.setItemsWithSelection(this.activity.hospitalTypeList, position);
        this.activity.gradeView.setText((CharSequence)this.activity.hospitalTypeList.get(position));
        // The filter field is assigned before recordOperate and resetPopups are called.
        this.activity.gradeFilter = (String)this.activity.hospitalTypeList.get(position);
        this.activity.prefsEditor.putString("conventype", this.activity.gradeFilter);
        // commit writes synchronously, so the saved type is on disk before the following calls
        // run.
        this.activity.prefsEditor.commit();
        this.activity.recordOperate();
        this.activity.resetPopups();
    }
}
