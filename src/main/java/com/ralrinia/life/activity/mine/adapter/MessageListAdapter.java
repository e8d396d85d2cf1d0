/*
 * Shows the user's messages as list rows of Message2 items, with title, content and post time.
 * setItems swaps the list and refreshes it, and getView recycles rows through a MessageViewHolder
 * stored as the view tag.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.hkw.model.Message2;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class MessageListAdapter extends BaseListAdapter implements View.OnClickListener {

	private ArrayList items;
	private LayoutInflater inflater;

	public MessageListAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);

	}

	/**
	 * A null list is allowed and shows no rows, since getCount returns 0.
	 */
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
		final MessageViewHolder holder;
		// Only newly inflated rows look up their views; recycled rows fetch the cached holder.
		if (convertView == null) {
			holder = new MessageViewHolder();
			// Inflated against parent without attaching, so the row's layout params come from the
			// list while the list adds the row.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.my_message_list_item, parent, false);
			// 自适应全部屏幕
			ScreenAdapter.adaptTree(convertView);

			try {
				holder.titleView = (TextView) convertView
						.findViewById(R.id.message_edu);
				holder.resultView = (TextView) convertView
						.findViewById(R.id.message_mresult);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.message_times);
			} catch (Exception e) {
			}
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		Message2 message = (Message2) items.get(position);

		// Every field is set again on each call, because a recycled row still shows the previous
		// message's text.
		holder.titleView.setText(message.title);
		holder.resultView.setText(message.content);
		holder.timeView.setText(message.postTime);

		return convertView;
	}

	@Override
	public void onClick(View v) {

	}

}
