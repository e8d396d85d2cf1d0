/*
 * Opens the exam detail screen for the tapped dental entry. It builds the item id by tagging the
 * entry's team id with an "@yk" suffix.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.ExamDetailInfo;

class DentalItemClickListener implements AdapterView.OnItemClickListener {
    final DentalTreatmentActivity activity;
    
    DentalItemClickListener(DentalTreatmentActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A null list or a position beyond its end, such as an extra row, leaves the click without
        // effect.
        if ((this.activity.dataList != null) && (this.activity.dataList.size() > position))
        {
            ExamDetailInfo examDetail = (ExamDetailInfo)this.activity.dataList.get(position);
            // For a teamId of 12 the argument is "12@yk". The health-exam list uses the same
            // target key with "@tj" instead.
            this.activity.GotoOtherActivity("AKEY_HealthExamion_Detail", new StringBuilder(String.valueOf(examDetail.teamId)).append("@yk").toString());
        }
    }
}
