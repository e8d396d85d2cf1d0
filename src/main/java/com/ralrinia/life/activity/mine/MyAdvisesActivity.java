/*
 * Lists the user's submitted suggestions and lets them write a new one. setMyAdviceData loads a
 * BrandListTask's results into AdviseAdapter. The add button opens a FeedbackDialog whose send and
 * cancel views share one MyAdvisesClickListener. returnoperate closes that dialog once a
 * SuggestionSubmitOperator reports success.
 */
package com.ralrinia.life.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.dialog.FeedbackDialog;
import com.ralrinia.life.activity.mine.adapter.AdviseAdapter;
import com.ralrinia.life.activitycard.ActivityCard31;
import com.ralrinia.life.model.show.BrandListTask;
import com.ralrinia.life.operator.operate.SuggestionSubmitOperator;

import java.util.ArrayList;
import java.util.List;

public class MyAdvisesActivity extends TitledActivity {

	private ImageView backButton;
	private TextView titleView;
	private ListView listView;
	private AdviseAdapter adapter;
	private List adviceList;
	private TextView adviceButton;
	/**
	 * The open dialog and its two edit fields are kept in fields so returnoperate can dismiss the
	 * dialog later. Each tap on the add button replaces them with a new dialog.
	 */
	FeedbackDialog adviceDialog;
	EditText adviceContentEdit;
	EditText advicePhoneEdit;
	private TextView noDataView;
	/**
	 * Created along with the activity and reused for every dialog opened.
	 */
	View.OnClickListener dialogClickListener=new MyAdvisesClickListener(this);
	
	@ActivityData("DKEY_MyAdvice")
	public ActivityCard31 myAdviceData;
	
	@Override
	public void ShowAcitivityUI(ActivityDataList activityshows) {
	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.my_advises_root));
		titleView=(TextView)findViewById(R.id.comm_titleid);
		backButton=(ImageView)findViewById(R.id.comm_back);
		listView=(ListView)findViewById(R.id.my_advises_listview);
		adviceButton=(TextView)findViewById(R.id.comm_adadvice);
		noDataView=(TextView)findViewById(R.id.show_no_data);
		backButton.setOnClickListener(this);
		adviceButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		adviceList=new ArrayList<>();
		for(int i=0;i<12;i++){
			adviceList.add("");
		}
		adapter=new AdviseAdapter(this);
		listView.setAdapter(adapter);
		
	}

	@Override
	public void initEvents() {
		titleView.setText("我的建议");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_back:
			this.GotoParentAcitivity();
			break;
		case R.id.comm_adadvice:
			adviceDialog=new FeedbackDialog(this,R.style.Transparent_title);
			View view=adviceDialog.getContentView();
			adviceContentEdit=(EditText)view.findViewById(R.id.advises_context);
			advicePhoneEdit=(EditText)view.findViewById(R.id.advices_phone);
			Button sendButton=(Button)view.findViewById(R.id.send_button);
			// Inside the dialog layout, the view with id comm_titleid serves as the cancel
			// control.
			TextView cancelView=(TextView)view.findViewById(R.id.comm_titleid);
			sendButton.setOnClickListener(dialogClickListener);
			cancelView.setOnClickListener(dialogClickListener);
			adviceDialog.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_advises);
	}
	
	@Override
	public void returnoperate(ActivityUpdateState operator) {
		// Only a SuggestionSubmitOperator result with resultCode 1 closes the dialog. Other codes
		// leave it open with the entered text. Clearing the field means a later result finds
		// nothing to dismiss.
		if(operator instanceof SuggestionSubmitOperator){
			if(operator.resultCode==1)
			{
				if(adviceDialog!=null)
				{
					adviceDialog.dismiss();
					adviceDialog=null;
				}
			}
		}
	}
	
	/**
	 * Needs the adapter from initData and the views from initViews. A null showdata stores the
	 * card and changes nothing. results must be non-null, since its size decides the empty-state
	 * text.
	 */
	public void setMyAdviceData(ActivityCard31 newvalue){
		myAdviceData = newvalue;
		if(myAdviceData.showdata!=null)
		{
			BrandListTask data=(BrandListTask)myAdviceData.showdata;
			ArrayList blists=data.results;
			adapter.setItems(blists);
			if(blists.size()>0){
				noDataView.setVisibility(View.GONE);
			}else{
				noDataView.setVisibility(View.VISIBLE);
			}
		}
		
	}
}
