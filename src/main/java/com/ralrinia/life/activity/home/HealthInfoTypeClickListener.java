/*
 * Switches the health info category to the tapped name. It updates the adapter selection and the
 * label, saves the name under "healthinfoname", closes the type popup and opens the health info
 * screen for that category.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

class HealthInfoTypeClickListener implements AdapterView.OnItemClickListener {
    final HealthInfoActivity activity;
    
    HealthInfoTypeClickListener(HealthInfoActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        this.activity.adapter.setItemsWithSelection(this.activity.list_name, position);
        // Resets typeShow to 0 on every selection.
        this.activity.typeShow = 0;
        this.activity.citySelectView.setText((CharSequence)this.activity.list_name.get(position));
        this.activity.preferencesEditor.putString("healthinfoname", (String)this.activity.list_name.get(position));
        this.activity.preferencesEditor.commit();
        // The popup is dismissed before navigating, so it is not left open over the next screen.
        this.activity.typePopup.dismiss();
        this.activity.GotoOtherActivity("AKEY_HealthInfo", (String)this.activity.list_name.get(position));
    }
}
