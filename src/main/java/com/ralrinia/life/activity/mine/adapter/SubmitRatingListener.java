/*
 * Submits the evaluation entered in the dialog. When all three star ratings format to something
 * other than "0", it fills a CommentSubmitOperator from the record and the dialog's views, passes
 * it to the adapter's adduseroperate and closes the dialog; otherwise it shows a short toast.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.view.View;
import android.widget.Toast;

import com.project.hkw.model.AdvanceRecord;
import com.ralrinia.life.operator.operate.CommentSubmitOperator;

import java.text.DecimalFormat;

class SubmitRatingListener implements View.OnClickListener {
	final EvaluationAdapter host;
	private final AdvanceRecord order;

	SubmitRatingListener(EvaluationAdapter adapter,
			AdvanceRecord record) {
		host = adapter;
		order = record;
	}

	@Override
	public void onClick(View view) {
		// Pattern "0" rounds to a whole number with DecimalFormat's default half-even mode, so a
		// rating of 0.5 formats as "0" and counts as empty, while 1.5 gives "2".
		DecimalFormat df = new DecimalFormat("0");
		if (!df.format(host.starRatingOne.getRating()).equals("0")
				&& !df.format(host.starRatingTwo.getRating()).equals("0")
				&& !df.format(host.starRatingThree.getRating()).equals("0")) {
			CommentSubmitOperator operator = new CommentSubmitOperator();
			operator.articleId = order.coId;
			operator.commentText = new StringBuilder(String
					.valueOf(host.defaultLevel)).toString();
			operator.score = df.format(host.starRatingOne
					.getRating());
			operator.anonymousFlag = df.format(host.starRatingTwo
					.getRating());
			operator.commenter = df.format(host.starRatingThree
					.getRating());
			operator.commentExtra = host.commentEdit.getText()
					.toString();
			host.adduseroperate(operator);
			host.dialog.dismiss();
		} else {
			Toast.makeText(host.context, "星级评价不能为空", 0).show();
		}

	}
}
