/*
 * Builds rows for a list of collected messages, each with a thumbnail plus name, read and time
 * TextViews. The list passed to setItems backs getCount and getItem, and setting it prompts the
 * list view to redraw. getView inflates a row only when the list view has nothing to recycle and
 * passes it to ScreenAdapter.adaptTree. It finds the four child views once and keeps them in a
 * CollectMessageViewHolder tag, so recycled rows are returned as they are.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.List;

public class CollectMessageAdapter extends BaseListAdapter implements View.OnClickListener{
	private List items;
	private LayoutInflater inflater;

	public CollectMessageAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	public void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Zero rows until setItems has supplied a list.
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
		if (convertView == null) {
			CollectMessageViewHolder holder = new CollectMessageViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_collect_message_item, parent, false);
			ScreenAdapter.adaptTree(convertView);

			// The lookups sit in a try block, so a failed cast leaves that holder field null while
			// the row is still tagged and returned.
			try {
				holder.thumbView = (ImageView) convertView.findViewById(R.id.my_collect_item_thumbs);
				holder.nameView = (TextView) convertView.findViewById(R.id.my_collect_item_names);
				holder.readView = (TextView) convertView.findViewById(R.id.my_collect_read);
				holder.timeView = (TextView) convertView.findViewById(R.id.my_collect_timer);
			} catch (Exception e) {
			}
			convertView.setTag(holder);

		} else {
			CollectMessageViewHolder holder = (CollectMessageViewHolder) convertView.getTag();
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			return;
		}
		
	}
}
