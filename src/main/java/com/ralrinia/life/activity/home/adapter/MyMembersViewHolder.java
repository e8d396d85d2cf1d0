package com.ralrinia.life.activity.home.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the name and relation labels and the delete and relation tap areas of one member row.
 */
public class MyMembersViewHolder {
	TextView name;
	TextView relation;
	RelativeLayout deleteButton;
	RelativeLayout relationButton;
}
