/*
 * Shows a list of members in a dialog whose title text closes it. The constructor only inflates
 * the layout and passes it to ScreenAdapter.adaptTree. setMembers stores the list and runs
 * setupViews on the inflated view, which binds a new MyMembersAdapter to the ListView and hands it
 * the list. onCreate only installs the inflated view, so the list can be supplied before or after
 * the dialog is shown.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.home.adapter.MyMembersAdapter;

import java.util.ArrayList;

/**
 * 成员列表界面
 */
public class MemberListDialog extends Dialog {

	private Context context;
	private View contentView;
	private ArrayList members = new ArrayList();
	private MyMembersAdapter adapter;
	
	public MemberListDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.activity_memberlist, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.mymemberlist_root));	
	}

	public View getContentView() {
		return contentView;
	}
	
	public void setupViews(View view) {
		TextView titleView = (TextView)view.findViewById(R.id.comm_titleidmember);
		titleView.setOnClickListener(new MemberListDismissListener(this));
		ListView list = (ListView)view.findViewById(R.id.memberdialog_listview);
		adapter = new MyMembersAdapter(this.getContext());
		list.setAdapter(adapter);
		adapter.setItems(members);
	}
	
	/**
	 * Each call builds a fresh adapter and registers the title listener again, rather than
	 * updating the existing adapter.
	 */
	public void setMembers(ArrayList items) {
		members = items;
		setupViews(contentView);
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

}
