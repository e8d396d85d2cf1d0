/*
 * Handles a pick from the time-range popup. It highlights the chosen entry, reloads records for
 * that range, updates the button label, saves the choice and closes the popup.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.AdapterView;

/** 选择时间按钮 */
class AdvancesRecordItemClickListener implements AdapterView.OnItemClickListener {

	final AdvancesRecordActivity activity;

	AdvancesRecordItemClickListener(AdvancesRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String timeName = (String) activity.list_SelectTime.get(position);

		activity.adapter.setItems(activity.list_SelectTime, activity.adapter.getItemText(position));
		activity.requestRecords(timeName);
		activity.selectTimeButton.setText(timeName);
		activity.timeSelectState = 0;
		// commit writes synchronously, so the chosen range is stored under "advansname" before the
		// popup closes.
		activity.prefsEditor.putString("advansname", timeName);
		activity.prefsEditor.commit();
		activity.timePopup.dismiss();
	}

}
