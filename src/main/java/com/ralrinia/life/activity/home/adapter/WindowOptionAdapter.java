/*
 * Shows text options and highlights the one at the selected index, resetting the others to the
 * plain colours. Items must be CharSequence values, as the cast in getView expects. Rows are
 * recycled through a WindowOptionHolder kept in the tag.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

import java.util.List;

/**
 * 条件选项
 *
 */
public class WindowOptionAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items; //条件列表
	/**
	 * The selection is an index, not a value. It starts at 0, so the first row is highlighted
	 * until setItemsWithSelection sets another, and setItems leaves it unchanged.
	 */
	int selected;  //保存选中项目

	public WindowOptionAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setItems(List items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * Replaces the list and the selection together; an index outside the list highlights no row.
	 */
	public void setItemsWithSelection(List items, int selected) {
		this.items = items;
		this.selected = selected;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WindowOptionHolder holder;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.window_view, parent,false); //导入条件布局文件
			ScreenAdapter.adaptTree(convertView);
			holder=new WindowOptionHolder(this);
			try {
				holder.text =(TextView) convertView.findViewById(R.id.zuixin);
			} catch (Exception e) {
			}
			convertView.setTag(holder);
		}else{
			holder=(WindowOptionHolder) convertView.getTag();
		}
		//填充条件文字
		holder.text.setText((CharSequence) items.get(position));
		//判断是否被选中，选中设置相应样式，常用样式设置
		if(selected==position){
			// Both branches set both colours because a recycled view may still hold the highlight
			// of another position.
			holder.text.setTextColor(convertView.getResources().getColor(R.color.all_bgcolor));
			holder.text.setBackgroundColor(convertView.getResources().getColor(R.color.common_background));
		}else{
			  //回复原状
			holder.text.setTextColor(convertView.getResources().getColor(R.color.text_huise));
			holder.text.setBackgroundColor(convertView.getResources().getColor(R.color.clr_white));
		}

		return convertView;
	}


}
