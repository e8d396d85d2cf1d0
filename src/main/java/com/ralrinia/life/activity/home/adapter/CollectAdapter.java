/*
 * Supplies rows from the my_collect_oter_item layout. Each row is inflated once, scaled with
 * ScreenAdapter.adaptTree and paired with a CollectHolder stored as the view's tag, so recycled
 * rows skip the view lookups. getView returns the prepared row without filling in any data.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;

import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;
import com.project.hkw.util.ScreenAdapter;

import java.util.List;

public class CollectAdapter extends BaseListAdapter implements View.OnClickListener {

	private LayoutInflater inflater;
	private List items; 
	
	/**
	 * The context goes to the BaseListAdapter constructor, and getView inflates rows through
	 * mContext, which this class never assigns itself.
	 */
	public CollectAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 10;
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
		CollectHolder holder = null;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// child views are found once and kept in the holder. Otherwise the holder comes back from
		// the tag set on the first pass.
		if (convertView == null) {
			holder =new CollectHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_collect_oter_item, parent, false);
			ScreenAdapter.adaptTree(convertView);
			try {
				holder.thumb = (ImageView) convertView.findViewById(R.id.my_collect_item_thumbs);
				holder.name = (TextView) convertView.findViewById(R.id.my_collect_item_names);
				holder.count = (TextView) convertView.findViewById(R.id.my_collect_number);
				holder.price = (TextView) convertView.findViewById(R.id.my_collect_price);
				holder.changeCount = (TextView) convertView.findViewById(R.id.my_collect_change_number);


			} catch (Exception e) {
			}
			convertView.setTag(holder);
		} else {
			holder = (CollectHolder) convertView.getTag();
		}
		
		return convertView;
	}

	@Override
	public void onClick(View v) {
		
	}

}
