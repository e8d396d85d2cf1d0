/*
 * Keeps the option text view of one WindowOptionAdapter row and its adapter.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.TextView;

class WindowOptionHolder {
	public TextView text;
	final WindowOptionAdapter adapter;

	WindowOptionHolder(WindowOptionAdapter adapter) {
		this.adapter = adapter;
	}

}
