/*
 * On a click, looks up the shop at its stored position in the adapter's current list, not the list
 * it had at bind time. It then passes that shop's rsId under the key "AKEY_AddMarKSinge" to
 * GotoOtherActivity.
 */
package com.ralrinia.life.activity.home.adapter;

import android.view.View;

import com.project.hkw.model.Restaurant;

class ShopDetailListener implements View.OnClickListener {
	 final RetailShopAdapter2 adapter;
    private final int position;

    ShopDetailListener(RetailShopAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View v) {
		if (adapter.shops != null) {
			Restaurant shopDetail = (Restaurant) adapter.shops.get(position);
			adapter.GotoOtherActivity("AKEY_AddMarKSinge",shopDetail.rsId);
		}
    }
}
