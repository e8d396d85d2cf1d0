/*
 * Shows a list of Link records as rows, each with the record's content, its last edit time and
 * either its reply or a gray waiting placeholder. setItems stores the list and triggers a redraw,
 * getCount and getItem read that list, and getView binds one row. A row is inflated only when no
 * recycled view is passed, then handed to ScreenAdapter.adaptTree and tagged with an
 * AdviseViewHolder. Later calls that receive a recycled view reuse its TextViews from the tag
 * instead of searching the view tree again.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.hkw.model.Link;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class AdviseAdapter extends BaseListAdapter implements View.OnClickListener{
	private ArrayList items;
	private LayoutInflater inflater;
	
	public AdviseAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Keeps the caller's list object itself; notifyDataSetChanged makes the list view call
	 * getCount and getView again.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list, before setItems is called, counts as empty, so no rows are requested.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it follows the row's place in the list, not the item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdviseViewHolder holder;
		if (convertView == null) {
			holder = new AdviseViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_advisesfeed_list_item, parent, false);
			ScreenAdapter.adaptTree(convertView);
			try {
				holder.nameView = (TextView) convertView.findViewById(R.id.advises_name);
				holder.timeView = (TextView) convertView.findViewById(R.id.advises_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.advises_context);
				
			} catch (Exception e) {
			}
			convertView.setTag(holder);

		} else 
			holder = (AdviseViewHolder) convertView.getTag();
		Link link = (Link) items.get(position);
		holder.nameView.setText(link.content);
		holder.timeView.setText(link.lastEditTime);
		// 没有反馈时该字段为字符串 "null"
		if (link.reply.equals(null+"")) {
			holder.contentView.setText("等待反馈");
			holder.contentView.setTextColor(convertView.getResources().getColor(R.color.text_gray));
		}else{
			// Any other reply, including an empty one, is shown as is in yellow. Both branches set
			// text and colour, so a recycled row never keeps the previous row's colour.
			holder.contentView.setText(link.reply);
			holder.contentView.setTextColor(convertView.getResources().getColor(R.color.text_yellow));
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
		
	}
}
