/*
 * Renders CollectNews rows with a title, a read count and a header image, recycling rows through a
 * MyCollectSimpleViewHolder in the view's tag. It inflates the same layout as
 * MyCollectMessageAdapter. setItems swaps the list and redraws, and a null list shows no rows.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.model.CollectNews;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class MyCollectSimpleAdapter extends BaseListAdapter implements OnClickListener {

	private ArrayList items;
	private LayoutInflater inflater;

	public MyCollectSimpleAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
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
		MyCollectSimpleViewHolder viewHolder;

		// Inflation and view lookup happen once per new row; later binds only read the holder back
		// from the tag.
		if (convertView == null) {
			viewHolder = new MyCollectSimpleViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.my_collect_message_item, parent, false);

			// 适配布局中所有的控件
			ScreenAdapter.adaptTree(convertView);

			try {
				viewHolder.thumb = (ImageView) convertView
						.findViewById(R.id.my_collect_item_thumbs);
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.my_collect_item_names);
				viewHolder.readCount = (TextView) convertView
						.findViewById(R.id.my_collect_read);
				viewHolder.timer = (TextView) convertView
						.findViewById(R.id.my_collect_timer);
			} catch (Exception e) {
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MyCollectSimpleViewHolder) convertView.getTag();
		}
		// Every element must be a CollectNews; a different type fails the cast when that row is
		// drawn.
		CollectNews dc = (CollectNews) items.get(position);
		viewHolder.name.setText(dc.infoTitle);
		// Appending "" makes readCount text, so setText shows the number itself; a count of 7
		// shows as "7".
		viewHolder.readCount.setText(dc.readCount+"");
		ImageLoaderConfig.displayImage(viewHolder.thumb, dc.infoHeadImg, R.drawable.error);

		return convertView;
	}

	@Override
	public void onClick(View v) {
	}
}
