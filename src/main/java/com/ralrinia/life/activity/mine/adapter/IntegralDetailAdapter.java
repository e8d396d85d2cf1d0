/*
 * Shows the points history as a list of ConsumeEvent rows, each giving the type name, event time
 * and points. setItems swaps the list and refreshes it, and getView recycles rows through an
 * IntegralViewHolder kept as the view tag.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.hkw.model.ConsumeEvent;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class IntegralDetailAdapter extends BaseListAdapter implements View.OnClickListener {

	private ArrayList items;
	private LayoutInflater inflater;

	public IntegralDetailAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);

	}

	/**
	 * Passing null empties the list, since getCount then returns 0.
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
		final IntegralViewHolder holder;
		// Views are looked up once per inflated row; a recycled convertView already carries its
		// holder as its tag.
		if (convertView == null) {
			holder = new IntegralViewHolder();
			// Inflates with the inherited mContext against parent without attaching, so the list
			// adds the row itself.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.integral_detail_list_item, parent, false);
			// 自适应全部屏幕
			ScreenAdapter.adaptTree(convertView);

			try {
				holder.titleView = (TextView) convertView
						.findViewById(R.id.integral_title);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.ingerail_times);
				holder.numberView = (TextView) convertView
						.findViewById(R.id.ingerail_number);
			} catch (Exception e) {
			}
			convertView.setTag(holder);
		} else {
			holder = (IntegralViewHolder) convertView.getTag();
		}

		ConsumeEvent record = (ConsumeEvent) items.get(position);
		holder.titleView.setText(record.typeName);
		holder.timeView.setText(record.eventTime);
		// Concatenating with "" converts points to its string form for display.
		holder.numberView.setText(record.points+"");

		return convertView;
	}

	@Override
	public void onClick(View v) {

	}

}
