/*
 * Renders ExamDetailInfo rows with a title, a view count and a remote thumbnail, recycling each
 * row through a LocalDiscountViewHolder kept in its tag. A null or unset list shows as zero rows;
 * setItems swaps in a new list and reports the old one as invalid.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.hkw.model.ExamDetailInfo;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class LocalDiscountAdapter extends BaseListAdapter {

	private ArrayList items;

	public LocalDiscountAdapter(Context context) {
		super(context);
	}

	public void setItems(ArrayList items) {
		this.items = items;
		// notifyDataSetInvalidated, unlike the notifyDataSetChanged used by the other adapters
		// here, tells the observing list that the previous data set is no longer valid.
		notifyDataSetInvalidated();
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
		LocalDiscountViewHolder viewHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.local_discount_list_item, parent, false);
			// 适配布局中所有的控件
			ScreenAdapter.adaptTree(convertView);

			viewHolder = new LocalDiscountViewHolder(this);
			try {
				viewHolder.thumb = (ImageView) convertView.findViewById(R.id.my_collect_item_thumb);
				viewHolder.name = (TextView) convertView.findViewById(R.id.my_collect_item_name);
				viewHolder.attentionCount = (TextView) convertView.findViewById(R.id.my_collext_item_attention_count);
				viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.relativelayout);
			} catch (Exception e) {
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (LocalDiscountViewHolder) convertView.getTag();
		}
		// Each element must be an ExamDetailInfo; any other type fails the cast when that row is
		// drawn.
		ExamDetailInfo item = (ExamDetailInfo) items.get(position);
		viewHolder.name.setText(item.title);

		// Appending "" turns the count into text, so setText shows the number itself rather than
		// treating it as a resource id.
		viewHolder.attentionCount.setText(item.viewNumber+"");
		ImageLoaderConfig.displayImage(viewHolder.thumb, item.imgUrl, R.drawable.error);
		
		return convertView;
	}
}
