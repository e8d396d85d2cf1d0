/*
 * Search dialog for local shops that remembers past terms under the localhost_name preference.
 * Construction inflates and scales the layout and then binds the views, which also builds the
 * history adapter and the clear-history footer. Only after that does it read the stored string and
 * fill the adapter. LocalSearchClickListener and LocalSearchItemClickListener act on the
 * package-visible fields, and gotoActivity sends the navigation request through the hosting
 * activity.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.hkw.activity.HkwBaseActivity;
import com.base.hkw.activity.TabbaseActivity;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.home.adapter.LocalhostAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class LocalSearchDialog extends Dialog{
	
	private View rootView;
	private Context context;
	private ImageView backButton;
	private TextView searchButton;
	EditText searchInput;
	ListView historyList;
	LocalhostAdapter historyAdapter;
	/**
	 * Holds the distinct stored terms, sorted; list positions index into it.
	 */
	List historyItems;
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Holds the raw stored history string, with the newest term first and terms separated by "@".
	 */
	String userSuffix;
	
	View.OnClickListener clickListener = new LocalSearchClickListener(this);
	
	public View getRootView(){
		return rootView;
	}
	
	public void bindViews(View view){
		backButton = (ImageView) view.findViewById(R.id.dialog_back);
		searchInput = (EditText)view.findViewById(R.id.dialog_edit);
		searchButton = (TextView)view.findViewById(R.id.diaolog_searchbtn);
		historyList = (ListView) view.findViewById(R.id.localhost_Listview);
		backButton.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
		this.setupHistory();
	}
	
	/**
	 * Routes through TabbaseActivity when the context is one; otherwise it casts to
	 * HkwBaseActivity, so the dialog must be created from one of the two.
	 */
	protected void gotoActivity(String targetIndex, String extend){
		if(context instanceof TabbaseActivity)
			((TabbaseActivity) context).GotoOtherActivity(targetIndex, extend);
		else ((HkwBaseActivity) context).GotoOtherActivity(targetIndex, extend);		
	}
	
	/*初始化历史记录*/
	public void setupHistory(){
		historyAdapter = new LocalhostAdapter(getContext());
		View footerLayout = LayoutInflater.from(context).inflate(R.layout.search_layout, null);
		ScreenAdapter.adaptTree(footerLayout.findViewById(R.id.search_layout_root));
		TextView claer_localhost = (TextView) footerLayout.findViewById(R.id.claer_localhost);
		claer_localhost.setOnClickListener(clickListener);
		footerLayout.setOnClickListener(clickListener);
		// The footer is added before setAdapter, which older Android versions require. It carries
		// the clear-history control, whose clicks reach clickListener.
		historyList.addFooterView(footerLayout);
		historyList.setAdapter(historyAdapter);
		historyList.setOnItemClickListener(new LocalSearchItemClickListener(this));
	}
	
	public LocalSearchDialog(Context context, int theme){
		super(context,theme);
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(R.layout.activity_comm_search, null);
		ScreenAdapter.adaptTree(rootView.findViewById(R.id.search_root));
        // bindViews must come first, because its setupHistory call creates historyAdapter, which
        // the loading below uses.
        bindViews(rootView);
        prefs = getContext().getSharedPreferences("login_name" , 0);
        prefsEditor = prefs.edit();
        userSuffix = prefs.getString("localhost_name", "");	
        String[] resultString;
        resultString = userSuffix.split("@");		
		// The TreeSet skips repeats and sorts in natural order, and empty pieces are filtered out.
		// For example, "x@@y@x" gives ["x", "y"], and an empty stored value gives no items.
		Set newSet = new TreeSet();
		for (String s : resultString) {
			if (s.length() > 0)
				newSet.add(s);
		}		
		String str2[] = new String[newSet.size()];
		int i = 0;
		for (Iterator itr = newSet.iterator(); itr.hasNext();) {
			str2[i] = (String) itr.next();
			i++;
		}
		historyItems = new ArrayList();
		if (str2.length > 0) {
			for (int j = 0; j < str2.length; j++) {
				historyItems.add(str2[j]);
			}
		}		
		if(historyItems != null && historyItems.size() > 0){
			historyAdapter.setItems(historyItems);
		}			
	}
	
	@Override
    public View findViewById(int id) {
   	 return super.findViewById(id);
	}
	 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
    }	
}
