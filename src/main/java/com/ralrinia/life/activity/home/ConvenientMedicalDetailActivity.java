/*
 * Shows one shop's details from a RetailShopDetailTask card: title, favourable-rate percentage,
 * average pay, phone, score with rating bar, three text sections, the address, and the distance
 * from the user's stored location. ShowAcitivityUI binds the data and decides whether the address
 * can open a map; onClick then uses the shopData it stored to open the map or the evaluations
 * screen. bindPhoneNumbers prepares a dialog view that offers the first and last of several
 * space-separated phone numbers. initData does nothing; initViews finds the views and listens for
 * back and evaluation clicks before any data arrives.
 */
package com.ralrinia.life.activity.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.model.Restaurant;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.common.DistanceCalculator;
import com.ralrinia.life.activity.dialog.CallPhoneDialog;
import com.ralrinia.life.activitycard.ActivityCard2;
import com.ralrinia.life.model.show.RetailShopDetailTask;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public class ConvenientMedicalDetailActivity extends TitledActivity {
	private ImageView backButton;
	private TextView mapView;

	private TextView titleView7;
	private TextView nameView;
	private TextView rateView;
	private TextView perCapitaView;
	private TextView phoneView;
	private TextView mapLinkView;

	private TextView distanceView;
	private RatingBar ratingBar;
	private TextView scoreView;
	private TextView introductionView;
	private TextView mainContextView;
	private TextView characteristicView;
	private ImageView mapImage;
	private TextView evaluationView;

	CallPhoneDialog dialogHelper;
	/**
	 * Raw coordinate strings read from the "UserCity" preferences; their parsed values go into the
	 * two doubles below.
	 */
	private String latitude = null;

	private String longitude = null;
	private double latitudeValue;
	private double longitudeValue;
	/**
	 * Set in ShowAcitivityUI; onClick reads rsId and rsNo from it.
	 */
	Restaurant shopData;

	private ImageView distanceImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_convenient_medical_detail);
	}

	@Override
	public void ShowAcitivityUI(ActivityDataList Adata) {
		List<BaseActivityShowData> ShowList = Adata.Datalist;
		Iterator iter1 = ShowList.iterator();
		while (iter1.hasNext()) {
			BaseActivityShowData act = (BaseActivityShowData) iter1.next();
			BaseActivityData actdata = act.showdata;
			// A null showdata ends the loop, skipping any later entries.
			if (actdata == null)
				break;
			if (actdata instanceof ActivityCard2) {
				ActivityCard2 cardata = (ActivityCard2) actdata;
				// A card with a navigation key opens another screen instead of binding details.
				if (cardata.TrantoOtherActivitykey.length() > 0) {
					GotoOtherActivity(cardata.TrantoOtherActivitykey,
							cardata.TrantoOtherActivityDatamark);
					continue;
				}

				if (cardata.showdata != null) {
					RetailShopDetailTask task2 = (RetailShopDetailTask) cardata.showdata;
					shopData = task2.shopInfo;
					try {
						nameView.setText(shopData.rsTitle);
						// 好评率：praiseScore 除以 3 再乘以 100 后取整，最后加上 %
						int rate_temp1 = (int) ((shopData.favorableRate / 3.0d) * 100);

						// A rate truncated to 0, e.g. favorableRate 0.02 giving 0.67, shows a dash
						// instead of "0%"; 2.4 gives 80, shown as "80%".
						if (rate_temp1 == 0) {
							rateView.setText("   —    ");
						} else {
							rateView.setText(rate_temp1 + "%");
						}

						perCapitaView.setText(String.valueOf(shopData.avgPay));

						phoneView.setText(shopData.rsPhone);
						phoneView
								.setOnClickListener(new ConvenientDetailShowDialogListener(
										this));

						// Pattern "0" rounds to a whole number using the default HALF_EVEN mode,
						// e.g. 4.6 gives "5" and 2.5 gives "2"; the score text and the rating bar
						// share this string, so they always match.
						DecimalFormat df = new DecimalFormat("0");

						scoreView
								.setText(String.valueOf(df.format(shopData.favorableRate))
										+ "分");
						ratingBar.setRating(Float.parseFloat(df
								.format(shopData.favorableRate)));
						// A leading ideographic space indents each paragraph.
						introductionView.setText("　 " + shopData.rsDes);
						mainContextView.setText("　 " + shopData.rsSummary);
						characteristicView.setText("　 " + shopData.rsSpecial);

						mapView.setText(shopData.rsAddress);

						SharedPreferences storeUserInfo = getSharedPreferences(
								"UserCity", 0);
						latitude = storeUserInfo.getString("loction_latitude",
								"");
						longitude = storeUserInfo
								.getString("loction_Longitude", "");

						// An empty or non-numeric stored coordinate makes parseDouble throw; the
						// catch below then skips the map and distance setup, so the address gets
						// no click listener.
						latitudeValue = Double.parseDouble(latitude);
						longitudeValue = Double.parseDouble(longitude);
						DistanceCalculator distance = new DistanceCalculator();
						// The result is compared against the metre bands of 500 and 1000 below.
						Double dis = distance.distanceMeters(latitudeValue,
								longitudeValue, shopData.latitude, shopData.longitude);

						DecimalFormat decimalFormat = new DecimalFormat("0.00");
						// A 0.0 coordinate or a latitude above 90 counts as having no position.
						// The map image is hidden and the address gets a separate listener instead
						// of opening the map. The distance text is hidden as well.
						if (new StringBuilder(String.valueOf(shopData.latitude))
								.toString().equals("0.0")
								|| new StringBuilder(String.valueOf(shopData.longitude))
										.toString().equals("0.0")
								|| shopData.latitude > 90) {
							// INVISIBLE rather than GONE keeps the hidden views' space in the
							// layout.
							mapImage.setVisibility(View.INVISIBLE);
							distanceView
									.setVisibility(android.view.View.INVISIBLE);
							distanceImage
									.setVisibility(android.view.View.INVISIBLE);

							mapView.setOnClickListener(new ConvenientDetailMapClickListener(
									this));
						} else {

							// Routes address clicks to the medical_detail_map case in onClick,
							// which is set only after shopData has been assigned.
							mapView.setOnClickListener(this);
							mapView.setEnabled(true);
							// The bands are: under 500 shows "<  500m"; under 1000 shows "<
							// 1000m"; above 1000 shows kilometres to two places, e.g. 2600 → "2.60 km".
							// Exactly 1000 leaves the text unchanged.
							if (dis < 500) {
								distanceView
										.setText("<" + "  " + 500 + "m");
							} else if (dis < 1000) {
								distanceView
										.setText("<" + "  " + 1000 + "m");

							} else if (dis > 1000) {
								distanceView.setText(decimalFormat.format(dis / 1000)
										+ " km");

							}

						}

					} catch (Exception e) {

					}
				}
			}

		}
	}

	@Override
	public void initViews() {

		ScreenAdapter
				.adaptTree(findViewById(R.id.convenient_medical_detail_root));
		backButton = (ImageView) findViewById(R.id.comm_back);
		mapView = (TextView) findViewById(R.id.medical_detail_map);
		titleView7 = (TextView) this.findViewById(R.id.comm_titleid);
		nameView = (TextView) this.findViewById(R.id.mcomm_titilecon);
		rateView = (TextView) this.findViewById(R.id.commhigh_praise_rate);
		perCapitaView = (TextView) this.findViewById(R.id.mcommper_capita);
		phoneView = (TextView) this.findViewById(R.id.mCommPhone);
		mapLinkView = (TextView) this.findViewById(R.id.medical_detail_map);
		distanceView = (TextView) this.findViewById(R.id.mCommdistance);
		ratingBar = (RatingBar) this.findViewById(R.id.mCommRetingBar);

		scoreView = (TextView) this.findViewById(R.id.mCommScore);
		introductionView = (TextView) this
				.findViewById(R.id.comm_introduction);
		mainContextView = (TextView) this
				.findViewById(R.id.comm_themain_context);
		characteristicView = (TextView) this
				.findViewById(R.id.comm_characteristic_context);
		mapImage = (ImageView) this.findViewById(R.id.detail_map);

		evaluationView = (TextView) this.findViewById(R.id.all_evalutaion);
		distanceImage = (ImageView) this.findViewById(R.id.distance_size);
		backButton.setOnClickListener(this);
		evaluationView.setOnClickListener(this);
	}

	/**
	 * Splits str on single spaces and shows the first and last entries, e.g. "111 222 333" shows
	 * "111" and "333" but not "222"; a single number hides the second view. Both dial listeners
	 * get the whole array, and clicks on v itself are given a dismiss listener.
	 */
	public void bindPhoneNumbers(View v, String str) {

		v.setOnClickListener(new ConvenientDetailDismissListener(this));

		TextView s1 = (TextView) v.findViewById(R.id.send_phonenumber);
		TextView s2 = (TextView) v.findViewById(R.id.send_phonenumberTwo);

		String[] phoneArray;
		phoneArray = str.split(" ");
		s1.setText(phoneArray[0] + "");

		if (phoneArray.length > 1) {
			s2.setVisibility(View.VISIBLE);
			s2.setText(phoneArray[phoneArray.length - 1] + "");
			s2.setOnClickListener(new ConvenientDetailDialLastPhoneListener(
					this, phoneArray));
		} else {
			s2.setVisibility(View.GONE);
		}

		s1.setOnClickListener(new ConvenientDetailDialFirstPhoneListener(this,
				phoneArray));

		((TextView) v.findViewById(R.id.dialog_call))
				.setOnClickListener(new ConvenientDetailCloseListener(this));

	}

	@Override
	public void initData() {

	}

	@Override
	public void initEvents() {

		titleView7.setText("网点详情");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.comm_back:
			GotoParentAcitivity();
			break;
		case R.id.medical_detail_map:
			// mapView and mapLinkView share this id, so either view's click ends up here.
			GotoOtherActivity("AKEY_AddMarKSinge", shopData.rsId);

			break;
		case R.id.all_evalutaion:
			// The evaluation view listens from initViews on, before any data arrives, so shopData
			// may still be null here.
			if (shopData != null)
				GotoOtherActivity("AKEY_AllEvalution", shopData.rsNo);
			break;
		default:
			break;
		}

	}
}
