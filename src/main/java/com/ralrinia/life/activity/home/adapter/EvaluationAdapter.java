/*
 * Shows UserEvaluation entries in evaluation_list_item rows: the mcNo field, the comment text
 * joined with product, environment and service scores, an optional date, an optional shop reply,
 * and a rating icon. setComments swaps the list, and getView recycles rows through an
 * EvaluationHolder kept in the view tag.
 */
package com.ralrinia.life.activity.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.model.UserEvaluation;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class EvaluationAdapter extends BaseListAdapter{
	
	private ArrayList comments;
	private Context context;
	
	public EvaluationAdapter(Context context){
		super(context);
		this.context = context;
	}
	
	/**
	 * Replaces the comments and calls notifyDataSetInvalidated rather than notifyDataSetChanged,
	 * telling attached views that the previous data is no longer valid.
	 */
	public void setComments(ArrayList comments){
		this.comments = comments;
		notifyDataSetInvalidated();
	}

	@Override
	public int getCount() {
		return comments != null ? comments.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return comments != null ? comments.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EvaluationHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.evaluation_list_item, parent, false);
			ScreenAdapter.adaptTree(convertView);
			
			holder = new EvaluationHolder(this);
			try {
				holder.name = (TextView) convertView.findViewById(R.id.advises_name);
				holder.time = (TextView) convertView.findViewById(R.id.advises_time);
				holder.context = (TextView) convertView.findViewById(R.id.advises_context);
				holder.addContext = (TextView) convertView.findViewById(R.id.advises_addcontext);
				holder.image = (ImageView) convertView.findViewById(R.id.evament_image);
			} catch (Exception e) {
			}
			convertView.setTag(holder);
		} else {
			holder = (EvaluationHolder) convertView.getTag();
		}
		// Any exception while binding is caught and dropped, so the row keeps whatever the earlier
		// steps had already set.
		try {
			UserEvaluation comment = (UserEvaluation) comments.get(position);
			holder.name.setText(comment.mcNo);
			holder.context.setText(comment.uetContent+"  "+"产品: "+comment.goods+"  环境:  "+comment.environment+"  服务: "+comment.server);
			// The literal text "null" counts as missing, just like null or empty, and the view is
			// collapsed with GONE so it takes no space.
			if(comment.uetDate != null && !comment.uetDate.equals("null") && !comment.uetDate.equals("")){
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(comment.uetDate);
			}else{
				holder.time.setVisibility(View.GONE);
			}
			
			// The reply follows the same missing-value rule as the date, and when present it is
			// prefixed with a shop-reply label.
			if(comment.reply != null && !comment.reply.equals("null") && !comment.reply.equals("")){
				holder.addContext.setVisibility(View.VISIBLE);
				holder.addContext.setText("【商家回复】"+comment.reply);
			}else{
				holder.addContext.setVisibility(View.GONE);
			}
			
			// A rating of 3 picks the good icon and 2 picks the secondary one; every other value,
			// including 1, 0 or a negative, falls through to the bad icon.
			if(comment.comment == 3){
				holder.image.setBackground(context.getResources().getDrawable(R.drawable.allcomments_good));
			}else if(comment.comment == 2){
				holder.image.setBackground(context.getResources().getDrawable(R.drawable.allcomments_secondary));
			}else{
				holder.image.setBackground(context.getResources().getDrawable(R.drawable.allcomments_bad));
			}
			
		} catch (Exception e) {
		}
		
		return convertView;
	}

}
