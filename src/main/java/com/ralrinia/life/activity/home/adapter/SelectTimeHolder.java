/*
 * Keeps the option text view of one SelectTimeAdapter row and its adapter.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.TextView;

class SelectTimeHolder {
	public TextView text;
	final SelectTimeAdapter adapter;

	SelectTimeHolder(SelectTimeAdapter adapter) {
		this.adapter = adapter;
	}

}
