/*
 * Opens the booking detail screen for the tapped row, indexing into the activity's filtered
 * appointment list rather than the raw one.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.Examinee;

/** 单击每条订单 */
class MyMakeAppointmentItemClickListener implements AdapterView.OnItemClickListener{

	final MyMakeAppointmentActivity activity;

	MyMakeAppointmentItemClickListener(MyMakeAppointmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
    // The argument is bookId, "@bookdetail" and a code: "0" for an exam booking (type "0"), otherwise
    // "10000011".
    if(((Examinee) activity.filterAppointments().get(position)).groupId.equals("0")){
	// The test is on groupId; for example, a bookId of "B7" with groupId "0" passes
	// "B7@bookdetail@0".
	activity.GotoOtherActivity("AKEY_MakeAppointmentMessage", ((Examinee) activity.filterAppointments()
			.get(position)).bookId + "@bookdetail" + "@"
			+ "0");

    }else{
	activity.GotoOtherActivity("AKEY_MakeAppointmentMessage", ((Examinee) activity.filterAppointments()
			.get(position)).bookId
			+ "@bookdetail" + "@" + "10000011");
    }
	}
}
