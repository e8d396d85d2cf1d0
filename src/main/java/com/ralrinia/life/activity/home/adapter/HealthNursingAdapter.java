/*
 * Renders HealthNursingItem rows with a thumbnail, a title and a view count, recycling each row
 * through a HealthNursingViewHolder kept in the view's tag. Callers hand over a whole list with
 * setItems, which asks the list to redraw; until then, or with null, the list shows no rows.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.model.HealthNursingItem;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class HealthNursingAdapter extends BaseListAdapter {

	/**
	 * Untyped list; getView casts each element to HealthNursingItem, so a different element type
	 * fails only when its row is drawn.
	 */
	private ArrayList items;

	public HealthNursingAdapter(Context context) {
		super(context);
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
		HealthNursingViewHolder viewHolder;

		// A new row is inflated, screen-adapted and searched for its child views once; recycled
		// rows read the holder back from the tag instead.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.health_nursing_list_item, parent, false);
			// 适配布局中所有的控件
			ScreenAdapter.adaptTree(convertView);

			viewHolder = new HealthNursingViewHolder(this);
			try {
				viewHolder.thumb = (ImageView) convertView.findViewById(R.id.my_collect_item_thumb);
				viewHolder.name = (TextView) convertView.findViewById(R.id.my_collect_item_name);
				viewHolder.attentionCount = (TextView) convertView.findViewById(R.id.my_collext_item_attention_count);
			} catch (Exception e) {
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HealthNursingViewHolder) convertView.getTag();
		}
		HealthNursingItem item = (HealthNursingItem) items.get(position);
		ImageLoaderConfig.displayImage(viewHolder.thumb, item.imgUrl, R.drawable.error);
		viewHolder.name.setText(item.title);
		// String.valueOf makes setText receive text; if viewNumber is an int, passing it directly
		// would select setText(int), which reads it as a string resource id.
		viewHolder.attentionCount.setText(String.valueOf(item.viewNumber));

		return convertView;
	}
}
