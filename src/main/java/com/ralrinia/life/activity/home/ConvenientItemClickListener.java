/*
 * Opens the detail screen for the tapped restaurant in the activity's district list. It passes the
 * restaurant's id under the convenient-medical detail key.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.Restaurant;

class ConvenientItemClickListener implements AdapterView.OnItemClickListener {
    final ConvenientMedicalActivity activity;
    
    ConvenientItemClickListener(ConvenientMedicalActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Positions at or past the list size, such as extra rows the list view adds, are ignored
        // rather than indexing out of range.
        if (this.activity.districtList.size() > position)
        {
            Restaurant restaurant = (Restaurant)this.activity.districtList.get(position);
            this.activity.GotoOtherActivity("AKEY_ConMedical_Detail", restaurant.rsId);
        }
    }
}
