/*
 * Applies a type choice from RetailShopListActivity's style popup: marks the row, shows its text
 * and saves it under "typename", sets typeCode, then records the operation and closes the popups.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

class StyleItemListener implements AdapterView.OnItemClickListener
{
    final RetailShopListActivity hostActivity;
    StyleItemListener(RetailShopListActivity activity)
    {
        hostActivity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {

        hostActivity.typeAdapter.setItemsWithSelection(hostActivity.list_Style, position);
        hostActivity.typeSelect.setText(hostActivity.list_Style.get(position));
        hostActivity.editor.putString("typename", hostActivity.list_Style.get(position));
        hostActivity.editor.commit();

        // Row 0 sets typeCode to null; any other row, e.g. row 3, uses its text as typeCode.
        if (position == 0)
        {
            hostActivity.typeCode = null;
        }
        else
        {
            hostActivity.typeCode = hostActivity.list_Style.get(position);
        }

        hostActivity.recordOperate();

        hostActivity.dismissPopups();
    }
}
