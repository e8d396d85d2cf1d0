/*
 * Feeds a list view with appointment rows built from Examinee objects, and reuses each row's views
 * through an AppointmentViewHolder kept as the row's tag. setItems swaps the backing list and
 * triggers a redraw. getView then fills in name, gender, age, marital status, address and time,
 * and shows the update and cancel actions only for state 1. Each bind attaches new
 * ModifyClickListener and CancelClickListener objects to the holder, and both read the current
 * Examinee back from the update view's tag.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.project.hkw.model.Examinee;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;

import java.util.ArrayList;

public class AppointmentAdapter extends BaseListAdapter implements View.OnClickListener {

	private LayoutInflater inflater;

	/**
	 * Holds Examinee objects, which getView casts. While it is null, getCount reports zero rows,
	 * so getView is not asked for any.
	 */
	private ArrayList items;

	public AppointmentAdapter(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Swaps in the list by reference and asks the attached view to rebind every visible row.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View convertView, ViewGroup arg2) {
		AppointmentViewHolder holder;
		// A row is inflated only when no recycled view is offered. Recycled rows take their holder
		// from the tag, so setTag below must run before a row is ever reused.
		if (convertView == null) {
			holder = new AppointmentViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.my_makeappointment_list_item, arg2, false);
			ScreenAdapter.adaptTree(convertView);
			try {
				holder.nameView = (TextView) convertView.findViewById(R.id.make_appoitment_name);
				holder.addressView = (TextView) convertView.findViewById(R.id.make_appoitment_address);
				holder.timeView = (TextView) convertView.findViewById(R.id.make_appoitment_time);
				holder.updateView = (TextView) convertView.findViewById(R.id.update_appoinment);
				holder.cancelView = (TextView) convertView.findViewById(R.id.cancel_appoinment);
			} catch (Exception e) {
			}

			convertView.setTag(holder);
		} else {
			holder = (AppointmentViewHolder) convertView.getTag();
		}
		Examinee app = (Examinee) items.get(position);

		String marital = "";
		int m = app.maritalStatus;
		// update and cancel are only offered for submitted (state 1) appointments
		if (app.state == 1) {
			holder.updateView.setVisibility(View.VISIBLE);
			holder.cancelView.setVisibility(View.VISIBLE);
		} else {
			holder.updateView.setVisibility(View.GONE);
			holder.cancelView.setVisibility(View.GONE);
		}
		// Codes outside 0 to 2 leave marital empty, and gender below works the same way. For
		// example, a gender of 1 and a marital status of 2 produce "男" and "已婚".
		if (m == 0)
			marital = "无效";
		else if (m == 1)
			marital = "未婚";
		else if (m == 2)
			marital = "已婚";

		String sex = "";
		int s = app.gender;
		if (s == 0)
			sex = "未填";
		else if (s == 1)
			sex = "男";
		else if (s == 2)
			sex = "女";
		// Tagging the update view with the Examinee is how both click listeners find the row's
		// current appointment after the row has been recycled for another position.
		holder.updateView.setTag(app);

		holder.nameView.setText(app.name + "  " + sex + "  " + app.age + "岁" + "  " + marital);
		holder.addressView.setText(app.examAddr);

		// groupId "0" shows a single exam time. Any other value shows a range built from
		// checkinTime, " 至 " and checkoutTime.
		if (app.groupId.equals("0")) {
			holder.timeView.setText(app.time + " 体检 ");
		} else {
			holder.timeView.setText(app.checkinTime + " 至 " + app.checkoutTime);
		}

		holder.updateView.setOnClickListener(new ModifyClickListener(this, holder));

		holder.cancelView.setOnClickListener(new CancelClickListener(this, holder));
		return convertView;
	}

	@Override
	public void onClick(View arg0) {
	}

}
