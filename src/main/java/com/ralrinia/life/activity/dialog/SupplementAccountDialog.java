/*
 * Shows a supplementary card's holder name, card number, reserved phone and limit, with rows that
 * open editing dialogs. The constructor inflates the layout, finds the views and wires the three
 * rows to one shared click listener and the title to dismissal. setData stores the card data and
 * fills the text views. The click listener reads the stored data when it opens the follow-up
 * dialogs.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.mine.MySupplementCardDetailActivity;

public class SupplementAccountDialog extends Dialog
{

	private View						contentView;					// 整个布局

	private TextView					titleView;						// 标题

	private TextView					nameView;						// 经办户名

	private TextView					cardNoView;						// 卡号

	private TextView					phoneView;						// 预留手机号

	private TextView					moneyView;						// 单笔转账限额

	private RelativeLayout				phoneLayout, moneyLayout, passwordLayout;	// 修改手机、修改单笔转账限额，修改支付密码

	/**
	 * Shared by all three rows. It reads cardDetail, card and activity from this dialog, so those
	 * fields are package-private.
	 */
	View.OnClickListener				clickListener	= new SupplementAccountClickListener(this);

	/**
	 * cardDetail, card and activity stay null until setData runs. They are passed unchanged to the
	 * dialogs opened from the rows.
	 */
	AgentInfo							cardDetail;

	SupplementCardInfo					card;

	MySupplementCardDetailActivity		activity;

	public SupplementAccountDialog(Context context, int theme)
	{
		super(context, theme);
		contentView = LayoutInflater.from(context).inflate(R.layout.activity_supplement_accountmanagernew, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.account_supplementmanagernew_root));

		titleView = (TextView) contentView.findViewById(R.id.comm_titleid);
		nameView = (TextView) contentView.findViewById(R.id.supp_managername);
		cardNoView = (TextView) contentView.findViewById(R.id.supp_cardno);
		phoneView = (TextView) contentView.findViewById(R.id.supp_phonenumber);
		moneyView = (TextView) contentView.findViewById(R.id.supp_money);
		phoneLayout = (RelativeLayout) contentView.findViewById(R.id.supp_phone_layout);
		moneyLayout = (RelativeLayout) contentView.findViewById(R.id.supp_money_layout);
		passwordLayout = (RelativeLayout) contentView.findViewById(R.id.supp_password_layout);

		phoneLayout.setOnClickListener(clickListener);
		moneyLayout.setOnClickListener(clickListener);
		passwordLayout.setOnClickListener(clickListener);
		titleView.setText("附属卡账户管理");
		// Tapping the title closes this dialog through SupplementDetailDismissListener.
		titleView.setOnClickListener(new SupplementDetailDismissListener(this));

	}

	public void refreshViews()
	{
		// Appending an empty string turns each value into text, so a null field shows as the word
		// null instead of throwing.
		nameView.setText(card.memberName + "");
		cardNoView.setText(card.cardNo + "");
		phoneView.setText(card.mobilePhone + "");
		// The limit row is filled from card.cardBalance.
		moneyView.setText(card.cardBalance + "");
	}

	public void setData(AgentInfo cardDetail, SupplementCardInfo card, MySupplementCardDetailActivity activity)
	{
		// setData must run before any row is tapped, since the click listener reads these three
		// fields. Its final refreshViews call also needs card to be non-null.
		this.cardDetail = cardDetail;
		this.card = card;
		this.activity = activity;

		refreshViews();
	}

	@Override
	public View findViewById(int id)
	{
		View view = super.findViewById(id);
		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(contentView);
	}
}
