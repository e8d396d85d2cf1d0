/*
 * Keeps two thread-safe sets of screen keys, one for screens that need a full refresh and one for
 * screens that need a partial refresh. Producers add keys. Each check removes the key it asks
 * about, so a flag is reported once. Adding a key that is already present has no effect.
 */
package com.base.hkw.activitydata;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 记录需要刷新的界面key；检查时清除标记。
 */
public class BaseActivityUpdatePointOut {
	private Set<String> updateUI = new HashSet<String>();
	private Set<String> updatePartUI = new HashSet<String>();

	public synchronized void SetUpdateUI(List activityKeys) {
		updateUI.addAll(activityKeys);
	}

	public synchronized void SetUpdateUI(String activityKey) {
		updateUI.add(activityKey);
	}

	public synchronized void SetUpdatePartUI(List activityKeys) {
		updatePartUI.addAll(activityKeys);
	}

	/**
	 * Reports a flag only once, e.g. after SetUpdateUI("A"), the first check for "A" returns true
	 * and the second returns false.
	 */
	public synchronized boolean CheckNeedUpdateUI(String activityKey) {
		return updateUI.remove(activityKey);
	}

	public synchronized boolean CheckNeedUpdatePartUI(String activityKey) {
		return updatePartUI.remove(activityKey);
	}
}
