/*
 * Shows a list of text entries, each row pairing a title with an image. It extends BaseAdapter
 * directly instead of BaseListAdapter, so it keeps its own context and inflater. Rows are recycled
 * through a LocalhostViewHolder in the view's tag, and a null list yields zero rows.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

import java.util.List;

public class LocalhostAdapter extends BaseAdapter implements OnClickListener {

	private List items;
	private LayoutInflater inflater;
	private Context context;

	public LocalhostAdapter(Context context) {
		this.context = context;
		// The inflater is built once here and reused for every new row in getView.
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
		// The row id is just its position, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LocalhostViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new LocalhostViewHolder();
			convertView = inflater.inflate(R.layout.localhost_item, parent,
					false);

			// 适配布局中所有的控件
			ScreenAdapter.adaptTree(convertView);

			// Child views are looked up once per new row; the holder then travels with the view
			// through recycling.
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.localhost_titile);
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.lochost_iamge);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (LocalhostViewHolder) convertView.getTag();
		}
		// Items must be Strings. For an empty string the title is cleared and both views are hidden.
		if(!((String) items.get(position)).equals("")){
			// Both views are made visible again because a recycled row may come back hidden from
			// an earlier empty entry.
			viewHolder.image.setVisibility(View.VISIBLE);
			viewHolder.title.setVisibility(View.VISIBLE);
			viewHolder.title.setText((CharSequence) items.get(position));
		} else {
			viewHolder.image.setVisibility(View.INVISIBLE);
			viewHolder.title.setVisibility(View.INVISIBLE);
			viewHolder.title.setText("");
		}
		
		return convertView;
	}


	@Override
	public void onClick(View v) {
		v.getId();
	}
	
}
