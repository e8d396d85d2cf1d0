/*
 * A vertical layout that holds a ListView, whose first row is a status header, and a footer bar
 * below it, and drives pull-to-refresh and load-more from raw touch events. dispatchTouchEvent
 * measures vertical travel from the down point, moves the state out of idle and calls the
 * listener. The caller ends that state with the matching notify method, which calls resetLayout,
 * and no new refresh or load can start until then.
 */
package com.tool.hkw.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 带下拉刷新和加载更多的列表。
 * 列表在顶部时下拉松开 → onRefresh；在底部时上拉松开且可加载更多 → onMore。
 * 首次加载、刷新、加载更多分别由 notifyDidLoad / notifyDidRefresh / notifyDidMore 结束；
 * 顶部栏是列表的首行(各列表的点击位置减一)；底部栏显示(setShowFooter)时可上拉加载更多，隐藏(setHideFooter)时已无更多数据。
 */
public class PullDownView extends LinearLayout {
	private static final int STATE_IDLE = 0;
	private static final int STATE_LOADING = 1;
	private static final int STATE_REFRESHING = 2;
	private static final int STATE_MORE = 3;

	private final TextView header;
	private final ListView listView;
	private final TextView footer;
	private PullDownListener listener;
	/**
	 * The view starts in the loading state with the header showing 正在加载..., so pulls are ignored
	 * until notifyDidLoad is called.
	 */
	private int state = STATE_LOADING;
	private boolean hasMore = true;
	private float downY;
	private final int pullDistance;

	public PullDownView(Context context) {
		this(context, null);
	}

	public PullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 60 dp in pixels: at a density of 2.0 this is 120 px of travel.
		pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
		header = newBar(context, "正在加载...");
		listView = new ListView(context);
		footer = newBar(context, "");
		LinearLayout headerRow = new LinearLayout(context); // 顶部栏隐藏时首行高度为0
		headerRow.addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView.addHeaderView(headerRow, null, false);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		footer.setVisibility(View.GONE);
	}

	private static TextView newBar(Context context, String text) {
		TextView bar = new TextView(context);
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
		bar.setPadding(padding, padding, padding, padding);
		bar.setGravity(Gravity.CENTER);
		bar.setTextColor(Color.DKGRAY);
		bar.setText(text);
		return bar;
	}

	public void setOnPullDownListener(PullDownListener listener) {
		this.listener = listener;
	}

	public ListView getListView() {
		return listView;
	}

	/** 首次加载结束 */
	public void notifyDidLoad() {
		if (state == STATE_LOADING)
			resetLayout();
	}

	/** 刷新结束 */
	public void notifyDidRefresh() {
		if (state == STATE_REFRESHING)
			resetLayout();
	}

	/** 加载更多结束 */
	public void notifyDidMore() {
		if (state == STATE_MORE)
			resetLayout();
	}

	/** 隐藏底部栏：已无更多数据 */
	public void setHideFooter() {
		hasMore = false;
		// During a load-more the footer keeps its loading text and only hasMore changes.
		// resetLayout applies the change afterwards.
		if (state != STATE_MORE)
			footer.setVisibility(View.GONE);
	}

	/** 显示底部栏：还有更多数据，可上拉加载 */
	public void setShowFooter() {
		hasMore = true;
		if (state != STATE_MORE) {
			footer.setText("上拉加载更多");
			footer.setVisibility(View.VISIBLE);
		}
	}

	/** 回到空闲状态：收起顶部栏，底部栏按是否还有更多显示 */
	public void resetLayout() {
		state = STATE_IDLE;
		header.setVisibility(View.GONE);
		if (hasMore) {
			footer.setText("上拉加载更多");
			footer.setVisibility(View.VISIBLE);
		} else {
			footer.setVisibility(View.GONE);
		}
	}

	private boolean atTop() {
		// An empty list counts as being at the top. Otherwise the header row must be the first
		// visible row, and its top must not sit above the list's top padding.
		return listView.getChildCount() == 0
				|| (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
	}

	private boolean atBottom() {
		// getCount includes the header row. The last row must be the last one visible, and its
		// bottom must fit above the bottom padding.
		int count = listView.getCount();
		return count > 0 && listView.getLastVisiblePosition() == count - 1
				&& listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight() - listView.getPaddingBottom();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// The hint switches to 松开刷新 once the finger is more than pullDistance below the down
			// point. Moving up shows no hint.
			if (state == STATE_IDLE && atTop() && event.getY() - downY > 0) {
				header.setText(event.getY() - downY > pullDistance ? "松开刷新" : "下拉刷新");
				header.setVisibility(View.VISIBLE);
			}
			break;
		case MotionEvent.ACTION_UP:
		// A cancelled gesture is judged like a release. With downY 100 and a release at 250 on
		// density 2, dy is 150, which exceeds 120, so at the top it starts a refresh. A drag up of
		// more than 120 at the bottom while hasMore is set starts load-more instead.
		case MotionEvent.ACTION_CANCEL:
			float dy = event.getY() - downY;
			if (state == STATE_IDLE && dy > pullDistance && atTop()) {
				state = STATE_REFRESHING;
				header.setText("正在刷新...");
				header.setVisibility(View.VISIBLE);
				if (listener != null)
					listener.onRefresh();
			} else if (state == STATE_IDLE && hasMore && -dy > pullDistance && atBottom()) {
				state = STATE_MORE;
				footer.setText("正在加载更多...");
				footer.setVisibility(View.VISIBLE);
				if (listener != null)
					listener.onMore();
			} else if (state == STATE_IDLE) {
				header.setVisibility(View.GONE);
			}
			break;
		}
		// The event always passes on to the list, so the list still scrolls during a pull.
		return super.dispatchTouchEvent(event);
	}
}
