/*
 * Caches the thumbnail, name and count views of one DentalTreatmentAdapter row, along with the
 * adapter that created it.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DentalTreatmentHolder {
	public ImageView thumb;
	public TextView name;
	public TextView count;
	final DentalTreatmentAdapter adapter;

	DentalTreatmentHolder(DentalTreatmentAdapter adapter) {
		this.adapter = adapter;
	}

}
