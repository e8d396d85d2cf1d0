/*
 * Opens the nursing detail screen for the tapped entry in the activity's shop list, passing its
 * team id as a string.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.HealthNursingItem;

class HealthNursingItemClickListener implements AdapterView.OnItemClickListener {
    final HealthNursingActivity activity;
    
    HealthNursingItemClickListener(HealthNursingActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if ((this.activity.shopList != null) && (this.activity.shopList.size() > position))
        {
            HealthNursingItem nursingitem = (HealthNursingItem)this.activity.shopList.get(position);
            // Unlike the exam lists, the team id is passed bare with no suffix, so 15 becomes
            // "15".
            this.activity.GotoOtherActivity("AKEY_Health_NursingDetail", new StringBuilder(String.valueOf(nursingitem.teamId)).toString());
        }
    }
}
