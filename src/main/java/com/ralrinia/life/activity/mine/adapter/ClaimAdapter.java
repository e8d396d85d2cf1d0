/*
 * Lists Address records as rows showing the record type, date and sum. setItems stores the list
 * and asks for a redraw. getView inflates the claim row layout only when no recycled view is
 * given, passes it to ScreenAdapter.adaptTree and keeps its views in a ClaimViewHolder tag so
 * recycled rows skip the lookups. Each call then overwrites all three texts from the item at that
 * position.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.hkw.model.Address;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class ClaimAdapter extends BaseListAdapter implements View.OnClickListener{
	private ArrayList items;
	private LayoutInflater inflater;

	public ClaimAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}
	
	public void setItems(ArrayList items) {
		this.items = items;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// Zero rows while no list has been set.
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
		ClaimViewHolder holder;
		if (convertView == null) {
			holder = new ClaimViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.claim_list_item, parent, false);
			ScreenAdapter.adaptTree(convertView);
			try {
				holder.eduView = (TextView) convertView.findViewById(R.id.claim_edu);
			    holder.timesView = (TextView) convertView.findViewById(R.id.claim_times);
			    holder.pricesView = (TextView) convertView.findViewById(R.id.claim_prices);
				
			} catch (Exception e) {
			}
			convertView.setTag(holder);

		} else 
			holder = (ClaimViewHolder) convertView.getTag();
		// The cast requires every list item to be an Address; the list view only asks for
		// positions below getCount.
		Address address = (Address) items.get(position);
		holder.eduView.setText(address.recType);
		holder.timesView.setText(address.recDate);
		holder.pricesView.setText(address.recSum);
		return convertView;
	}

	@Override
	public void onClick(View view) {
		
	}
}
