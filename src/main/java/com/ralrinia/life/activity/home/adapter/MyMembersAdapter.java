/*
 * Lists member names, each element shown as the text of a row that also carries a relation label
 * and two tap areas. Rows are recycled through a MyMembersViewHolder kept in the view's tag.
 * setItems replaces the list and asks for a redraw, and a null list counts as empty.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class MyMembersAdapter extends BaseListAdapter implements
		OnClickListener {

	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Own copy of the constructor's context, used for inflating rows in getView.
	 */
	private Context context;

	public MyMembersAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	
	
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyMembersViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new MyMembersViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_members_listdialgitem, parent, false);

			// 适配布局中所有的控件
			ScreenAdapter.adaptTree(convertView);

			// Four child views are cached once per new row, including the delete and relation tap
			// areas.
			try {
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.my_member_name);
				viewHolder.relation = (TextView) convertView
						.findViewById(R.id.mymembers_gx);
				viewHolder.deleteButton = (RelativeLayout) convertView
						.findViewById(R.id.delete_btn);
				viewHolder.relationButton = (RelativeLayout) convertView
						.findViewById(R.id.relationOnClick);
			} catch (Exception e) {
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyMembersViewHolder) convertView.getTag();
		}
		// The delete area is hidden on every bind, so a recycled row cannot show it.
		viewHolder.deleteButton.setVisibility(View.GONE);
		// Each element must be a CharSequence such as a String; other types fail the cast.
		viewHolder.name.setText((CharSequence) items.get(position));
		return convertView;
	}

	@Override
	public void onClick(View v) {
	}
}
