/*
 * Renders LogEntry rows of a collected-messages list with a thumbnail, a title, a read count and a
 * time text, recycling rows through a MyCollectMessageViewHolder kept in the view's tag. setItems
 * replaces the whole list and triggers a redraw; a null list counts as empty.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.model.LogEntry;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class MyCollectMessageAdapter extends BaseListAdapter implements OnClickListener {

	private ArrayList items;
	private LayoutInflater inflater;

	public MyCollectMessageAdapter(Context context) {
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
		MyCollectMessageViewHolder viewHolder;

		// New rows inflate my_collect_message_item, which MyCollectSimpleAdapter also uses, so its
		// view ids serve both adapters.
		if (convertView == null) {
			viewHolder = new MyCollectMessageViewHolder();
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
			viewHolder = (MyCollectMessageViewHolder) convertView.getTag();
		}
		// Elements must be LogEntry objects; any other type fails the cast when its row is drawn.
		LogEntry entry = (LogEntry) items.get(position);
		viewHolder.name.setText(entry.title);
		// For viewNumber 12 this shows "12  阅读", with two spaces before the label.
		viewHolder.readCount.setText(entry.viewNumber+"  阅读");
		// Concatenating "" turns timeText into a String; a null value would show as the text
		// "null".
		viewHolder.timer.setText(entry.timeText+"");
		ImageLoaderConfig.displayImage(viewHolder.thumb, entry.img, R.drawable.error);

		return convertView;
	}

	@Override
	public void onClick(View v) {
	}
}
