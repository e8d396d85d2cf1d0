/*
 * Lists family members with their relationship label and a delete button that a swipe reveals.
 * setData supplies the members and the pending orders that MyMembersDeleteListener checks before
 * deleting. Each bound row gets a MyMembersTouchListener, which shares downX, upX and
 * openedDeleteView through this adapter, and a delete listener for its position.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.hkw.model.Member;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class MyMembersAdapter extends BaseListAdapter implements View.OnClickListener {

	/**
	 * Package-visible so the delete listeners can read the member at a given position.
	 */
	ArrayList members;
	public ArrayList orders = new ArrayList();
	private LayoutInflater inflater;
	Context context;
	/**
	 * Touch x positions written by MyMembersTouchListener on down and on up; their difference
	 * decides between a swipe and a tap.
	 */
	float downX, upX;

	/**
	 * The delete button most recently revealed by a swipe; it is hidden again on the next touch
	 * down.
	 */
	RelativeLayout openedDeleteView;
	private Member selectedMember;

	public MyMembersAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setData(ArrayList members, ArrayList orders) {
		this.members = members;
		this.orders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return members != null ? members.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return members != null ? members.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MyMembersViewHolder holder;
		if (convertView == null) {
			holder = new MyMembersViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_members_lsiet, parent, false);
			// 自适应全部屏幕
			ScreenAdapter.adaptTree(convertView);

			try {
				holder.nameView = (TextView) convertView
						.findViewById(R.id.my_member_name);
				holder.relationView = (TextView) convertView
						.findViewById(R.id.mymembers_gx);
				holder.deleteButton = (RelativeLayout) convertView
						.findViewById(R.id.delete_btn);
				holder.relationLayout = (RelativeLayout) convertView
						.findViewById(R.id.relationOnClick);
			} catch (Exception e) {
			}
			convertView.setTag(holder);
		} else {
			holder = (MyMembersViewHolder) convertView.getTag();
		}
		// Hides the delete button on every bind, so a recycled row does not show it for a
		// different member.
		holder.deleteButton.setVisibility(View.GONE);
		Member item = (Member) members.get(position);
		selectedMember = item;

		holder.nameView.setText(item.memberName);
		// The touch listener reads this Member back from the tag to get memberId on a tap.
		holder.deleteButton.setTag(item);

		// Codes "1" to "4" are the same values the add screen stores as relationCode.
		if (item.relationship.equals("1")) {
			holder.relationView.setText("夫妻");
		} else if (item.relationship.equals("2")) {
			holder.relationView.setText("父母");
		} else if (item.relationship.equals("3")) {
			holder.relationView.setText("子女");
		} else if (item.relationship.equals("4")) {
			holder.relationView.setText("其他");
		}
		convertView.setOnTouchListener(new MyMembersTouchListener(this));
		holder.deleteButton.setOnClickListener(new MyMembersDeleteListener(
				this, position));
		return convertView;
	}

	@Override
	public void onClick(View v) {

	}
}
