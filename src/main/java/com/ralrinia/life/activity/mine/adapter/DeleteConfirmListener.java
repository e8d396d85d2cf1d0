/*
 * Confirm button of the member delete dialog. It queues a RecordDeleteOperator for the member's id
 * through the adapter, then closes the dialog.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.view.View;

import com.project.hkw.model.Member;
import com.ralrinia.life.activity.dialog.CommWindowDialog;
import com.ralrinia.life.operator.operate.RecordDeleteOperator;

class DeleteConfirmListener implements View.OnClickListener{

	final MyMembersDeleteListener parent;
	private final int position;
	private final CommWindowDialog dialog;

	DeleteConfirmListener(MyMembersDeleteListener myMembersDeleteListener, int position, CommWindowDialog dialog) {
		this.parent = myMembersDeleteListener;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The member is looked up by position at click time, from whatever list the adapter holds
		// at that moment.
		Member m = (Member) parent.adapter.members.get(position);
		RecordDeleteOperator operator = new RecordDeleteOperator();
		operator.recordId = m.memberId;
		parent.adapter.adduseroperate(operator);
		dialog.dismiss();
	}
}
