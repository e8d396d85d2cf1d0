/*
 * Adapter that turns a list of cities into rows sorted by index letter. Before each new letter it
 * inserts a header row whose name is that letter. Rows are built once in the constructor, so a
 * changed city list needs a new adapter. Header and city rows use two view types so that recycled
 * rows keep the style they were created with.
 */
package com.project.hkw.selectcity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按首字母排序的城市列表，每个字母前插入一个字母标题行
 */
public class CityListAdapter extends BaseAdapter {
	private final Context context;
	private final List<CityEntry> rows = new ArrayList<CityEntry>();

	public CityListAdapter(Context context, List<CityEntry> cities) {
		this.context = context;
		// A null list gives an adapter with no rows.
		if (cities == null)
			return;
		// Sorts a copy, so the caller's list keeps its order.
		List<CityEntry> sorted = new ArrayList<CityEntry>(cities);
		// Each city needs a non-null letter; Collections.sort is stable, so cities with the same
		// letter keep their input order.
		Collections.sort(sorted, new Comparator<CityEntry>() {
			@Override
			public int compare(CityEntry a, CityEntry b) {
				return a.getLetter().compareTo(b.getLetter());
			}
		});
		// Starts as null so the first city always gets a header; e.g. letters B, A, B sort to A,
		// B, B and give rows A-header, A, B-header, B, B.
		String letter = null;
		for (CityEntry city : sorted) {
			if (!city.getLetter().equals(letter)) {
				letter = city.getLetter();
				CityEntry header = new CityEntry();
				header.setType("1");
				header.setName(letter);
				header.setLetter(letter);
				rows.add(header);
			}
			rows.add(city);
		}
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is a header row and type 1 is a city row, matching the two types declared above.
		return "1".equals(rows.get(position).getType()) ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		boolean header = getItemViewType(position) == 0;
		// Styling happens only on creation; a recycled view already has the right style because
		// views are recycled only within the same type.
		if (view == null) {
			view = new TextView(context);
			float density = context.getResources().getDisplayMetrics().density;
			// Header rows get 4dp of vertical padding and city rows get 12dp, both scaled by
			// screen density.
			int padding = (int) ((header ? 4 : 12) * density);
			view.setPadding((int) (16 * density), padding, (int) (32 * density), padding);
			view.setTextColor(header ? Color.DKGRAY : Color.BLACK);
			view.setBackgroundColor(header ? 0xFFE0E0E0 : Color.WHITE);
			view.setTextSize(header ? 14 : 16);
		}
		// Text is set on every call, since a recycled view still shows its old row's name.
		view.setText(rows.get(position).getCityName());
		return view;
	}
}
