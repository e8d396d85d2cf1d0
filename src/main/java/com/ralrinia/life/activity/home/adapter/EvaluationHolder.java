/*
 * Holds the name, time, content, reply and rating image views of one EvaluationAdapter row, plus
 * the adapter that built it.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class EvaluationHolder{
	public TextView name;
	public TextView time;
	public TextView context;
	public TextView addContext;
	public ImageView image;
	final EvaluationAdapter adapter;

	EvaluationHolder(EvaluationAdapter adapter){
		this.adapter = adapter;
	}
}
