/*
 * Lists advance-payment records for one year under three filters. initEvents picks the year saved
 * under "advansname" in the "advances_name" preferences, or the current year when none is saved,
 * and queues a SessionOperator keyed by that year. ShowAcitivityUI takes the YearListTask from an
 * ActivityCardSpecialB card, keeps its yearItems in records and shows them through filterRecords.
 * The three tabs set filterType and rebuild the list from records without a new request, and the
 * year button toggles a popup of years from the current one back to 2011.
 */
package com.ralrinia.life.activity.mine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.model.AdvanceRecord;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.common.PopupHelper;
import com.ralrinia.life.activity.home.adapter.SelectTimeAdapter;
import com.ralrinia.life.activity.mine.adapter.EvaluationAdapter;
import com.ralrinia.life.activitycard.ActivityCardSpecialB;
import com.ralrinia.life.model.show.YearListTask;
import com.ralrinia.life.operator.operate.SessionOperator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdvancesRecordActivity extends TitledActivity implements
		OnClickListener {
	
	private TextView titleText;
	private ImageView backIcon;	
	private TextView cityTab;
	private TextView typeTab;
	private TextView smartTab;
	private TextView cityIndicator;
	private TextView activityIndicator;
	private TextView informationIndicator;
	
	/**
	 * Holds the latest payload; while it is null, filterRecords returns an empty list.
	 */
	private YearListTask recordData;
	
	private ListView recordList;
	
	private EvaluationAdapter recordListAdapter;
	
	/**
	 * The raw yearItems for the shown year, which the tabs filter without asking the server again.
	 */
	private ArrayList records;
	
 	private PopupHelper popupHelper;
	
	Button  selectTimeButton;//时间选择按钮
	private	View timePopupView;
	public ListView selectTimeView;//年份选择列表
	public  SelectTimeAdapter adapter;
	public List list_SelectTime;//年份集合
	PopupWindow timePopup;//弹框
	/**
	 * Changed only by selectTimeButton clicks: 0 means the next click shows the popup, 1 means it
	 * hides it.
	 */
	int timeSelectState=0;//0，说明没有点击，1说明点击了
	
	//点击tab的时候，更改这个值，有--全部--退款--支出--
	private String filterType = "全部";
	private	TextView emptyText;




	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	/**
	 * Returns only the four-digit year of the given date, in the default time zone.
	 */
	private String formatYear(Date hkw) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String result = sdf.format(hkw);
		return result;
	}

	@Override
	public void ShowAcitivityUI(ActivityDataList AcitivityUiList) {

		List<BaseActivityShowData> list = AcitivityUiList.Datalist;

		for (BaseActivityShowData baseActivityShowData : list) {

			BaseActivityData cardData = baseActivityShowData.showdata;// get Activity Data

			if (cardData == null) {
				// The first item without showdata ends the loop.
				break;
			}

			if (cardData instanceof ActivityCardSpecialB) {
				ActivityCardSpecialB card = (ActivityCardSpecialB) cardData;
				
				if(card.TrantoOtherActivitykey.length()>0){
					
					this.GotoOtherActivity(card.TrantoOtherActivitykey, card.TrantoOtherActivityDatamark);
					continue;
				}
				
				if(card.showdata!=null){
					recordData=(YearListTask)card.showdata;
					records=recordData.yearItems;
					//调用filterRecords方法返回一个ArrayList集合
					recordListAdapter.setItems(filterRecords());
					// filterRecords runs a second time here, building the same list from records
					// and filterType.
					if(filterRecords().size()>0){	
						emptyText.setVisibility(View.GONE);
					}else{
						emptyText.setVisibility(View.VISIBLE);
					}
				}
			}
			
			
       }
}

	@Override
	public void initViews() {

		ScreenAdapter.adaptTree(this.findViewById(R.id.advances_record_root));

		titleText = (TextView) findViewById(R.id.comm_titleid);
		backIcon = (ImageView) findViewById(R.id.comm_back);
		cityTab = (TextView) findViewById(R.id.advances_city_select);
		typeTab = (TextView) findViewById(R.id.advances_type_selet);
		smartTab = (TextView) findViewById(R.id.advances_intelligent_selet);
		cityIndicator = (TextView) findViewById(R.id.advances_image_one);
		activityIndicator = (TextView) findViewById(R.id.advances_image_activ);
		informationIndicator = (TextView) findViewById(R.id.advances_image_imforation);
		recordList = (ListView) findViewById(R.id.advances_listview);	
		
		selectTimeButton=(Button)findViewById(R.id.select_time);
		 emptyText=(TextView)findViewById(R.id.show_no_data);	
		// Inflated with no parent, the popup layout is attached only when timePopup shows it.
		timePopupView=LayoutInflater.from(this).inflate(R.layout.min_select_time_popwindow, null);
		selectTimeView=(ListView)timePopupView.findViewById(R.id.retailshop_view);
		
		backIcon.setOnClickListener(this);
		cityTab.setOnClickListener(this);
		typeTab.setOnClickListener(this);
		smartTab.setOnClickListener(this);
		selectTimeButton.setOnClickListener(this);
	}

	/**
	 * 根据年份，向服务器请求数据
	 * @param year
	 */
	public void requestRecords(String year)
	{
		// The year goes in as sessionKey, the same request shape initEvents builds for the
		// start-up year.
		SessionOperator overdue = new SessionOperator();
		overdue.sessionKey = year;
		adduseroperate(overdue);
	}
	@Override
	public void initData() {
		popupHelper=new PopupHelper();
		// The popup is a fixed 400 by 700 pixels and not focusable.
		timePopup=new PopupWindow(timePopupView,400, 700, false);
		adapter = new SelectTimeAdapter(this);
		selectTimeView.setAdapter(adapter);
		list_SelectTime = new ArrayList();
		
		Date date = new Date();	
		// Passing the date through formatYear gives the current year as an int.
		int year = Integer.parseInt(formatYear(date));
		list_SelectTime.add(new StringBuilder(String.valueOf(year)).toString());
		
		//得出差值，绘制时间框
		int yearDiff=year-2011;
		//首先去掉当年，直接减一，然后将其加到集合中去。
		
		for(int i=0;i<yearDiff;i++){
			// The pre-decrement adds the earlier years: with a current year of 2011+3, yearDiff is
			// 3 and the list ends with four entries down to 2011; in 2011 the loop adds nothing.
			list_SelectTime.add(new StringBuilder(String.valueOf(--year)).toString());
		}
		
		// The record adapter must exist before the first ShowAcitivityUI call, which fills it.
		recordListAdapter = new EvaluationAdapter(this);
		recordList.setAdapter(recordListAdapter);
		//点击年份
		selectTimeView.setOnItemClickListener(new AdvancesRecordItemClickListener(this));
		
		
	}

	@Override
	public void initEvents() {
		titleText.setText("垫付记录");
		
		// An empty saved value means no year has been chosen yet, so the current year is shown,
		// marked in the list and requested.
		String  advansname=getSharedPreferences("advances_name",MODE_PRIVATE).getString("advansname", "");
		SessionOperator overdue = new SessionOperator();
		if(advansname.equals("")){
			selectTimeButton.setText(formatYear(new Date()));
			adapter.setItems(list_SelectTime, formatYear(new Date()));
			overdue.sessionKey=formatYear(new Date());
		}else{
			selectTimeButton.setText(advansname);
			adapter.setItems(list_SelectTime, advansname);
			overdue.sessionKey=advansname;
		}		
		adduseroperate(overdue);
	}

	public ArrayList filterRecords()
	{
		// Returns a new list on every call and leaves records itself unchanged.
		ArrayList list = new ArrayList();
		if(recordData!=null){
			
			if(filterType.equals("全部")){
				list.addAll(records);
			}else{
				if(filterType.equals("退款")){
					// A record counts as a refund when its coSwipe contains '-' (char 45) and as
					// spending otherwise, so the two tabs split the records with no overlap; a
					// null coSwipe throws.
					for (AdvanceRecord c : (ArrayList<AdvanceRecord>)records) {
						//判断是退款,字符-
						if((c.coSwipe).indexOf(String.valueOf((char) 45))!=-1){
							list.add(c);
						}
					}

				}else if(filterType.equals("支出")){
					for (AdvanceRecord c : (ArrayList<AdvanceRecord>)records) {
						//判断是支出,字符-
						if((c.coSwipe).indexOf(String.valueOf((char) 45))==-1){
							list.add(c);
						}
					}

				}
			
			}
		
		}
		return list;
	}
	
	
	public void selectCityTab()
	{
		// all_bgcolor marks the chosen tab and text_huise the others; each select method resets
		// the remaining tabs before highlighting its own.
		hideSmartTab();
		cityTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		typeTab.setTextColor(getResources().getColor(R.color.text_huise));
		cityIndicator.setVisibility(View.VISIBLE);
		activityIndicator.setVisibility(View.GONE);
	}
	
	public void selectTypeTab()
	{
		hideSmartTab();
		cityTab.setTextColor(getResources().getColor(R.color.text_huise));
		typeTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		cityIndicator.setVisibility(View.GONE);
		activityIndicator.setVisibility(View.VISIBLE);
	}
	
	public void selectSmartTab()
	{
		resetTabs();
		smartTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		informationIndicator.setVisibility(View.VISIBLE);
	}
	
	public void hideSmartTab()
	{
		smartTab.setTextColor(getResources().getColor(R.color.text_huise));
		informationIndicator.setVisibility(View.GONE);
	}	
	
	
	public void resetTabs()
	{
		cityTab.setTextColor(getResources().getColor(R.color.text_huise));
		typeTab.setTextColor(getResources().getColor(R.color.text_huise));
		cityIndicator.setVisibility(View.GONE);
		activityIndicator.setVisibility(View.GONE);		
	}
	
	@Override
	public void onClick(View v) {

		// Each tab swaps in a new adapter before filling it with the filtered list.
		if (v == cityTab) {
			recordListAdapter = new EvaluationAdapter(this);
			recordList.setAdapter(recordListAdapter);
			filterType = "全部";
			this.selectCityTab();
			recordListAdapter.setItems(filterRecords());
		}else if (v == typeTab) {
			recordListAdapter = new EvaluationAdapter(this);
			recordList.setAdapter(recordListAdapter);
			filterType = "退款";
			this.selectTypeTab();
			recordListAdapter.setItems(filterRecords());
		}else if (v == smartTab) {
			recordListAdapter = new EvaluationAdapter(this);
			recordList.setAdapter(recordListAdapter);
			filterType = "支出";
			this.selectSmartTab();
			recordListAdapter.setItems(filterRecords());
		}else if (v == backIcon) {
			this.GotoParentAcitivity();
		}else if(v==selectTimeButton){
			if(timeSelectState==0){
				popupHelper.showPopup(selectTimeButton,timePopup);
					timeSelectState=1;
				}else if(timeSelectState==1){
					timePopup.dismiss();
					timeSelectState=0;
				}		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advances_record);
		// The editor works on the same "advances_name" file that initEvents reads the saved year
		// from.
		prefs=getSharedPreferences("advances_name",MODE_PRIVATE);
		prefsEditor=prefs.edit();

	}

}
