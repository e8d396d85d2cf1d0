/*
 * Plain holder of one data object to display and its download flags; showdata starts as null.
 */
package com.base.hkw.activitydata;

/**
 * 交给界面显示的一份数据及其下载状态。
 */
public class BaseActivityShowData {
	public BaseActivityData showdata = null;
	public int UPdateFromServerstyle = 0;
	public boolean lastupdatesuc = true;
	public boolean showtoActivitity = false;
}
