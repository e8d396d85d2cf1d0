/*
 * Shows a list of text options. The row whose text equals the selected string gets the all_bgcolor
 * text on a common_background fill, and every other row is reset to text_huise on white. setItems
 * supplies the list and the selection together, and recycled rows keep a SelectTimeHolder in the
 * tag.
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
public class SelectTimeAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List items; //条件列表
	/**
	 * The selection is compared by text, so every item equal to it is highlighted. It must not be
	 * null once rows are bound, because equals is called on it.
	 */
	private String selected;  //保存选中项目

	public SelectTimeAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}
	public String getItemText(int position){
		// Items must be Strings; getItem returns this same text.
		return (String) items.get(position);
	}

	public void setItems(List items,String selected) {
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
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectTimeHolder holder;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.select_time_view, parent,false); //导入条件布局文件
			ScreenAdapter.adaptTree(convertView);
			holder=new SelectTimeHolder(this);
			try {
				holder.text =(TextView) convertView.findViewById(R.id.zuixin);
			} catch (Exception e) {
			}
			convertView.setTag(holder);
		}else{
			holder=(SelectTimeHolder) convertView.getTag();
		}
		//填充条件文字
		holder.text.setText(getItemText(position));
		//判断是否被选中，选中设置相应样式，常用样式设置
		if(selected.equals(getItemText(position))){
			// Both branches set both colours because a recycled row may still carry the highlight
			// from another position.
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
