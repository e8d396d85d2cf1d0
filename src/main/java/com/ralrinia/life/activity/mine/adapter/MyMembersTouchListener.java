/*
 * Turns touches on a member row into either a swipe that reveals that row's delete button or a tap
 * that opens the member's edit screen.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.project.hkw.model.Member;

class MyMembersTouchListener implements View.OnTouchListener{

	final MyMembersAdapter adapter;

	MyMembersTouchListener(MyMembersAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The row view's tag is its MyMembersViewHolder, set by MyMembersAdapter.getView.
		MyMembersViewHolder holder = (MyMembersViewHolder) v.getTag();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			adapter.downX = event.getX();
			if (adapter.openedDeleteView != null) {
				adapter.openedDeleteView.setVisibility(View.GONE);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			adapter.upX = event.getX();
			if (holder.deleteButton != null) {
				// 横向滑动超过 20 时显示删除按钮，否则进入编辑页面
				if (Math.abs(adapter.downX - adapter.upX) > 20) {
					// For example, down at 100 and up at 70 differ by 30 and reach this branch; up
					// at 90 differs by 10 and takes the else branch.
					holder.deleteButton.setVisibility(View.VISIBLE);
					adapter.openedDeleteView = holder.deleteButton;
				} else {
					Member m = (Member) holder.deleteButton.getTag();
					adapter.GotoOtherActivity("AKEY_AddMyMembers", m.memberId);
				}
			}
		}
		// Returning true consumes the whole gesture, so the ACTION_UP event also reaches this
		// listener.
		return true;
	}
}
