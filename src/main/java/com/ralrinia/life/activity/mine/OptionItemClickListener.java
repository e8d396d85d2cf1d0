/*
 * Item-click handler for the type chooser dialog: it writes the chosen entry from items into the
 * room or floor type text and closes the dialog.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ralrinia.life.activity.dialog.HomeTypeDialog;

import java.util.ArrayList;

class OptionItemClickListener implements OnItemClickListener {

	final UpdateAppointmentActivity activity;
	private final int target;
	private final ArrayList items;
	private final HomeTypeDialog dialog;

	OptionItemClickListener(UpdateAppointmentActivity activity, int target, ArrayList items,
			HomeTypeDialog dialog) {
		this.activity = activity;
		this.target = target;
		this.items = items;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// target 1 fills roomTypeText; any other value fills floorTypeText.
		if (target == 1) {
			// items must hold a CharSequence at each clickable position, or the cast throws.
			activity.roomTypeText.setText((CharSequence) items.get(position));
		} else {
			activity.floorTypeText.setText((CharSequence) items.get(position));
		}
		dialog.dismiss();
	}
}
