/*
 * Shows a transfer dialog with an amount field and transfer-out and transfer-in buttons. The title
 * text closes the dialog through DismissClickListener. Both buttons go to
 * MoneyTransferClickListener, which reads moneyEdit, cardInfo, accountInfo and activity from this
 * dialog, so setData must supply the last three before a button is tapped.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.mine.MySupplementCardDetailActivity;

/**
 * 补充卡操作界面
 */
public class SupplementMoneyDialog extends Dialog {

	private Context context;
	private View contentView;
	private TextView titleView;
	EditText moneyEdit;
	private ImageView intoButton;
	private ImageView outButton;
	AgentInfo cardInfo;
	SupplementCardInfo	accountInfo;
	
	MySupplementCardDetailActivity activity;
	
	public SupplementMoneyDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.supplement_money_manager, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.supp_moneymanager_root));
		
		titleView = (TextView)contentView.findViewById(R.id.comm_titleid);
		moneyEdit = (EditText)contentView.findViewById(R.id.supp_editmoney);
		outButton = (ImageView)contentView.findViewById(R.id.supp_out);
		intoButton = (ImageView)contentView.findViewById(R.id.supp_into);
		// Both buttons share one listener that tells them apart by view id; the field initializer
		// has already assigned it before this body runs.
		outButton.setOnClickListener(clickListener);
		intoButton.setOnClickListener(clickListener);
		
		titleView.setText("转账");
		titleView.setOnClickListener(new DismissClickListener(this));
	}

	public void refresh() {
		
	}
	
	/**
	 * Only stores its arguments in package-visible fields, where MoneyTransferClickListener picks
	 * them up and forwards them to the verify dialog.
	 */
	public void setData(AgentInfo info,SupplementCardInfo customerInfo,MySupplementCardDetailActivity act) {
		cardInfo = info;
		accountInfo = customerInfo;
		activity = act;
		refresh();
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
	}

	View.OnClickListener clickListener = new MoneyTransferClickListener(this);

}
