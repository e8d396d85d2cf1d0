/*
 * Reacts to a tap in RetailShopListActivity's city list: marks the row in the adapter, shows its
 * text and saves it under "cityname", sets cityCode, then records the operation and closes the
 * popups.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

class CityItemListener implements AdapterView.OnItemClickListener
{
    final RetailShopListActivity hostActivity;
    CityItemListener(RetailShopListActivity activity)
    {
        hostActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        hostActivity.adapter.setItemsWithSelection(hostActivity.list_city, position);
        hostActivity.citySelect.setText(hostActivity.list_city.get(position));
        hostActivity.editor.putString("cityname", hostActivity.list_city.get(position));
        hostActivity.editor.commit();
        // Row 0 clears cityCode to null; any other row, e.g. row 2, stores that row's text as
        // cityCode.
        if (position == 0)
        {
            hostActivity.cityCode = null;
        }
        else
        {
            hostActivity.cityCode = hostActivity.list_city.get(position);
        }

        hostActivity.recordOperate();

        hostActivity.dismissPopups();
    }

}
