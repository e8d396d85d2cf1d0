/*
 * Lists supplementary card records as rows with member name, identity number and a coloured status
 * label. setItems stores the list and triggers a redraw. getView inflates a row once, passes it to
 * ScreenAdapter.adaptTree and caches three TextViews in a SupplementViewHolder tag. It then writes
 * the item's name and number and maps its cardStatus code to a label and colour. The label passes
 * through the adapter-wide status field before it is shown.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class SupplementAdapter extends BaseListAdapter implements View.OnClickListener{
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Starts empty; getView writes the matched label here and then shows it.
	 */
	private String status = "";
	
	public SupplementAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}
	
	public void setItems(ArrayList items) {
		this.items = items;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// Zero rows while no list has been set.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SupplementViewHolder holder;
		if (convertView == null) {
			holder = new SupplementViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.supplement_list_item, parent, false);
			ScreenAdapter.adaptTree(convertView);
			try {
				holder.nameView = (TextView) convertView.findViewById(R.id.mine_supplement_name);
				holder.idNoView = (TextView) convertView.findViewById(R.id.mine_supplement_idno);
				holder.stateView = (TextView) convertView.findViewById(R.id.account_info_state);
				
			} catch (Exception e) {
			}
			convertView.setTag(holder);

		} else 
			holder = (SupplementViewHolder) convertView.getTag();
		/**
		 * 状态:
			1 审核中
			2 待激活
			3 正常
			4 审核失败
			5 冻结
			6 已注销
			7 已取消
			8 待寄送
			9 待补卡
		 */
		SupplementCardInfo Info  = (SupplementCardInfo) items.get(position);
		holder.nameView.setText(Info.memberName);
		// Concatenating with "" always yields a String, so setText never treats the value as a
		// resource id; a null reference shows as "null".
		holder.idNoView.setText(Info.identityNo+"");
		// Each code sets a label and a colour: 1–2 yellow, 3 all_bgcolor, 4–5 red, 6–9 gray.
		// Info.cardStatus must be non-null, or equals throws.
		if (Info.cardStatus.equals("1")) {
			// Codes compare as exact strings, so "01" or " 1" match no branch, leaving both the
			// status field and the view's colour as they were.
			status = "审核中";
			holder.stateView.setTextColor(convertView.getResources().getColor(R.color.text_yellow));
		}else if (Info.cardStatus.equals("2")) {
			status = "待激活";
			holder.stateView.setTextColor(convertView.getResources().getColor(R.color.text_yellow));
		}else if (Info.cardStatus.equals("3")) {
			status = "正常";
			holder.stateView.setTextColor(convertView.getResources().getColor(R.color.all_bgcolor));
		}else if (Info.cardStatus.equals("4")) {
			status = "审核失败";
			holder.stateView.setTextColor(convertView.getResources().getColor(R.color.red));
		}else if (Info.cardStatus.equals("5")) {
			status = "冻结";
			holder.stateView.setTextColor(convertView.getResources().getColor(R.color.red));
		}else if (Info.cardStatus.equals("6")) {
			status = "已注销";
			holder.stateView.setTextColor(convertView.getResources().getColor(R.color.text_gray));
		}else if (Info.cardStatus.equals("7")) {
			status = "已取消";
			holder.stateView.setTextColor(convertView.getResources().getColor(R.color.text_gray));
		}else if (Info.cardStatus.equals("8")) {
			status = "待寄送";
			holder.stateView.setTextColor(convertView.getResources().getColor(R.color.text_gray));
		}else if (Info.cardStatus.equals("9")) {
			status = "待补卡";
			holder.stateView.setTextColor(convertView.getResources().getColor(R.color.text_gray));
		}
		// Set after the chain so the text is written once whichever branch ran; for example, code
		// "4" shows 审核失败 in red.
		holder.stateView.setText(status);
		return convertView;
	}

	@Override
	public void onClick(View view) {
		
	}
}
