/*
 * Runs when a member's delete button is tapped. It refuses if the member still has an order;
 * otherwise it shows a confirm dialog whose root view and two buttons are wired to the three
 * dialog listeners.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.project.hkw.model.Examinee;
import com.project.hkw.model.Member;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.dialog.CommWindowDialog;

class MyMembersDeleteListener implements View.OnClickListener{

	final MyMembersAdapter adapter;
	private final int position;

	MyMembersDeleteListener(MyMembersAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		boolean isNotDelete = true;
		// Orders are matched to the member by name only, so any Examinee with the same name blocks
		// the delete.
		for (int i = 0; i < adapter.orders.size(); i++) {
			Examinee item = (Examinee) adapter.orders.get(i);
			if (item.name
					.equals(((Member) adapter.members.get(position)).memberName)) {
				isNotDelete = false;
				break;
			}
		}

		if (isNotDelete == false) {
			Toast.makeText(adapter.context, "当前家人存在未完成预约，暂不能删除", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// openedDeleteView is set only by a swipe in MyMembersTouchListener, so without one the
		// click does nothing.
		if (adapter.openedDeleteView == null || adapter.members == null) {
			return;
		}

		// 出现提示
		CommWindowDialog updatedialog = new CommWindowDialog(adapter.context,
				R.style.Transparent_title);
		View view = updatedialog.getRootView();
		// Alpha 100 out of 255 makes the dialog background partly transparent.
		view.getBackground().setAlpha(100);
		view.setOnClickListener(new DeleteDialogCloseListener(this,
				updatedialog));
		TextView updatedialogTitle = (TextView) view
				.findViewById(R.id.versionupdate_dialog_title_tv_33);
		updatedialogTitle.setText("提示");
		Button updatedialogBtn = (Button) view
				.findViewById(R.id.versionupdate_dialog_update_btn_26);
		Button updatedialofCancelBtn = (Button) view
				.findViewById(R.id.versionupdate_dialog_notupdate_btn_26);
		TextView updatedialogcontent = (TextView) view
				.findViewById(R.id.versionupdate_dialog_content_tv_26);
		updatedialog.show();
		updatedialogcontent.setText("是否确认删除？");
		// The position is captured now; DeleteConfirmListener looks the member up by it on
		// confirm.
		updatedialogBtn.setOnClickListener(new DeleteConfirmListener(this, position,
				updatedialog));
		updatedialofCancelBtn.setOnClickListener(new DeleteDialogCancelListener(this,updatedialog));
	}
}
