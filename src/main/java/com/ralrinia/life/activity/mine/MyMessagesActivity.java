/*
 * Inbox screen that lists the messages from a CategoryTask delivered in an ActivityCard30 and
 * filters them by tab. The four tabs form two pairs, 全部/交易 and 资讯/其他. Selecting a tab highlights
 * it, dims its partner and resets the other pair. currentFilter records the chosen tab, and
 * getFilteredMessages rebuilds the shown list from messageData on every card arrival and every tab
 * click. The no-data text is toggled by the size of the result.
 */
package com.ralrinia.life.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.model.Message2;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activitycard.ActivityCard30;
import com.ralrinia.life.activity.mine.adapter.MessageListAdapter;
import com.ralrinia.life.model.show.CategoryTask;

import java.util.ArrayList;
import java.util.List;

public class MyMessagesActivity extends TitledActivity {
	private ImageView backButton;
	private TextView titleText;
	TextView allTab;
	TextView exchangeTab;
	TextView informationTab;
	TextView otherTab;
	
	TextView allIndicator;//选中改变对应得竖线颜色
	TextView exchangeIndicator;
	TextView informationIndicator;
	TextView otherIndicator;
	
	CategoryTask messageData;
	
	private ListView messageListView;
	private MessageListAdapter messageAdapter;
	private TextView emptyText;
	
	/**
	 * Starts as 全部, so the first data to arrive is shown unfiltered.
	 */
	private String currentFilter = "全部";//当前选择的消息分类
	
	
	/**
	 * Builds a fresh list each call, and returns it empty when no data has arrived or the filter
	 * is unknown. Each tab keeps messages whose cate contains a substring: 资讯 keeps 系统, 交易 keeps
	 * 消息, 其他 keeps 生日祝福, and 全部 keeps everything. A cate containing several of these substrings
	 * appears under each matching tab.
	 */
	final ArrayList getFilteredMessages() {
		ArrayList m = new ArrayList();
				
		if(messageData != null) {
			if(currentFilter.equals("全部")) {
				m.addAll(messageData.results);
			}
			else if(currentFilter.equals("资讯")) {  //资讯的分收件箱分类显示
				for(int i = 0; i < messageData.results.size(); ++i) {
					Message2 mm = (Message2)messageData.results.get(i);
					if(mm.cate.indexOf("系统") >= 0) m.add(mm);
				}
			}
			else if(currentFilter.equals("交易")) {//交易的收件箱分类显示
				for(int i = 0; i < messageData.results.size(); ++i) {
					Message2 mm = (Message2)messageData.results.get(i);
					if(mm.cate.indexOf("消息") >= 0) m.add(mm);
				}
			}
			else if(currentFilter.equals("其他")) {//其他的收件箱分类显示
				for(int i = 0; i < messageData.results.size(); ++i) {
					Message2 mm = (Message2)messageData.results.get(i);
					if(mm.cate.indexOf("生日祝福") >= 0) m.add(mm);
				}
			}
		}				
		return m;
	}
	
