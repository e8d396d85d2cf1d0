/*
 * Opens the exam detail screen for a tapped child row of the expandable list. It looks up the
 * entry through the activity's filtered groups and passes its team id with an "@tj" suffix.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.ExpandableListView;

import com.project.hkw.model.ExamDetailInfo;
import com.ralrinia.life.model.ShopGroup;

class HealthExamChildClickListener implements ExpandableListView.OnChildClickListener {
    final HealthExaminationActivity activity;
    
    HealthExamChildClickListener(HealthExaminationActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id)
    {
        if (this.activity.data != null) {
            // groupPosition selects a ShopGroup in data.filter.groups and childPosition selects an
            // entry in its items. A teamId of 7 becomes "7@tj".
            this.activity.GotoOtherActivity("AKEY_HealthExamion_Detail", 
                    new StringBuilder(String.valueOf(((ExamDetailInfo)((ShopGroup)this.activity.data.filter.groups.get(groupPosition)).items.get(childPosition)).teamId)).append("@tj").toString());
        }
        // Returning true marks the click as handled even when data is null.
        return true;
    }
}
