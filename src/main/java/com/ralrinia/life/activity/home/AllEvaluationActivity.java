/*
 * Shows a list of evaluations in a ListView backed by an EvaluationAdapter, with a label that
 * appears when there is nothing to show. initViews finds the views and initData attaches the
 * adapter. setRetailEvalutaion later receives the card, hands its RangeListTask items to that
 * adapter and toggles the label, so both initViews and initData must have run before it is called.
 * Tapping the title text returns to the parent activity.
 */
package com.ralrinia.life.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.home.adapter.EvaluationAdapter;
import com.ralrinia.life.activitycard.ActivityCard35;
import com.ralrinia.life.model.show.RangeListTask;

import java.util.ArrayList;

@SuppressLint({"NewApi"})
public class AllEvaluationActivity extends TitledActivity {

	private TextView titleText;
	private ListView listView;
    private TextView noDataView;
	private ImageView backImage;
	private EvaluationAdapter adapter;
	// Bound to the data key DKEY_RetailEvalution through the annotation; setRetailEvalutaion
	// assigns the same field and then refreshes the list.
	@ActivityData("DKEY_RetailEvalution")
	public ActivityCard35 RetailEvalutaion;

	@Override
	public void ShowAcitivityUI(ActivityDataList showDatalist) {
		

	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.health_Evalution_root));
		backImage =  (ImageView) findViewById(R.id.comm_back);
		titleText = (TextView) findViewById(R.id.comm_titleidtext);
		listView = (ListView) findViewById(R.id.evaluation_Listviw);
		noDataView = (TextView) findViewById(R.id.show_no_data);
		titleText.setOnClickListener(this);

	}

	@Override
	public void initData() {
		adapter = new EvaluationAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void initEvents() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.comm_titleidtext://返回上层
			GotoParentAcitivity();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evation_list);
	}
	
	public void setRetailEvalutaion(ActivityCard35 RetailEvalutaion) {
		this.RetailEvalutaion = RetailEvalutaion;
		// When the card carries no showdata, the adapter and the label keep their previous state.
		if(this.RetailEvalutaion.showdata != null){
			RangeListTask rangelist = (RangeListTask)this.RetailEvalutaion.showdata;
			ArrayList commentList = rangelist.items;
			adapter.setComments(commentList);
		
			// A null or empty item list leaves the label visible; a list of one or more items, for
			// example 3 comments, hides it.
			if ( commentList != null && commentList.size() >= 1 ) {
				noDataView.setVisibility(View.GONE);
			} else {
				noDataView.setVisibility(View.VISIBLE);
			}
		}
	
	}
	
	

}
