/*
 * Builds an evaluation dialog whose layout is chosen from the screen width and height passed in,
 * and attaches that layout to the dialog window when the dialog is created.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class AddEvaluationDialog extends Dialog
{

	private View	contentView;

	public AddEvaluationDialog(Context context, int theme, int swidth , int sheight)
	{
		super(context, theme);
		LayoutInflater mInflater = LayoutInflater.from(context);
		// Only an exact 480 by 854 pair picks the alternate layout. For example, 480 by 800, or
		// the swapped 854 by 480, both fall through to the default layout.
		if(swidth ==480 && sheight == 854){
			contentView = mInflater.inflate(R.layout.activity_add_evmentpj_two, null);
		}else{
			contentView = mInflater.inflate(R.layout.activity_add_evmentpj, null);
		}
		
		// The root id is looked up in whichever layout was inflated, so both layouts need an
		// add_evment_root view.
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.add_evment_root));
	}

	public View getContentView()
	{
		return contentView;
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
