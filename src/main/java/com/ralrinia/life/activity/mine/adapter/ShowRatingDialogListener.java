/*
 * Opens the evaluation dialog for the AdvanceRecord stored as the clicked view's tag. It sizes a
 * new AddEvaluationDialog to the display's width and height, and the adapter's context must be an
 * Activity for the cast. It stores the dialog and its content view on the adapter so the other
 * listeners can reach them, then lets the adapter's showEvaluation fill the dialog for that
 * record.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.app.Activity;
import android.view.Display;
import android.view.View;

import com.project.hkw.model.AdvanceRecord;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.dialog.AddEvaluationDialog;

class ShowRatingDialogListener implements View.OnClickListener {
	final EvaluationAdapter host;

	ShowRatingDialogListener(EvaluationAdapter adapter) {
		host = adapter;}

	@Override
	public void onClick(View view) {
		AdvanceRecord orderLoad = (AdvanceRecord) view
				.getTag();
		Display display = ((Activity) host.context).getWindowManager().getDefaultDisplay(); // 得到当前屏幕的高、宽、
		int width = display.getWidth();
		int height = display.getHeight();
		host.dialog = new AddEvaluationDialog(host.context, R.style.Transparent_title, width, height);
		host.rootView = host.dialog.getContentView();
		host.showEvaluation(orderLoad);
	}
}
