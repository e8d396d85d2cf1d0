/*
 * Shows the user's supplementary cards. The data does not come through ShowAcitivityUI, which is
 * empty; it comes through the supplementData field keyed DKEY_mysupplementcardlist and through
 * setSupplementData. The SubListTask's items fill the list, and its category becomes cardStatus.
 * cardStatus decides whether the title's right button shows a not-supported toast (status "0") or
 * opens the apply screen.
 */
package com.ralrinia.life.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activitycard.ActivityCard4;
import com.ralrinia.life.activity.mine.adapter.SupplementAdapter;
import com.ralrinia.life.model.show.SubListTask;

import java.util.ArrayList;

public class MySupplementCardActivity extends TitledActivity {
	private TextView titleText;
	private TextView rightButton;
	private ListView cardListView;
	private SupplementAdapter cardAdapter;
	private LinearLayout emptyLayout;

	ArrayList supplementCards;

	@ActivityData("DKEY_mysupplementcardlist")
	public ActivityCard4 supplementData;
	
	/**
	 * Empty until data arrives, so a tap on the right button before then opens the apply screen.
	 */
	private String cardStatus = "";

	@Override
	public void ShowAcitivityUI(ActivityDataList activitydata) {
	}
	
	public void setSupplementData(ActivityCard4 supplementData) {
		this.supplementData = supplementData;
		
		// A null card leaves the previous list and status in place. Both branches pass the list to
		// the adapter and differ only in whether the empty layout is shown.
		if(supplementData != null) {
			SubListTask sb = (SubListTask)supplementData.showdata;
			cardStatus = sb.category;
			supplementCards = sb.items;
			if(supplementCards.size() > 0) {
				emptyLayout.setVisibility(View.GONE);
				cardAdapter.setItems(supplementCards);
			}
			else {
				emptyLayout.setVisibility(View.VISIBLE);
				cardAdapter.setItems(supplementCards);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_supplement_card_list);
	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(this.findViewById(R.id.my_supplement_root));
		titleText = (TextView) findViewById(R.id.comm_titleid);
		rightButton = (TextView) findViewById(R.id.comm_titlerightname);
		cardListView = (ListView) findViewById(R.id.my_supplementlistview);
		emptyLayout = (LinearLayout) findViewById(R.id.supp_textid);
		rightButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		cardAdapter = new SupplementAdapter(this);
		cardListView.setAdapter(cardAdapter);
		// Row taps go to a listener built with this activity.
		cardListView.setOnItemClickListener(new MySupplementCardItemClickListener(this));
	}

	@Override
	public void initEvents() {
		titleText.setText("我的附属卡");
		rightButton.setText("申请附属卡");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The title text itself acts as the back control.
		case R.id.comm_titleid:
			GotoParentAcitivity();
			break;
		case R.id.comm_titlerightname:
			// Only the exact status "0" blocks the apply flow. Any other category, including the
			// initial empty string, navigates.
			if(cardStatus.equals("0"))
			{
				Toast.makeText(
						this, "您的康途所属保险公司不支持附属卡功能，可咨询贵司人力资源部相关同事。如有疑问，欢迎致电康途400-000-0000.",
						Toast.LENGTH_SHORT).show();	
			}	
			else
			{
				// Opens the apply screen with the data mark "0".
				GotoOtherActivity("AKEY_mysupplemenapplyforctivity", "0");
			}

			break;
		}
	}
}
