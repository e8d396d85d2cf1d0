/*
 * Application class that records itself in a static field on creation and dispatches screen
 * requests by command name. The shared statsCollector must be set before setHandsetInfo, request
 * for handsetinfo, or showDialog is used, since each of these calls it directly. request answers
 * the handsetinfo command itself. Any other command is loaded by reflection as a class in
 * com.base.hkw.achieve named after the command, and failures come back as an error response.
 */
package com.base.hkw.stats;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.base.hkw.achievedata.handsetinfo;

/**
 * 程序的APP：保存全局状态 statsCollector，并把界面的请求分派到 com.base.hkw.achieve.<command>_achieve。
 */
public class BaseApplication extends Application {
	/**
	 * Set in onCreate, so it stays null until the system creates the application.
	 */
	public static BaseApplication instance;
	public static StatsCollector statsCollector;
	public UserInfo userInfo = new UserInfo();

	public static class UserInfo {
		public int userId = 0;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public boolean isInitialized() {
		// Returns false both when the collector is unset and when it reports itself disabled.
		return statsCollector != null && statsCollector.isEnabled();
	}

	public void setHandsetInfo(handsetinfo info) {
		statsCollector.init(this, info);
	}

	/**
	 * 同步执行请求；失败时返回非零 code，从不返回 null。
	 */
	public DataResponse request(ActivityParamMap param) {
		// Answered directly from the collector without reflection; the reply's source is
		// "handsetinfo", not the caller.
		if ("handsetinfo".equals(param.command)) {
			DataResponse r = new DataResponse("handsetinfo");
			r.put("handsetinfo", statsCollector.handsetInfo);
			return r;
		}
		try {
			// The class name is built from the command, e.g. command "login" loads
			// com.base.hkw.achieve.login_achieve, which needs a public no-argument constructor and
			// must extend BaseAchieve.
			BaseAchieve achieve = (BaseAchieve) Class.forName(
					"com.base.hkw.achieve." + param.command + "_achieve").newInstance();
			return achieve.getdata(param);
		} catch (Exception ex) {
			// A missing class, a failed constructor, a failed cast, or any exception thrown inside
			// getdata all land here.
			log(1, "BaseApplication:request", "请求失败:" + param.command + " " + ex, false, true);
			DataResponse r = new DataResponse(param.caller);
			// Error code 16 marks a request that could not be run; the reply's source is the
			// caller key.
			r.setError(16, "无法执行请求:" + param.command);
			return r;
		}
	}

	public void log(int aLogLevel, String aModule, String aText, boolean aTPEnabled, boolean aWrapAround) {
		// Level 0 is logged at info level and every other level at error level; the last two flags
		// do not change the output.
		if (aLogLevel == 0) {
			Log.i(aModule, aText);
		} else {
			Log.e(aModule, aText);
		}
	}

	/**
	 * 网络异常提示条的处理：打开系统的网络设置。
	 */
	public void openeno() {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		// The new-task flag is needed because the activity is started from the application context
		// and not from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * 向用户提示消息（可在后台线程调用）：作为事件记录，由 statsCollector 在主线程提示。
	 */
	public void showDialog(int type, String title, String message, boolean b1, boolean b2) {
		statsCollector.logEvent(type, title, message, b1, b2);
	}
}
