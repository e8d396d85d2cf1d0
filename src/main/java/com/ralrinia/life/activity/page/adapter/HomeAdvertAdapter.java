/*
 * Shows a list of advert entries as swipeable image pages and opens an advert's link when its
 * image is tapped. The list is handed in through getHomeImage, which refreshes the pager.
 * instantiateItem then builds one stretched ImageView per position, loads the entry's mobile image
 * into it and keeps the entry in the view's tag.
 */
package com.ralrinia.life.activity.page.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.project.hkw.model.AdvertInfo;
import com.project.hkw.util.ImageLoaderConfig;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BasePagerAdapter;

import java.util.ArrayList;

public class HomeAdvertAdapter extends BasePagerAdapter {

	private ArrayList mAdvertInfodataList;
	private AdvertInfo adverinfo;
	Context context;

	public HomeAdvertAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (object != null) {
			container.removeView((View) object);
		}
	}

	@Override
	public int getCount() {
		return mAdvertInfodataList == null ? 0 : mAdvertInfodataList.size();

	}

	/**
	 * Replaces the held list reference and calls notifyDataSetChanged so the pager re-reads
	 * getCount; passing null leaves zero pages.
	 */
	public void getHomeImage(ArrayList mAdvertInfodataList) {
		this.mAdvertInfodataList = mAdvertInfodataList;
		notifyDataSetChanged();
	}

	@Override
	public boolean isViewFromObject(View v, Object o) {
		return v == o;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		adverinfo = new AdvertInfo();
		adverinfo = (AdvertInfo) mAdvertInfodataList.get(position);
		ImageView imageView = new ImageView(container.getContext());
		// The click listener reads the entry back from this tag, so each page opens its own link
		// even though the adverinfo field is overwritten on every call.
		imageView.setTag(adverinfo);
		ImageLoaderConfig.displayImage(imageView, adverinfo.advMobileImg,
				R.drawable.error);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String imageurl = ((AdvertInfo) v.getTag()).advUrl;
				// A missing or empty link makes the tap do nothing.
				if (imageurl == null || imageurl.length() == 0) {
					return;
				}
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(imageurl);
				intent.setData(content_url);
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// No installed app handles this link.
				}
			}
		});
		container.addView(imageView);
		return imageView;
	}

}
