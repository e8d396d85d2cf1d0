/*
 * Click handler that asks RetailShopListActivity to show its search dialog through
 * showSearchDialog.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class RetailShopRefreshListener implements View.OnClickListener
{
    final RetailShopListActivity hostActivity;
    RetailShopRefreshListener(RetailShopListActivity activity)
    {
        this.hostActivity = activity;
    }

    @Override
    public void onClick(View v)
    {
        hostActivity.showSearchDialog();
    }
}
