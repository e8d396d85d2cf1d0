/*
 * Gathers view IDs from the generated R class into public static fields: title, footer, list,
 * button, icon, label and network-error button. Other code can read them from one place, and any
 * caller can reassign them.
 */
package com.base.res;

import com.ralrinia.life.R;

public class ViewIds {
	public static int titleViewId = R.id.listTtile;
	public static int footerViewId = R.id.linefooter;
	public static int listViewId = R.id.listView;
	public static int buttonViewId = R.id.button;
	public static int iconViewId = R.id.logoImg;
	public static int labelViewId = R.id.label;
	public static int errorButtonId = R.id.networkerror_btn;
}
