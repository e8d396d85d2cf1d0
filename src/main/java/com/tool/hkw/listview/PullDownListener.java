package com.tool.hkw.listview;

/**
 * 下拉刷新/加载更多的回调
 */
public interface PullDownListener {
	/** 下拉松开后请求刷新 */
	public void onRefresh();

	/** 列表拉到底后请求加载更多 */
	public void onMore();
}
