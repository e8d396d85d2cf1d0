package com.ralrinia.life.activitycard;

public class ActivityCard29 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard29() {

	}

	public ActivityCard29(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.activitycard.show.NearbyShopTask2(datamark);
	}

	/**
	 * Returns a fresh NearbyShopTask2 from the activitycard.show package on every call; nothing is
	 * copied from showdata.
	 */
	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.activitycard.show.NearbyShopTask2 getdata = new com.ralrinia.life.activitycard.show.NearbyShopTask2(datamark);

		return getdata;
	}
}
