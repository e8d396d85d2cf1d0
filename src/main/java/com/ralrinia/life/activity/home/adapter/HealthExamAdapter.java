/*
 * Feeds an expandable list whose groups are ShopGroup items, shown with name, total and a
 * thumbnail, and whose children are ExamDetailInfo items, shown with title and price. children is
 * a list of lists matched to groups by index, so children.get(i) must hold the entries of
 * groups.get(i). No holder is kept: child views are found again on every bind and stored in fields
 * shared by all rows.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.model.ExamDetailInfo;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.model.ShopGroup;

import java.util.ArrayList;
import java.util.List;

public class HealthExamAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater = null;
	/**
	 * Both lists start empty, so the counts are zero before setData is called.
	 */
	private List groups = new ArrayList();
	private List children = new ArrayList();
	private Context context;
	private TextView childPrice;
	private TextView childName;
	private TextView groupCount;
	private TextView groupName;
	private ImageView groupThumb;
	
	public HealthExamAdapter(Context context){
		this.context = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Both lists are replaced together. childs must hold one inner list per group, or
	 * getChildrenCount and getChild throw an index error.
	 */
	public void setData(List groups,List childs){
		this.groups = groups;
		this.children = childs;
		notifyDataSetChanged();
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		List strs=(List)children.get(groupPosition);
		return strs.get(childPosition);
	}

	@Override
	public long getChildId(int arg0, int arg1) {
		return arg1;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean arg2,
View convertView, ViewGroup arg4) {
	if (convertView == null){
		convertView = LayoutInflater.from(context).inflate(R.layout.health_examination_item_one, arg4,false);
		ScreenAdapter.adaptTree(convertView);
	}
	// The looked-up views go into fields shared by all rows, so they are only valid for the row
	// being bound at that moment.
	try {
		childName = (TextView) convertView.findViewById(R.id.title_name);
		childPrice = (TextView) convertView.findViewById(R.id.health_price);
	} catch (Exception e) {
	}

	ExamDetailInfo item =  (ExamDetailInfo) ((List<ExamDetailInfo>)children.get(groupPosition)).get(childPosition);
	childName.setText(item.title);
	// Prefixes the price with the ¥ sign, so a price of 120 shows as ¥120.
	childPrice.setText("\u00a5"+item.price);
	
	return convertView;
}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((List)children.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
ViewGroup arg3) {
		if (convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.health_examination_item_two, arg3,false);
			ScreenAdapter.adaptTree(convertView);
		}
		try {
			groupName = (TextView) convertView.findViewById(R.id.my_collect_item_name);
			groupCount = (TextView) convertView.findViewById(R.id.my_collext_item_attention_count);
			groupThumb = (ImageView) convertView.findViewById(R.id.my_collect_item_thumb);
		} catch (Exception e) {
		}
		ShopGroup item = (ShopGroup) groups.get(groupPosition);
		groupName.setText(item.shopName);
		groupCount.setText(item.total+"");
		// The group's category value is passed as the image address, together with the error
		// drawable.
		ImageLoaderConfig.displayImage(groupThumb,item.category,R.drawable.error);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		return true;
	}

	
}
