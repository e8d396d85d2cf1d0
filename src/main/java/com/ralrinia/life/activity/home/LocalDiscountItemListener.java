/*
 * Opens the health exam detail screen for a tapped discount row of LocalDiscountActivity.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.ExamDetailInfo;

class LocalDiscountItemListener implements AdapterView.OnItemClickListener
{
    final LocalDiscountActivity hostActivity;
    LocalDiscountItemListener(LocalDiscountActivity activity){
    	hostActivity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // A missing list, or a position past its end (e.g. position 5 with 5 items), ends the tap
        // silently.
        if ((hostActivity.discountList == null) || (hostActivity.discountList.size() <= position))
        {
            return;
        }
        // The position indexes discountList directly, with no offset.
        ExamDetailInfo detailinfo = (ExamDetailInfo) hostActivity.discountList.get(position);
        hostActivity.GotoOtherActivity("AKEY_HealthExamion_Detail", detailinfo.teamId + "@bd");
    }
}
