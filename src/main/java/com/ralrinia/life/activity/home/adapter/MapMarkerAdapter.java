/*
 * Lists RetailShop entries as map-marker rows, each with a type icon, the shop name and its
 * address, recycling rows through a MapMarkerViewHolder in the view's tag. The icon comes from a
 * fixed match on the shop's rsType string. setItems swaps the list and asks for a redraw.
 */
package com.ralrinia.life.activity.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;
import com.ralrinia.life.model.RetailShop;

import java.util.List;

public class MapMarkerAdapter extends BaseListAdapter implements OnClickListener {

	private List items;
	private LayoutInflater inflater;

	public MapMarkerAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	public void setItems(List items) {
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

	/**
	 * View.setBackground needs API 16; the SuppressLint annotation silences lint's NewApi check,
	 * which would flag it when the minimum SDK is lower.
	 */
	@Override
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		MapMarkerViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new MapMarkerViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.homebaidumap_marke_item, parent, false);

			// 适配布局中所有的控件
			ScreenAdapter.adaptTree(convertView);

			try {
				viewHolder.image = (ImageView) convertView
						.findViewById(R.id.marker_map_image);
				viewHolder.title = (TextView) convertView
						.findViewById(R.id.marker_map_title);
				viewHolder.address = (TextView) convertView
						.findViewById(R.id.marker_map_adress);
			} catch (Exception e) {
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MapMarkerViewHolder) convertView.getTag();
		}
		RetailShop entry = (RetailShop) items.get(position);
		// Default marker icon for any type not matched below; for example rsType "体检" picks
		// map_healthexamination, while an unlisted type keeps icon_gcoding.
		int tag = R.drawable.icon_gcoding;
		// The comparisons use exact string equality, so a type with extra spaces or another
		// spelling falls back to the default.
		if (entry.rsType.equals("药店")) {
			tag = R.drawable.map_pharmacy;
		} else if (entry.rsType.equals("牙科诊疗")) {
			tag = R.drawable.map_dental;
		} else if (entry.rsType.equals("中医保健")) {
			tag = R.drawable.map_chinesemedicine;
		} else if (entry.rsType.equals("体检")) {
			tag = R.drawable.map_healthexamination;
		} else if (entry.rsType.equals("疗养")) {
			tag = R.drawable.map_recuperate;
		} else if (entry.rsType.equals("便捷医疗")) {
			tag = R.drawable.map_convenientmedical;
		}
		// The drawable is set on every bind, so a recycled row gets the icon for its current
		// entry, not the previous one.
		viewHolder.image.setBackground(convertView.getResources().getDrawable(
				tag));
		viewHolder.title.setText(entry.shopName);
		viewHolder.address.setText(entry.address);
		return convertView;
	}

	@Override
	public void onClick(View v) {

	}
}
