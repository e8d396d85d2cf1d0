/*
 * Shows a fixed two-page pager of shortcut tiles and routes each tile tap to another screen
 * through the inherited GotoOtherActivity. Each page is inflated and scaled once and cached in a
 * field, and later calls hand the same view back to the pager. Each instantiateItem call sets this
 * adapter as click handler on that page's tiles again. The city id stored by setUserinfo is shared
 * state read by onClick: several tiles do nothing until it is set, while others work without it.
 */
package com.ralrinia.life.activity.page.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BasePagerAdapter;
import com.ralrinia.life.model.show.CityInitTask;

public class HomeGroupAdapter extends BasePagerAdapter implements View.OnClickListener {

	/**
	 * Cached page views stay in these fields after destroyItem, so returning to a page re-adds the
	 * same view without inflating it again.
	 */
	private View mViewGroupOne;
	private View mViewGroupTwo;

	/**
	 * 本地折扣
	 */
	private LinearLayout mLocalDiscountList;
	/**
	 * 零售店
	 */
	private LinearLayout mRetailList;
	/**
	 * 便民
	 */
	private LinearLayout mConvenList;
	/**
	 * 体检
	 */
	private LinearLayout mHealthExaminaList;
	/**
	 * 健康咨询
	 */
	private LinearLayout mHealthInfoList;
	/**
	 * 牙科治疗
	 */
	private LinearLayout mDetalTreatmentList;
	/**
	 * 中医调理
	 */
	private LinearLayout mChineseMedicineList;
	/**
	 * 在线购药
	 */
	private LinearLayout mOnlinePhacyList;
	/**
	 * 积分兑换
	 */
	private LinearLayout mPointsExchangeList;
	/**
	 * 健康护理
	 */
	private LinearLayout mHeathNUrsingList;

	/**
	 * Set only by setUserinfo; stays null until a non-null task has been passed in.
	 */
	private String mCityId;

	public HomeGroupAdapter(Context context) {
		super(context);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the cached view of page 0 or 1 and ignores the object argument; getCount is 2,
		// so no other position is asked for.
		if (position == 0) {
			if (mViewGroupOne != null) {
				container.removeView(mViewGroupOne);
			}
		} else if (position == 1) {
			if (mViewGroupTwo != null) {
				container.removeView(mViewGroupTwo);
			}
		}
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public boolean isViewFromObject(View v, Object o) {
		return v == o;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View item = null;
		if (position == 0) {
			if (mViewGroupOne == null) {
				mViewGroupOne = LayoutInflater.from(mContext).inflate(
						R.layout.main_home_group_one, container, false);
				// adaptTree runs only right after inflation, so a cached page is not scaled a
				// second time.
				ScreenAdapter.adaptTree(mViewGroupOne);
			}
			item = mViewGroupOne;
			try {
				// The tile fields are looked up again on every call, so they refer to the views
				// inside the cached page.
				mRetailList = (LinearLayout) item.findViewById(R.id.home_group_one);
				mConvenList = (LinearLayout) item.findViewById(R.id.home_group_two);
				mHealthExaminaList = (LinearLayout) item.findViewById(R.id.home_group_three);
				mHeathNUrsingList = (LinearLayout) item.findViewById(R.id.home_group_four);
				mDetalTreatmentList = (LinearLayout) item.findViewById(R.id.home_group_five);
				mChineseMedicineList = (LinearLayout) item.findViewById(R.id.home_group_six);
				mOnlinePhacyList = (LinearLayout) item.findViewById(R.id.home_group_seven);
				mLocalDiscountList = (LinearLayout) item.findViewById(R.id.home_group_eight);

			} catch (Exception e) {
			}
			mRetailList.setOnClickListener(this);
			mConvenList.setOnClickListener(this);
			mHealthExaminaList.setOnClickListener(this);
			mHeathNUrsingList.setOnClickListener(this);
			mDetalTreatmentList.setOnClickListener(this);
			mChineseMedicineList.setOnClickListener(this);
			mOnlinePhacyList.setOnClickListener(this);
			mLocalDiscountList.setOnClickListener(this);

		} else if (position == 1) {
			if (mViewGroupTwo == null) {
				mViewGroupTwo = LayoutInflater.from(mContext).inflate(
						R.layout.main_home_group_two, container, false);
				ScreenAdapter.adaptTree(mViewGroupTwo);
			}
			item = mViewGroupTwo;
			try {
				mHealthInfoList = (LinearLayout) item.findViewById(R.id.home_group_nine);
				mPointsExchangeList = (LinearLayout) item.findViewById(R.id.home_group_ten);
			} catch (Exception e) {
			}
			mHealthInfoList.setOnClickListener(this);
			mPointsExchangeList.setOnClickListener(this);
		}
		container.addView(item);
		return item;
	}

	@Override
	public void onClick(View v) {
		// Each case passes a key and an argument. Retail shop, health nursing, online pharmacy and
		// points exchange pass "0", and health info passes "0@". Convenience, examination, dental,
		// Chinese medicine and local discount pass the current city id. Those five and retail shop
		// do nothing while mCityId is null, even though retail shop does not forward the id.
		switch (v.getId()) {
		case R.id.home_group_one: // 零售店
			if (mCityId != null) {
				this.GotoOtherActivity("AKEY_RetailShop", "0");
			}
			break;
		case R.id.home_group_two://便民
			if (mCityId != null) {
				this.GotoOtherActivity("AKEY_Convenitent_Medical", mCityId);
			}
			break;
		case R.id.home_group_three: //体检
			if (mCityId != null) {
				this.GotoOtherActivity("AKEY_HealthExamination", mCityId);
			}
			break;
		case R.id.home_group_four://健康护理
			this.GotoOtherActivity("AKEY_Health_Nursing", "0");

			break;
		case R.id.home_group_five:  //牙科治疗
			if (mCityId != null) {
				this.GotoOtherActivity("AKEY_DentalTreat", mCityId);
			}
			break;
		case R.id.home_group_six: //中医调理
			if (mCityId != null) {
				this.GotoOtherActivity("AKEY_ChineseMedicne", mCityId);
			}
			break;
		case R.id.home_group_seven://在线药房
			this.GotoOtherActivity("AKEY_OnlinePharmacy", "0");
			break;
		case R.id.home_group_eight://本地折扣
			if (mCityId != null) {
				this.GotoOtherActivity("AKEY_LocalDiscount", mCityId);
			}
			break;
		case R.id.home_group_nine://健康咨询
			this.GotoOtherActivity("AKEY_Healthinfolistnew", "0@");
			break;
		case R.id.home_group_ten: //积分兑换
			this.GotoOtherActivity("AKEY_PointsExchange", "0");
			break;
		default:
			break;
		}

	}

	/**
	 * 保存cityId
	 * 
	 * @param updateMaindData
	 */
	public void setUserinfo(CityInitTask updateMaindData) {
		// A null task keeps the previous city id instead of clearing it.
		if (updateMaindData != null) {
			mCityId = updateMaindData.cityId;
		}

	}

}
