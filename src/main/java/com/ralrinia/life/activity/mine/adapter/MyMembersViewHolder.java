/*
 * Cached views of one family-member row, stored as the row's tag by MyMembersAdapter.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class MyMembersViewHolder{

	TextView nameView;// 名字

	TextView relationView; // 与自己的关系

	RelativeLayout deleteButton;// 删除按钮

	RelativeLayout relationLayout;// 点击

}
