/*
 * Supplies rows for a collection list, each built from the collect item layout with a thumbnail
 * and two TextViews. setItems stores the list and triggers a redraw, and getCount and getItem read
 * it. getView inflates a row only when no recycled view is passed and hands it to
 * ScreenAdapter.adaptTree. It then stores a CollectViewHolder with the looked-up views as the
 * row's tag and returns the row.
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

public class CollectAdapter extends BaseListAdapter {
	private List items;
	
	public CollectAdapter(Context context) {
		super(context);
	}
	
	public void setItems(List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A list that was never set gives zero rows.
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
		// Inflation happens only for a new row; a recycled convertView already carries its holder
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_collect_activity_list_item, parent, false);
			ScreenAdapter.adaptTree(convertView);
			CollectViewHolder holder = new CollectViewHolder();
			try {
				holder.thumbView = (ImageView) convertView.findViewById(R.id.my_collect_item_thumb);
				holder.nameView = (TextView) convertView.findViewById(R.id.my_collect_item_name);
				holder.attentionCountView = (TextView) convertView.findViewById(R.id.my_collext_item_attention_count);
			} catch (Exception e) {
			}
			convertView.setTag(holder);

		} else {
			CollectViewHolder holder = (CollectViewHolder) convertView.getTag();
		}
		return convertView;
	}
}
