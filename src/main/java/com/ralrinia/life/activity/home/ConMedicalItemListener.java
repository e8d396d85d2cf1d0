/*
 * Opens the detail screen for a tapped store in RetailShopListActivity, passing its rsId under the
 * key "AKEY_ConMedical_Detail".
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.Restaurant;

class ConMedicalItemListener implements AdapterView.OnItemClickListener
{
    final RetailShopListActivity hostActivity;
    ConMedicalItemListener(RetailShopListActivity activity)
    {
        hostActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The list position runs one ahead of storeList, so position 1 reads element 0.
        Restaurant centerInfor = hostActivity.storeList.get(position - 1);
        hostActivity.GotoOtherActivity("AKEY_ConMedical_Detail", centerInfor.rsId);
    }

}
