/*
 * Opens the health info detail screen for a tapped row of NewHealthInfoActivity's list, passing
 * the item's infoId.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

class HealthInfoItemListener implements AdapterView.OnItemClickListener
{
    final NewHealthInfoActivity hostActivity;

    HealthInfoItemListener(NewHealthInfoActivity activity)
    {
        hostActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The row position runs one ahead of dataList: position 1 maps to element 0.
        hostActivity.GotoOtherActivity("AKEY_HealthInfo_Detail",
                hostActivity.dataList.get(position - 1).infoId);
    }

}
