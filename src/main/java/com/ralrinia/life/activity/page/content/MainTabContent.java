/*
 * Wires the four bottom tab views of the main screen to one click handler and tracks which index
 * is shown as selected.
 */
package com.ralrinia.life.activity.page.content;

import android.view.View;

import com.ralrinia.life.R;
import com.ralrinia.life.activity.MainActivity;

/**
 * 主界面底部的四个标签（0首页 1网点 2我的 3更多）。
 * 点击标签只通知监听器，由界面跳转后调用setSelection显示选中；setSelection不通知监听器。
 */
public class MainTabContent implements View.OnClickListener {

	public interface TabSelectListener {
		void onTabSelect(int current, int old);
	}

	private View[] tabs;
	/**
	 * This stays -1 until the first setSelection, so a tap before then reports old as -1.
	 */
	private int currentIndex = -1;
	private TabSelectListener listener;

	public MainTabContent(MainActivity activity) {
		tabs = new View[] { activity.findViewById(R.id.main_tab_home),
				activity.findViewById(R.id.main_tab_shop),
				activity.findViewById(R.id.main_tab_mine),
				activity.findViewById(R.id.main_tab_more) };
		for (View tab : tabs) {
			tab.setOnClickListener(this);
		}
	}

	public void setTabSelectListener(TabSelectListener listener) {
		this.listener = listener;
	}

	public void setSelection(int index) {
		// An index outside 0..3, such as -1, clears the selected state of every tab.
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == index);
		}
		currentIndex = index;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			// A tap on the tab that is already current, or any tap while no listener is set, does
			// nothing.
			if (v == tabs[i] && i != currentIndex && listener != null) {
				listener.onTabSelect(i, currentIndex);
			}
		}
	}
}