	@Override
	public void ShowAcitivityUI(ActivityDataList activitydata) {
		List<BaseActivityShowData> Datalist = activitydata.Datalist;
		for (BaseActivityShowData activitydatashow : Datalist) {
			BaseActivityData	ShowDataBase = activitydatashow.showdata;
			if (ShowDataBase == null)
				break;
			if (ShowDataBase instanceof ActivityCard30) {
				ActivityCard30 d = (ActivityCard30) ShowDataBase;
				if (d.TrantoOtherActivitykey.length() > 0) {
					String	ActivityKey = d.TrantoOtherActivitykey;// "活动关键字";
					String	data = d.TrantoOtherActivityDatamark;
					GotoOtherActivity(ActivityKey, data);
					continue;
				}
				if (d.showdata != null) {
					// Every card replaces the data, with no once-only guard, and the current
					// filter is reapplied. The selected tab therefore stays in effect after a
					// refresh.
					messageData = (CategoryTask)d.showdata;		
					
						messageAdapter.setItems(getFilteredMessages());
					
						// The filter runs a second time just for the size check. Both runs read
						// the same data, so they agree.
						if(getFilteredMessages().size() > 0)
							emptyText.setVisibility(View.GONE);
						else
							emptyText.setVisibility(View.VISIBLE);   //长度无数据的时候的收件箱资讯
				}
			}
		}
	}
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_messages);
	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(this.findViewById(R.id.my_messages_root));
		backButton = (ImageView)findViewById(R.id.comm_backmessage);//返回上个界面的点击
		titleText = (TextView)findViewById(R.id.comm_titleid);  //标题
		allTab = (TextView)findViewById(R.id.message_all);
		exchangeTab = (TextView)findViewById(R.id.message_exchange_selet);
		informationTab = (TextView)findViewById(R.id.message_intelligent_selet);
		otherTab = (TextView)findViewById(R.id.message_other_selet);
		allIndicator = (TextView)findViewById(R.id.message_image_one);
		exchangeIndicator = (TextView)findViewById(R.id.message_image_activ);
		informationIndicator = (TextView)findViewById(R.id.message_image_imforation);
		otherIndicator = (TextView)findViewById(R.id.message_image_other);
		messageListView = (ListView)findViewById(R.id.message_common_listview);
		emptyText = (TextView)findViewById(R.id.show_no_data);
          
		backButton.setOnClickListener(this);
		allTab.setOnClickListener(this);
		exchangeTab.setOnClickListener(this);
		informationTab.setOnClickListener(this);
		otherTab.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// ShowAcitivityUI and onClick call setItems on this adapter, so it has to be set before
		// either of them runs.
		messageAdapter = new MessageListAdapter(this);
		messageListView.setAdapter(messageAdapter);
		// Item taps go to a listener built with this activity.
		messageListView.setOnItemClickListener(new MyMessagesItemClickListener(this));
	}

	@Override
	public void initEvents() {
		messageAdapter.setItems(new ArrayList());//清空列表
	}
	
	/**
	 * selectAllTab and selectExchangeTab reset the 资讯/其他 pair, and selectInformationTab and
	 * selectOtherTab reset the 全部/交易 pair. Exactly one tab and one indicator end up highlighted.
	 */
	public void selectAllTab() { //选中全部标签
		resetInformationTabs();
		allTab.setTextColor(getResources().getColor(R.color.all_bgcolor));  // 全局收件箱颜色
		exchangeTab.setTextColor(getResources().getColor(R.color.text_huise));
		allIndicator.setVisibility(View.VISIBLE);
		exchangeIndicator.setVisibility(View.GONE);
	}
	
	public void selectExchangeTab() { //交易标签
		resetInformationTabs();
		allTab.setTextColor(getResources().getColor(R.color.text_huise));
		exchangeTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		allIndicator.setVisibility(View.GONE);
		exchangeIndicator.setVisibility(View.VISIBLE);
	}
	
	public void selectInformationTab() {//资讯标签
		resetFirstTabs();
		informationTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		otherTab.setTextColor(getResources().getColor(R.color.text_huise));
		informationIndicator.setVisibility(View.VISIBLE);
		otherIndicator.setVisibility(View.GONE);
	}
	
	public void selectOtherTab() { //其他的收件箱颜色显示
		resetFirstTabs();
		informationTab.setTextColor(getResources().getColor(R.color.text_huise));
		otherTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		informationIndicator.setVisibility(View.GONE);
		otherIndicator.setVisibility(View.VISIBLE);
	}
	
	public void resetInformationTabs() {
		informationTab.setTextColor(getResources().getColor(R.color.text_huise));
		otherTab.setTextColor(getResources().getColor(R.color.text_huise));
		informationIndicator.setVisibility(View.GONE);
		otherIndicator.setVisibility(View.GONE);
	}
	
	public void resetFirstTabs() {
		allTab.setTextColor(getResources().getColor(R.color.text_huise));  // 重置标签颜色
		exchangeTab.setTextColor(getResources().getColor(R.color.text_huise));
		allIndicator.setVisibility(View.GONE);
		exchangeIndicator.setVisibility(View.GONE);
	}

	@Override//收件箱中的资讯选择的颜色改变
	public void onClick(View view) {
		// Each tab sets currentFilter before refreshing, so getFilteredMessages sees the new
		// value. Views other than these five are ignored.
		if(view == allTab) {
			currentFilter  = "全部";
			selectAllTab();
			messageAdapter.setItems(getFilteredMessages());
			emptyText.setVisibility(getFilteredMessages().size() > 0 ? View.GONE : View.VISIBLE);
			return;
		}
		if(view == exchangeTab) {
			currentFilter  = "交易";  //选中的收件箱改变
			selectExchangeTab();
			messageAdapter.setItems(getFilteredMessages());
			emptyText.setVisibility(getFilteredMessages().size() > 0 ? View.GONE : View.VISIBLE);
			return;
		}
		if(view == informationTab) {
			currentFilter  = "资讯";
			selectInformationTab();
			messageAdapter.setItems(getFilteredMessages());
			emptyText.setVisibility(getFilteredMessages().size() > 0 ? View.GONE : View.VISIBLE);
			return;
		}
		if(view == otherTab) {
			currentFilter  = "其他";
			selectOtherTab();
			messageAdapter.setItems(getFilteredMessages());
			emptyText.setVisibility(getFilteredMessages().size() > 0 ? View.GONE : View.VISIBLE);
			return;
		}
		if(view == backButton) {//返回
			GotoParentAcitivity();
			return;
		}
	}
}
