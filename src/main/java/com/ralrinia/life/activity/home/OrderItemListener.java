/*
 * Applies a sort choice from RetailShopListActivity's order popup: marks the row, shows its text
 * and saves it under "ordername", records it as sortKey, then records the operation and closes the
 * popups.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

class OrderItemListener implements AdapterView.OnItemClickListener
{
    final RetailShopListActivity hostActivity;
    
    OrderItemListener(RetailShopListActivity activity)
    {
        hostActivity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        hostActivity.orderAdapter.setItemsWithSelection(hostActivity.list_order, position);
        hostActivity.intelligentSelect.setText(hostActivity.list_order.get(position));
        hostActivity.editor.putString("ordername", hostActivity.list_order.get(position));
        hostActivity.editor.commit();
        
        hostActivity.sortKey = hostActivity.list_order.get(position);
        // keyword comes from the host's toSortKey mapping of the row text, and it is set before
        // recordOperate runs.
        hostActivity.keyword = hostActivity.toSortKey(hostActivity.sortKey);
        
        hostActivity.recordOperate();
        
        hostActivity.dismissPopups();
    }
    
}
