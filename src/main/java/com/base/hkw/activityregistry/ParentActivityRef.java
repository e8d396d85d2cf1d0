/*
 * One entry of a parent screen stack: its owning registry, plus a screen key and a data mark that
 * start empty.
 */
package com.base.hkw.activityregistry;

/**
 * 父界面栈中的一项：界面key与数据mark。
 */
public class ParentActivityRef {
	public ActivityRegistry owner;
	public String activityKey = "";
	public String dataMark = "";

	public ParentActivityRef(ActivityRegistry owner) {
		this.owner = owner;
	}
}
