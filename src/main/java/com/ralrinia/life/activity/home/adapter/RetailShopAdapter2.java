/*
 * Lists Restaurant shops with name, phone, address, favourable rate and distance. Each row's
 * clicks go to small listener classes that share this adapter's context, shopDialog and shops
 * fields. Tapping the phone opens a CallPhoneDialog through ShopDialogListener, which calls
 * bindDialog to split the number string and attach the dial and dismiss handlers. Tapping the
 * address opens the shop's detail when the shop has usable coordinates, and a web link otherwise.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.model.Restaurant;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;
import com.ralrinia.life.activity.common.DistanceCalculator;
import com.ralrinia.life.activity.dialog.CallPhoneDialog;
import com.project.hkw.util.ScreenAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RetailShopAdapter2 extends BaseListAdapter implements View.OnClickListener {
	
	Context context;
	/**
	 * Set by ShopDialogListener when a phone is tapped and read by the dial and dismiss listeners,
	 * so it refers to the most recently opened dialog.
	 */
	CallPhoneDialog shopDialog;
	ArrayList shops;
	/**
	 * These hold the last parsed user position. When no position is stored they keep their earlier
	 * values, and the distance view is hidden in that case.
	 */
	private double latitude;
	private double longitude;
	private String latitudeText;
	private String longitudeText;
	
	public RetailShopAdapter2(Context context) {
		super(context);
		this.context = context;
	}
	
	public void bindDialog(View callDiaLog, String s){
		
		callDiaLog.setOnClickListener(new DismissDialogListener(this));
		
		final TextView numberOne = (TextView) callDiaLog.findViewById(R.id.send_phonenumber);
		final TextView numberTwo = (TextView) callDiaLog.findViewById(R.id.send_phonenumberTwo);
		// The string is split on a single space: "111 222 333" shows 111 and 333, while a string
		// with no space yields one part and hides the second view.
		final String phones[] = s.split(" ");
		numberOne.setText(phones[0]+"");
			if(phones.length > 1){
				numberTwo.setVisibility(View.VISIBLE);
				numberTwo.setText(phones[phones.length - 1]+"");
				numberTwo.setOnClickListener(new DialSecondPhoneListener(this, phones));
			}else{
				numberTwo.setVisibility(View.GONE);
			}
				numberOne.setText(phones[0]);
				numberOne.setOnClickListener(new DialFirstPhoneListener(this, phones));
		TextView close = (TextView) callDiaLog.findViewById(R.id.dialog_call);
		close.setOnClickListener(new DismissCallDialogListener(this));
	}
	
	public void setShops(ArrayList shops){
		this.shops = shops;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shops == null ? 0 : shops.size();
	}

	@Override
	public Object getItem(int i) {
		return shops.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RetailShopHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.mview_retail_shop_itemt, parent, false);
			ScreenAdapter.adaptTree(convertView);
			
			holder = new RetailShopHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.retailshop_name);
			holder.phone = (TextView) convertView.findViewById(R.id.retailshop_phone);
			holder.address = (TextView) convertView.findViewById(R.id.retailshop_address);
			holder.favorableRate = (TextView) convertView.findViewById(R.id.retailshop_favorable_rate);
			holder.addressImage = (ImageView) convertView.findViewById(R.id.retailshop_address_image);
			holder.distance = (TextView) convertView.findViewById(R.id.retailshop_distance);
			
			// This no-op listener is replaced on every bind by either the detail listener or the
			// website listener below.
			holder.address.setOnClickListener(this);
			
			convertView.setTag(holder);
		} else {
			holder = (RetailShopHolder) convertView.getTag();
		}
		
		Restaurant shop = (Restaurant) shops.get(position);
		holder.name.setText(shop.rsTitle);
		holder.phone.setText(shop.rsPhone);
		// A new listener is made on each bind and captures this row's shop, so a recycled view
		// dials the number of the shop it currently shows.
		holder.phone.setOnClickListener(new ShopDialogListener(this, shop));
		holder.address.setText(shop.rsAddress);
		
		// Reads the user's location from the "UserCity" preferences on every bind. The distance
		// is shown only when both values are stored.
		SharedPreferences sp = context.getSharedPreferences("UserCity", Context.MODE_PRIVATE);
		latitudeText = sp.getString("loction_latitude", "");
		longitudeText = sp.getString("loction_Longitude", "");
		
		boolean hasLocation = !latitudeText.isEmpty() && !longitudeText.isEmpty();
		if(hasLocation){
			latitude = Double.parseDouble(latitudeText);
			longitude = Double.parseDouble(longitudeText);
		}
		
		// Maps a rate out of 3 to a whole percentage by truncating: 2.5 gives 83, and anything
		// below about 0.03 gives 0, which is shown as a dash.
		int assess = (int) (shop.favorableRate / 3.00 *100);
		
		if(assess == 0){
			holder.favorableRate.setText("   —    ");
		}else{
			holder.favorableRate.setText(assess+"%");
		}
		
		
		// Coordinates whose text is "0.0" count as missing. A latitude above 90, beyond the valid
		// range, gets the same result as missing coordinates: no image, no distance and the
		// website listener.
		if(!(shop.latitude+"").equals("0.0") && !(shop.longitude+"").equals("0.0") ){
			if(shop.latitude > 90){
				holder.addressImage.setVisibility(View.GONE);
				holder.distance.setVisibility(View.GONE);
				holder.address.setOnClickListener(new ShopWebsiteListener(this, shop));
			}else{
				holder.distance.setVisibility(hasLocation ? View.VISIBLE : View.GONE);
				
				DistanceCalculator distance = new DistanceCalculator();
				// The distance is computed even without a stored user position, using the current
				// field values, but it stays hidden in that case.
				Double dis = distance.distanceMeters(latitude, longitude, shop.latitude, shop.longitude);
				DecimalFormat formater = new DecimalFormat("0.00");
				// Distances under 500 and under 1000 show fixed labels. Above 1000 the value is
				// shown in km with two decimals, so 2345.678 becomes "2.35 km".
				if(dis < 500){
					holder.distance.setText("<  500m");
				}else if(dis < 1000){
					holder.distance.setText("<  1000m");
				}else if(dis > 1000){
					holder.distance.setText(formater.format(dis / 1000)+" km");
				}
				
				holder.addressImage.setVisibility(View.VISIBLE);
				holder.address.setEnabled(true);
				// Only rows with usable coordinates open the shop detail, which is looked up by
				// list position.
				holder.address.setOnClickListener(new ShopDetailListener(this, position));
			}
		}else{
			holder.addressImage.setVisibility(View.GONE);
			holder.distance.setVisibility(View.GONE);
			holder.address.setOnClickListener(new ShopWebsiteListener(this, shop));
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		
	}

}
