package com.ralrinia.life.activity.home.adapter;

import com.ralrinia.life.model.ShopDetail;

/**
 * Tapping the thumbnail opens the pharmacy website too.
 */
class OnlinePharmacyThumbListener extends OnlinePharmacyReadListener {

	OnlinePharmacyThumbListener(OnlinePharmacyAdapter adapter, ShopDetail entry) {
		super(adapter, entry);
	}
}
