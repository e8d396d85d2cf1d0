/*
 * Lists ExamDetailInfo entries from an ArrayList given to setItems, showing each entry's title,
 * view count and image in a dental_treatment_list_item row. Rows are recycled through a
 * DentalTreatmentHolder kept in the view tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.model.ExamDetailInfo;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class DentalTreatmentAdapter extends BaseListAdapter {

	private ArrayList items; 
	
	public DentalTreatmentAdapter(Context context) {
		super(context);
	}

	
	/**
	 * Replaces the list and asks attached views to redraw; passing null leaves zero rows.
	 */
	public void setItems(ArrayList detailInfos){
		items = detailInfos;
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
		DentalTreatmentHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.dental_treatment_list_item, parent, false);
			ScreenAdapter.adaptTree(convertView);
			holder =new DentalTreatmentHolder(this);
			try {
				holder.thumb = (ImageView) convertView.findViewById(R.id.my_collect_item_thumb);
				holder.name = (TextView) convertView.findViewById(R.id.my_collect_item_name);
				holder.count = (TextView) convertView.findViewById(R.id.my_collext_count);
				

			} catch (Exception e) {
			}
			convertView.setTag(holder);
		} else {
			holder = (DentalTreatmentHolder) convertView.getTag();
		}
		
		// Each entry must be an ExamDetailInfo, as this cast expects.
		ExamDetailInfo item = (ExamDetailInfo) items.get(position);
		holder.name.setText(item.title);
		// Appending an empty string turns the count into a String, so setText shows it as text
		// instead of taking a number as a string resource id.
		holder.count.setText(item.viewNumber+"");
		ImageLoaderConfig.displayImage(holder.thumb, item.imgUrl, R.drawable.error);
		
		
		return convertView;
	}

}
