/*
 * Holds app-wide state on top of StatsCollector. init stores the context and handset info, enables
 * collection, installs ActivityDataCenter as the report listener, starts backgroundService and
 * creates StorageManager. Three in-memory caches are filled from server lists: exam detail types
 * and health nursing items keyed by the string form of teamId, and members keyed by memberId. Each
 * logged event is passed to the base class and then shown as a toast on the main thread.
 */
package com.project.hkw.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.base.hkw.achievedata.handsetinfo;
import com.base.hkw.activitystate.ActivityDataCenter;
import com.base.hkw.stats.StatsCollector;
import com.project.hkw.backgroundservice.backgroundService;
import com.project.hkw.model.ExamDetailInfo;
import com.project.hkw.model.HealthNursingItem;
import com.project.hkw.model.Member;
import com.project.hkw.storage.StorageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppState extends StatsCollector {
	public Context context = null;
	Intent serviceIntent = null;

	public StorageManager storageManager = null;
	Map typeMap = new HashMap();
	Map itemMap = new HashMap(); 
	Map recordMap = new HashMap(); 

	/**
	 * The context is cast to Application, so init must receive the Application itself or a
	 * ClassCastException is thrown.
	 */
	private void startBackgroundService(Context context) {

		serviceIntent = new Intent(context, backgroundService.class);
		((Application) context).startService(serviceIntent);

	}

	/**
	 * Returns null when no type with that key has been cached.
	 */
	public ExamDetailInfo getType(String id) {
		return (ExamDetailInfo) typeMap.get(id);
	}

	@Override
	public void init(Context context, handsetinfo handsetinfo) {
		this.context = context;
		this.handsetInfo = handsetinfo;
		enabled = true;
		this.reportListener = new ActivityDataCenter(context);
		// 启动后台服务
		startBackgroundService(context);

		storageManager = new StorageManager(context);

	}

	/**
	 * Keys are teamId turned into a string, so teamId 12 is stored as "12" and getItem must be
	 * called with "12". A later item with the same teamId replaces the earlier one.
	 */
	public void cacheItemList(ArrayList list) {
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			HealthNursingItem pm = (HealthNursingItem) iter.next();
			itemMap.put(pm.teamId + "", pm);
		}
	}

	/**
	 * Uses the same keying as cacheItemList; getType looks types up by that string.
	 */
	public void cacheTypeList(List list) {
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			ExamDetailInfo pm = (ExamDetailInfo) iter.next();
			typeMap.put(pm.teamId + "", pm);
		}
	}

	public HealthNursingItem getItem(String id) {
		return (HealthNursingItem) itemMap.get(id);
	}
	
	/**
	 * Keyed by memberId, unchanged. A repeated key overwrites the earlier entry.
	 */
	public void cacheRecords(ArrayList list) {
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			Member pm = (Member) iter.next();
			recordMap.put(pm.memberId, pm);
		}
	}
	
	/**
	 * 事件带着操作结果（如"登录成功"、服务器的消息），可能来自后台线程，在主线程提示给用户。
	 */
	@Override
	public void logEvent(int type, String des, final String value, boolean iswifi, boolean ismobile) {
		super.logEvent(type, des, value, iswifi, ismobile);
		// Posting to the main looper lets logEvent be called from any thread, because the toast
		// must be shown on the UI thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ProjectApplication.showToast(value);
			}
		});
	}

	/**
	 * Returns null for a memberId that was never cached.
	 */
	public Member getRecord(String key) {
		return (Member) recordMap.get(key);
	}
	
}
