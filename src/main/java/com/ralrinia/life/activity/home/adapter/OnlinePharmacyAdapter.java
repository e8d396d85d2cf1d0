/*
 * Lists ShopDetail entries for online pharmacies and lets a row open a call dialog. getView binds
 * name, address and phone text plus a thumbnail, and attaches per-row listeners. Tapping the
 * address runs DialogShowListener, which creates a CallPhoneDialog, stores it in the shared dialog
 * field and calls bindPhoneDialog. The dial, close and dismiss listeners later read that same
 * field and context, so they reach only the most recently shown dialog.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;
import com.ralrinia.life.activity.dialog.CallPhoneDialog;
import com.ralrinia.life.model.ShopDetail;

import java.util.List;

public class OnlinePharmacyAdapter extends BaseListAdapter implements OnClickListener {

	private List items;
	private LayoutInflater inflater;
	/**
	 * Package-private so the listener classes can set and dismiss it; null until the first dialog
	 * is shown.
	 */
	CallPhoneDialog dialog;
	Context context;

	public OnlinePharmacyAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		this.context=context;
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	/**
	 * Wires a freshly created dialog's root view: tapping the background dismisses it,
	 * send_phonenumber shows and dials str, and dialog_call closes it.
	 */
	public void bindPhoneDialog(View view, String str) {
		view.setOnClickListener(new DialogDismissListener(this));
		TextView creat_order = (TextView) view.findViewById(R.id.send_phonenumber);
		creat_order.setText(str);
		creat_order.setOnClickListener(new DialPhoneListener(this, str));
		TextView cancel = (TextView) view.findViewById(R.id.dialog_call);
		cancel.setOnClickListener(new DialogCloseListener(this));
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
		ItemHolder holder;

		if (convertView == null) {
			holder = new ItemHolder();
			convertView=LayoutInflater.from(mContext).inflate(R.layout.online_pharmacy_item, parent, false);
			
			ScreenAdapter.adaptTree(convertView);

			try {
				holder.thumb = (ImageView) convertView
						.findViewById(R.id.my_collect_item_thumbs);
				holder.title = (TextView) convertView
						.findViewById(R.id.my_collect_item_names);
				holder.detail = (TextView) convertView
						.findViewById(R.id.my_collect_timer);
				holder.subtitle = (TextView) convertView
						.findViewById(R.id.my_collect_read);
			} catch (Exception e) {
			}
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		// New listener objects are attached on every bind, so a recycled row points at its current
		// entry rather than the previous one.
		ShopDetail entry = (ShopDetail) items.get(position);
		holder.title.setText(entry.name);
		holder.detail.setText(entry.address);
		holder.subtitle.setText(entry.phone);
		
		
		holder.subtitle.setOnClickListener(new OnlinePharmacyReadListener(this,entry));
		holder.detail.setOnClickListener(new DialogShowListener(this, entry));
		ImageLoaderConfig.displayImage(holder.thumb, entry.status,
				R.drawable.error);
		holder.thumb.setOnClickListener(new OnlinePharmacyThumbListener(this, entry));
		return convertView;
	}

	@Override
	public void onClick(View v) {
	}
}
