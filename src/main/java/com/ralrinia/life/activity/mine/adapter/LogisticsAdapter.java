/*
 * Shows logistics tracking entries as a timeline of ContactInfo records, each row with an address,
 * a log time and a point image. It extends BaseAdapter directly and keeps its own Context, which
 * getView uses to read colours and drawables. setItems stores the list and requests a redraw.
 * getView inflates a row once, passes it to ScreenAdapter.adaptTree and caches its views in a
 * LogisticsViewHolder tag. It then styles the row by position before writing the item's text.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.model.ContactInfo;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class LogisticsAdapter extends BaseAdapter implements View.OnClickListener{
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * BaseAdapter supplies no context, so this one is kept for resource lookups in getView.
	 */
	private Context context;
	public LogisticsAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	public void setItems(ArrayList items) {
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

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LogisticsViewHolder holder = null;
		if (convertView== null ) {
			holder = new LogisticsViewHolder ();
			convertView = inflater.inflate(R.layout.logicstics_list_item, parent, false);
			ScreenAdapter.adaptTree(convertView);
			try {
				holder.addressView = (TextView) convertView.findViewById(R.id.logicsics_address);
				holder.dateView = (TextView) convertView.findViewById(R.id.logicsics_date);
				holder.pointImage = (ImageView) convertView.findViewById(R.id.logicsticsd_firstpoints);
			} catch (Exception e) {
			}
		    convertView.setTag(holder);
		} else 
			holder = (LogisticsViewHolder) convertView.getTag();
		// 第一条记录高亮显示
		if (position == 0) {
			holder.addressView.setTextColor(context.getResources().getColor(R.color.all_bgcolor));
			holder.dateView.setTextColor(context.getResources().getColor(R.color.all_bgcolor));
			holder.pointImage.setBackground(context.getResources().getDrawable(R.drawable.payment_logistics_addressee));
		}else {
			// Every other row is set to gray with the plain point. Both branches set all three, so
			// a recycled top row loses its highlight: the view built for position 0 and later
			// reused for position 5 goes back to gray here.
			holder.addressView.setTextColor(context.getResources().getColor(R.color.text_gray));
			holder.dateView.setTextColor(context.getResources().getColor(R.color.text_gray));
			holder.pointImage.setBackground(context.getResources().getDrawable(R.drawable.payment_logistics_point));
		}
		// The cast requires every item to be a ContactInfo.
		ContactInfo contactInfo = (ContactInfo) items.get(position);
		holder.addressView.setText(contactInfo.address);
		holder.dateView.setText(contactInfo.logTime);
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
