/*
 * Lists retail shops with name, phone, address and favorable rate, plus either the distance from
 * the user or a tappable address. The user can dial a shop or open its map screen or link.
 * obtionRetailList hands in the list and refreshes, and getView binds one shop per row, reading
 * the user's stored coordinates from the "UserCity" preferences on each call. Tapping a phone
 * number opens a CallPhoneDialog wired by initPhoneDialog. The click handlers that dismiss it use
 * the shared mCalldialog field.
 */
package com.ralrinia.life.activity.page.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.model.Restaurant;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;
import com.ralrinia.life.activity.common.DistanceCalculator;
import com.ralrinia.life.activity.dialog.CallPhoneDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RetailShopAdapter extends BaseListAdapter implements View.OnClickListener {

	Context context;
	ArrayList mRetailShopList;
	CallPhoneDialog mCalldialog;
	/**
	 * Coordinates as strings from preferences; the two double fields below hold their parsed
	 * values.
	 */
	private String loction_latitude;// 纬度
	private String loction_Longitude;// 经度
	private double longitudegps;// 经度
	private double latiudegps;

	public RetailShopAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return mRetailShopList == null ? 0 : mRetailShopList.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns null for every position; rows are bound straight from mRetailShopList in
		// getView.
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		View onloction_Longitudeview = view;
		ViewHolder viewHolder = null;
		if (onloction_Longitudeview == null) {
			onloction_Longitudeview = LayoutInflater.from(mContext).inflate(
					R.layout.mview_retail_shop_itemt, viewgroup, false);
			ScreenAdapter.adaptTree(onloction_Longitudeview);
			viewHolder = new ViewHolder();
			try {
				viewHolder.mTextName = (TextView) onloction_Longitudeview
						.findViewById(R.id.retailshop_name);
				viewHolder.mTextPhone = (TextView) onloction_Longitudeview
						.findViewById(R.id.retailshop_phone);
				viewHolder.mTextAddress = (TextView) onloction_Longitudeview
						.findViewById(R.id.retailshop_address);
				viewHolder.mTextFavorate = (TextView) onloction_Longitudeview
						.findViewById(R.id.retailshop_favorable_rate);
				viewHolder.mIageMap = (ImageView) onloction_Longitudeview
						.findViewById(R.id.retailshop_address_image);
				viewHolder.mTextDistance = (TextView) onloction_Longitudeview
						.findViewById(R.id.retailshop_distance);

			} catch (Exception e) {
			}
			onloction_Longitudeview.setTag(viewHolder);
		}

		else {
			viewHolder = (ViewHolder) onloction_Longitudeview.getTag();
		}
		final Restaurant rs = (Restaurant) mRetailShopList.get(i);
		viewHolder.mTextName.setText(rs.rsTitle);
		viewHolder.mTextPhone.setText(rs.rsPhone);
		viewHolder.mTextPhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new dialog is built on every tap and stored in mCalldialog, so the dismiss
				// handlers act on the latest one.
				mCalldialog = new CallPhoneDialog(context, R.style.Transparent_title);
				View lineView = mCalldialog.getRootView();
				lineView.getBackground().setAlpha(100); // 设置背景透明度0~255
				initPhoneDialog(lineView, rs.rsPhone);
				mCalldialog.show();

			}
		});
		SharedPreferences User_Data = context.getSharedPreferences("UserCity", 0);
		loction_latitude = User_Data.getString("loction_latitude", "");// 纬度
		loction_Longitude = User_Data.getString("loction_Longitude", "");// 经度
		// Both strings must be non-empty before parsing; otherwise the double fields keep their
		// earlier values and the distance label is hidden further down.
		boolean hasUserLocation = loction_latitude.length() > 0
				&& loction_Longitude.length() > 0;
		if (hasUserLocation) {
			latiudegps = Double.parseDouble(loction_latitude);
			longitudegps = Double.parseDouble(loction_Longitude);
		}
		viewHolder.mTextAddress.setText(rs.rsAddress);
		// Treats 3 as 100 percent and truncates: 1.5 gives 50 and shows "50%", while any rate
		// under 0.03 truncates to 0 and shows a dash.
		int favorableRate = (int) (rs.favorableRate / 3.0 * 100);
		if (favorableRate == 0) {
			viewHolder.mTextFavorate.setText("   \u2014    ");
		} else {
			viewHolder.mTextFavorate.setText(new StringBuilder(
					String.valueOf(favorableRate)).append("%").toString());
		}
		// A latitude or longitude of exactly zero, or a latitude above 90, counts as no usable
		// position. In that case the map icon and distance are hidden, and tapping the address
		// acts only when it contains an http or https link.
		if (new StringBuilder(String.valueOf(rs.latitude)).toString().equals(
				"0.0")
				|| new StringBuilder(String.valueOf(rs.longitude)).toString()
						.equals("0.0") || rs.latitude > 90) {
			viewHolder.mIageMap.setVisibility(View.GONE);
			viewHolder.mTextDistance.setVisibility(View.GONE);
			viewHolder.mTextAddress.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (rs.rsAddress.indexOf("http://") != -1 || rs.rsAddress.indexOf("https://") != -1) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(rs.rsAddress);
						intent.setData(content_url);
						context.startActivity(intent);
					}
				}
			});

		} else {
			viewHolder.mTextDistance.setVisibility(hasUserLocation ? View.VISIBLE : View.GONE);
			// Computed even when the user location is missing, but in that case the label has just
			// been hidden.
			Double d1 = new DistanceCalculator().distanceMeters(latiudegps,
					longitudegps, rs.latitude, rs.longitude);
			DecimalFormat df = new DecimalFormat("0.00");
			// For example, 320 m shows "<  500m", 750 m shows "<  1000m", and 2345.6 m becomes
			// 2.3456 and shows "2.35 km".
			if (d1 < 500) {
				viewHolder.mTextDistance.setText("<  500m");
			} else if (d1 < 1000) {
				viewHolder.mTextDistance.setText("<  1000m");
			} else if (d1 > 1000) {
				String distance = df.format(d1 / 1000);
				viewHolder.mTextDistance.setText(new StringBuilder(distance)
						.append(" km").toString());
			}
			viewHolder.mIageMap.setVisibility(View.VISIBLE);
			viewHolder.mTextAddress.setEnabled(true);
			viewHolder.mTextAddress.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mRetailShopList != null) {
						// Looks up position i in the list held at click time rather than using the
						// captured rs.
						Restaurant onloction_Longitude = (Restaurant) mRetailShopList
								.get(i);
						GotoOtherActivity("AKEY_AddMarKSinge",
								onloction_Longitude.rsId);
					}
				}
			});
		}
		return onloction_Longitudeview;
	}

	/**
	 * Wires the dialog's views. Tapping the root or the dialog_call view dismisses the dialog.
	 * Tapping the number opens the dialer with a tel: URI for that number and then dismisses the
	 * dialog.
	 */
	public void initPhoneDialog(View call_view, final String number) {
		call_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mCalldialog != null) {
					mCalldialog.dismiss();
				}
			}
		});
		TextView tv = (TextView) call_view.findViewById(R.id.send_phonenumber);
		tv.setText(number);
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("tel:" + number);
				Intent it = new Intent(Intent.ACTION_DIAL, uri);
				context.startActivity(it);
				mCalldialog.dismiss();
			}
		});

		TextView tv1 = (TextView) call_view.findViewById(R.id.dialog_call);
		tv1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mCalldialog != null) {
					mCalldialog.dismiss();
				}
			}
		});
	}

	/**
	 * Replaces the list reference and redraws; null gives an empty list.
	 */
	public void obtionRetailList(ArrayList loction_Longitude) {
		mRetailShopList = loction_Longitude;
		notifyDataSetChanged();
	}

	class ViewHolder {
		public TextView mTextName;
		public TextView mTextPhone;
		public TextView mTextAddress;
		public TextView mTextFavorate;
		public TextView mTextDistance;
		public ImageView mIageMap;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.retailshop_address_image:
			break;

		default:
			break;
		}
	}

}
