/*
 * Feeds a home list with at most five entries from a list handed in through updateData. getView
 * reuses a row view and its ViewHolder when one is passed back, and otherwise inflates and scales
 * a new row. It then fills the title, summary, view count and thumbnail from the entry at that
 * position.
 */
package com.ralrinia.life.activity.page.adapter;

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

public class HomeListAdapter extends BaseListAdapter {

	private Context mcontext;
	private ArrayList mData;

	public HomeListAdapter(Context context) {
		super(context);
		mcontext = context;

	}

	@Override
	public int getCount() {

		// Caps the rows at five: a list of 8 entries shows 5, a list of 3 shows 3, and null shows
		// none.
		int count = 0;
		if (mData != null) {
			if (mData.size() < 5) {
				count = mData.size();
			} else {
				count = 5;
			}
		} else {
			count = 0;
		}
		return count;
	}

	@Override
	public Object getItem(int i) {
		// Returns null before any data has been set.
		Object object = null;
		if (mData != null) {
			object = mData.get(i);
		}
		return object;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ViewHolder viewHolder = null;
		View item = view;
		if (item == null) {
			item = LayoutInflater.from(mContext).inflate(R.layout.main_home_list_item,
					viewgroup, false);
			ScreenAdapter.adaptTree(item);
			viewHolder = new ViewHolder();
			try {
				viewHolder.mImageThumb = (ImageView) item
						.findViewById(R.id.home_list_item_thumb);
				viewHolder.mTextName = (TextView) item
						.findViewById(R.id.home_list_item_name);
				viewHolder.mTextDescription = (TextView) item
						.findViewById(R.id.home_list_item_description);
				viewHolder.mTextAttention = (TextView) item
						.findViewById(R.id.home_list_item_attention_count);
			} catch (Exception e) {
			}
			// Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
			item.setTag(viewHolder);
		}

		else {
			viewHolder = (ViewHolder) item.getTag();
		}
		ExamDetailInfo examDetailInfo = (ExamDetailInfo) mData.get(i);

		viewHolder.mTextName.setText(examDetailInfo.title);
		viewHolder.mTextDescription.setText(examDetailInfo.summary);
		// The view count is shown as its decimal string, so 42 becomes "42".
		viewHolder.mTextAttention.setText(new StringBuilder(String.valueOf(examDetailInfo.viewNumber)).toString());
		ImageLoaderConfig.displayImage(viewHolder.mImageThumb,
				examDetailInfo.imgUrl, R.drawable.error);

		return item;
	}

	/**
	 * Swaps in the new list reference and redraws; getCount is evaluated again, so the five-row
	 * cap applies to the new data.
	 */
	public void updateData(ArrayList arraylist) {

		mData = arraylist;
		notifyDataSetChanged();
	}

	class ViewHolder {
		public ImageView mImageThumb;
		public TextView mTextName;
		public TextView mTextDescription;
		public TextView mTextAttention;
	}

}
