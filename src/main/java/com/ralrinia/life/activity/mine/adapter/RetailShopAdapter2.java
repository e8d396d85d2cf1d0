/*
 * Lists retail shops, each row with name, phone, address and favorable-rate TextViews. setItems
 * stores the list and asks for a redraw. getView inflates a row only when nothing is recycled,
 * passes it to ScreenAdapter.adaptTree, looks up its views into a RetailShopViewHolder tag and
 * registers this adapter as the address view's click listener. onClick then picks its reaction by
 * view id, showing a toast for the address view.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.hkw.application.ProjectApplication;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.List;

public class RetailShopAdapter2 extends BaseListAdapter implements View.OnClickListener{
	private List items;
	
	public RetailShopAdapter2(Context context) {
		super(context);
	}
	
	public void setItems(List items) {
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
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.mycollect_retail_shop_item, parent, false);
			ScreenAdapter.adaptTree(convertView);
			RetailShopViewHolder holder = new RetailShopViewHolder();
			try {
				holder.nameView = (TextView) convertView.findViewById(R.id.retailshop_name);
				holder.phoneView = (TextView) convertView.findViewById(R.id.retailshop_phone);
				holder.addressView = (TextView) convertView.findViewById(R.id.retailshop_address);
				holder.favorableRateView = (TextView) convertView.findViewById(R.id.retailshop_favorable_rate);
				holder.addressView = (TextView) convertView.findViewById(R.id.retailshop_address);
			} catch (Exception e) {
			}
			// Set only at inflation, so each row's address view gets the listener once and keeps
			// it when recycled; a null addressView here would throw.
			holder.addressView.setOnClickListener(this);
			convertView.setTag(holder);
			
		} else {
			RetailShopViewHolder holder = (RetailShopViewHolder) convertView.getTag();
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		
		// Only the address id has a reaction; clicks on any other view are ignored.
		case R.id.retailshop_address:
			ProjectApplication.showToast("跳转到地图显示");
			break;

		default:
			break;
		}
		
	}
}
