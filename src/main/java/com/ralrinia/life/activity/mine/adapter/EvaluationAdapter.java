/*
 * Backs the spending list. Each row shows a record's title, date and amount, and whether the
 * amount is spending or a refund. Eligible online-pharmacy orders get a logistics link, and
 * unrated spending gets an evaluate link that leads through ShowRatingDialogListener.
 * showEvaluation fills and wires the rating dialog, and its final submit goes to
 * SubmitRatingListener.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.project.hkw.model.AdvanceRecord;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseListAdapter;
import com.ralrinia.life.activity.dialog.AddEvaluationDialog;

import java.util.ArrayList;

public class EvaluationAdapter extends BaseListAdapter implements View.OnClickListener {

	private ArrayList items;
	private LayoutInflater inflater;
	View rootView;
	Context context;
	private TextView evaluationTitle;
	private TextView headerTitle;
	private TextView headerText;
	private ImageView backView;
	CheckBox goodCheckBox, middleCheckBox, badCheckBox;
	RatingBar starRatingOne, starRatingTwo, starRatingThree;
	EditText commentEdit;
	private Button submitButton;

	/**
	 * Rating dialog whose content root is rootView; showEvaluation reads rootView and shows this
	 * dialog, so both must be assigned before that call.
	 */
	AddEvaluationDialog dialog;
	int defaultLevel = 3;
	/**
	 * One RatingCheckListener is shared by the back view, the checkboxes, the header, the first
	 * star bar and, until it is replaced, the submit button.
	 */
	View.OnClickListener clickListener = new RatingCheckListener(this);

	public EvaluationAdapter(Context context) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);

	}

	/**
	 * Binds the rating dialog to one record. It looks up each control in rootView, sets the title
	 * from rsTitle, wires the shared listener and shows the dialog.
	 */
	public void showEvaluation(AdvanceRecord item) {

		headerTitle = (TextView) rootView
				.findViewById(R.id.comm_titleid);
		headerTitle.setText("发表评价");
		backView = (ImageView) rootView.findViewById(R.id.comm_back);
		headerText = (TextView) rootView.findViewById(R.id.comm_titleid);

		evaluationTitle = (TextView) rootView
				.findViewById(R.id.send_evalalument_title);
		evaluationTitle.setText(item.rsTitle);

		goodCheckBox = (CheckBox) rootView
				.findViewById(R.id.add_evmentpj_good_checkbox);
		middleCheckBox = (CheckBox) rootView
				.findViewById(R.id.add_evmentpj_middle_checkbox);
		badCheckBox = (CheckBox) rootView
				.findViewById(R.id.add_evmentpj_bad_checkbox);
		starRatingOne = (RatingBar) rootView.findViewById(R.id.ratingBar1);
		starRatingTwo = (RatingBar) rootView.findViewById(R.id.ratingBar2);
		starRatingThree = (RatingBar) rootView.findViewById(R.id.ratingBar3);
		commentEdit = (EditText) rootView.findViewById(R.id.editText1);
		submitButton = (Button) rootView.findViewById(R.id.submint_button);

		backView.setOnClickListener(clickListener);
		goodCheckBox.setOnClickListener(clickListener);
		middleCheckBox.setOnClickListener(clickListener);
		badCheckBox.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		headerTitle.setOnClickListener(clickListener);
		starRatingOne.setOnClickListener(clickListener);

		dialog.show();

		// A View holds only one click listener, so this replaces the shared one on submit with a
		// SubmitRatingListener bound to this record.
		submitButton.setOnClickListener(new SubmitRatingListener(this, item));

	}

	/**
	 * Replaces the backing list and redraws; a null list makes getCount return 0.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		RatingDialogViewHolder dialogHolder;
		// Views are looked up only for a newly inflated row; recycled rows reuse the holder stored
		// in their tag.
		if (convertView == null) {

			dialogHolder = new RatingDialogViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.advances_list_item, parent, false);
			// 自适应全部屏幕
			ScreenAdapter.adaptTree(convertView);

			try {

				// Holder fields do not follow the ids: priceView shows the date, countView the
				// amount, dateView is the logistics link and timeView the evaluate link.
				dialogHolder.titleView = (TextView) convertView
						.findViewById(R.id.madvances_title);
				dialogHolder.priceView = (TextView) convertView
						.findViewById(R.id.advances_time);
				dialogHolder.countView = (TextView) convertView
						.findViewById(R.id.advans_price);
				dialogHolder.dateView = (TextView) convertView
						.findViewById(R.id.advans_look_state);
				dialogHolder.timeView = (TextView) convertView
						.findViewById(R.id.advans_evementsl);
				dialogHolder.remarkView = (TextView) convertView
						.findViewById(R.id.zhichu);

			} catch (Exception e) {
			}
			convertView.setTag(dialogHolder);
		} else {
			dialogHolder = (RatingDialogViewHolder) convertView.getTag();
		}
		AdvanceRecord record = (AdvanceRecord) items.get(position);
		dialogHolder.titleView.setText(record.rsTitle);
		dialogHolder.priceView.setText(record.coDate);
		// The logistics link shows only for coType 网上药店 with coState 1 and both num and coId
		// present; otherwise GONE removes it from the layout.
		if (record.coType.equals("网上药店") && record.coState == 1 && record.num != null
				&& record.coId != null) {
			dialogHolder.dateView.setVisibility(View.VISIBLE);
		} else {
			dialogHolder.dateView.setVisibility(View.GONE);
		}

		// A new listener is attached on each bind, so the link acts on the record now shown in
		// this recycled row.
		dialogHolder.dateView.setOnClickListener(new LogisticsTrackListener(
				this, record));

		// 金额不含负号为支出，否则为退款
		String strResultString = record.coSwipe;
		if (strResultString.indexOf(String.valueOf('-')) == -1) {
			dialogHolder.remarkView.setText("支出");

		} else {
			dialogHolder.remarkView.setText("退款");
		}
		// For example, coSwipe "30" shows 支出 and "¥30", while "-30" shows 退款 and "¥-30".
		dialogHolder.countView.setText("¥" + record.coSwipe);

		// Unrated expenses show the evaluate link. Any other row hides it but keeps its space.
		if ((record.ueStatus == 0) && (strResultString.indexOf(String.valueOf('-')) == -1)) {
			dialogHolder.timeView.setVisibility(View.VISIBLE);
		} else {
			dialogHolder.timeView.setVisibility(View.INVISIBLE);
		}

		// 为评价view 设置tag
		dialogHolder.timeView.setTag(record);
		// The listener is given only the adapter; the record sits on the clicked view's tag set
		// just above.
		dialogHolder.timeView.setOnClickListener(new ShowRatingDialogListener(
				this));

		return convertView;
	}

	@Override
	public void onClick(View arg0) {
		arg0.getId();

	}

}
