/*
 * Shows a list of home types in a dialog. setData stores the list and runs initList on the
 * inflated view, which makes the title dismiss the dialog and builds a MyMembersAdapter holding
 * the items. The list stays empty until setData is called, since onCreate only attaches the view.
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

public class HomeTypeDialog extends Dialog
{

	private View			contentView;
	/**
	 * Starts as an empty list. setData replaces it with the caller's list reference rather than
	 * copying it.
	 */
	private ArrayList		hometypes	= new ArrayList();
	private MyMembersAdapter adapter;
	private Context context;

	public HomeTypeDialog(Context context, int theme)
	{
		super(context, theme);
		  this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.activity_hometype, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.hometype_root));
	}

	public View getContentView()
	{
		return contentView;
	}
	public void initList(View view)
	{
		// Wiring the title here rather than in the constructor means the title only closes the
		// dialog after initList has run.
		TextView titleView = (TextView) view.findViewById(R.id.comm_hometypetitleid);
		titleView.setOnClickListener(new HomeTypeDismissListener(this));
		ListView listview = (ListView) view.findViewById(R.id.selecthometye_listview);
		// A new adapter is created on every initList call, so a later setData replaces the shown
		// items rather than adding to them.
		adapter = new MyMembersAdapter(getContext());
		listview.setAdapter(adapter);
		// A null list passed to setData leaves the new adapter without any items.
		if(hometypes != null){
			adapter.setItems(hometypes);
		} 
	}

	public void setData(ArrayList hometypes)
	{
		this.hometypes = hometypes;
		initList(contentView);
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
