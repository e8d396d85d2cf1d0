/*
 * Handles the feedback dialog's title and send buttons. The title closes the dialog; send checks
 * the content and contact fields, then queues a suggestion submission.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.Toast;

import com.ralrinia.life.R;
import com.ralrinia.life.operator.operate.SuggestionSubmitOperator;

class MyAdvisesClickListener implements View.OnClickListener{

	final MyAdvisesActivity activity;

	MyAdvisesClickListener(MyAdvisesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        switch(v.getId()){
        case R.id.comm_titleid:
        	activity.adviceDialog.dismiss();
        break;

        case R.id.send_button:
        	if(activity.adviceContentEdit.getText().toString().equals("")){
        		Toast.makeText(activity, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
        		return;
        	} else if (activity.advicePhoneEdit.getText().toString().getBytes().length != activity.advicePhoneEdit
					.getText().toString().length()) {
				// Reached when the contact holds non-ASCII text, because getBytes then yields more
				// bytes than chars: "电话1" is 3 chars but 7 UTF-8 bytes.
				Toast.makeText(activity, "联系方式不能有中文", Toast.LENGTH_SHORT).show();
				return;
			} else if (activity.advicePhoneEdit.getText().toString().equals("")) {
				Toast.makeText(activity, "联系方式不能为空", Toast.LENGTH_SHORT).show();
				return;
			}

			SuggestionSubmitOperator ssOperator = new SuggestionSubmitOperator();
			try {
				ssOperator.suggestionContent = activity.adviceContentEdit.getText()
						.toString();
				ssOperator.contact = activity.advicePhoneEdit.getText().toString();
			} catch (Exception e) {
			}

			activity.adduseroperate(ssOperator);

        	break;
        }
	}
}
