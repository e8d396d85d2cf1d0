/*
 * Opens the points exchange detail screen for any tapped row of PointsExchangeActivity.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

class PointsExchangeItemListener implements AdapterView.OnItemClickListener
{
    final PointsExchangeActivity hostActivity;
    PointsExchangeItemListener(PointsExchangeActivity activity)
    {
        hostActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Every row passes the same fixed id "0"; position and id are ignored.
        hostActivity.GotoOtherActivity("AKEY_PointsExchangeDetail","0");
    }
}
