/*
 * Shows a list of organizations in a dialog. The constructor inflates the view and makes the title
 * dismiss the dialog. setData stores the list and runs initList, which builds a MyMembersAdapter
 * holding the items. The list stays empty until setData runs, since onCreate only attaches the
 * view.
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

public class OrganizationDialog extends Dialog {

	private View contentView;
	/**
	 * Starts as an empty list. setData swaps in the caller's list reference without copying it.
	 */
	private ArrayList organizations = new ArrayList();
	private MyMembersAdapter adapter;
	private Context context;

	public OrganizationDialog(Context context, int theme) {
		super(context, theme);
		  this.context = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.activity_organization, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.organizatione_root));
		
		// Tapping this title view closes the dialog through OrganizationDismissListener.
		TextView exitTitle = (TextView)contentView.findViewById(R.id.comm_titleid_makeappointement);
		exitTitle.setOnClickListener(new OrganizationDismissListener(this));
	}

	public View getContentView() {
		return contentView;
	}
	public void initList(View view)
	{
		ListView listview = (ListView) view.findViewById(R.id.selectexuit_listview);
		// A new adapter is built on each initList call, so a repeated setData replaces the shown
		// items instead of adding to them.
		adapter = new MyMembersAdapter(getContext());
		listview.setAdapter(adapter);
		adapter.setItems(organizations);
	}
	public void setData(ArrayList organizations)
	{
		this.organizations = organizations;
		initList(contentView);
	}

	@Override
	public View findViewById(int id) {
		View view = super.findViewById(id);
		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
	}
}
