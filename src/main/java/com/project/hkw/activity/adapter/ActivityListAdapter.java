/*
 * Generic list adapter that builds each row by reflection from one View class. getView reuses a
 * recycled row only when it is an instance of that class. It tags the row with its data item, and
 * a row that is a TextView also shows the item's text.
 */
package com.project.hkw.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 列表适配器：每行是 itemClass（一个以 Context 构造的 View）的实例，行的 tag 为该行数据，
 * TextView 行显示数据的文字。
 */
public class ActivityListAdapter extends BaseAdapter {
	private Context context;
	private Class itemClass;
	/**
	 * Never null: setData swaps a null argument for an empty list.
	 */
	private ArrayList data = new ArrayList();

	public ActivityListAdapter(Context context, Class itemClass) {
		this.context = context;
		this.itemClass = itemClass;
	}

	public void setData(ArrayList data) {
		// The list is kept as given and not copied, so later changes by the caller show up in the
		// adapter.
		this.data = data == null ? new ArrayList() : data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row of another class is thrown away and a new one is built.
		if (view == null || !itemClass.isInstance(view)) {
			try {
				// The item class needs a public constructor that takes one Context; any failure is
				// rethrown unchecked with the class in the message.
				view = (View) itemClass.getConstructor(Context.class).newInstance(context);
			} catch (Exception e) {
				throw new IllegalStateException("无法创建列表项:" + itemClass, e);
			}
		}
		Object item = data.get(position);
		// The tag carries the row's data item, so click handlers can read it back from the view.
		view.setTag(item);
		if (view instanceof TextView) {
			((TextView) view).setText(String.valueOf(item));
		}
		return view;
	}
}
