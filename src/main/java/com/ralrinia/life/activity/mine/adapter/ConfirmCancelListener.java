/*
 * Runs when the user confirms the cancellation. It builds a CancelOperator that carries the
 * appointment's bookId and queues it through the adapter's adduseroperate, reaching the adapter
 * via the parent CancelClickListener. It then closes the dialog.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.view.View;

import com.project.hkw.model.Examinee;
import com.ralrinia.life.activity.dialog.CommWindowDialog;
import com.ralrinia.life.operator.operate.CancelOperator;

class ConfirmCancelListener implements View.OnClickListener {
	final CancelClickListener       parent           ;
	private final Examinee             appointment       ;
	private final CommWindowDialog           dialog            ;

	ConfirmCancelListener(CancelClickListener parent0, Examinee appointment0, CommWindowDialog dialog0) {
		parent           =parent0;
		appointment      =appointment0;
		dialog           =dialog0;
	}

	@Override
	public void onClick(View arg0) {
		CancelOperator op = new CancelOperator();
		op.cancelId = appointment.bookId;
		parent.adapter.adduseroperate(op);
		dialog.dismiss();
	}
}
