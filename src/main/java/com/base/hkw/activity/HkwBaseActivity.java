/*
 * Base class for the app's screens: it starts or redirects app initialisation, refreshes screen
 * data on a timer and hands each result to subclasses. onStart sets up the device info and
 * scaling, registers broadcast receivers once and asks the application to update this screen.
 * onResume starts a Timer whose task posts full-update and partial-update messages to the handler.
 * On the main thread the handler requests data from the application, copies it into annotated
 * fields by reflection, runs any returned jump and then calls the abstract ShowAcitivityUI. The
 * Activityfinish flag is shared by the timer, the two jump methods and onBackPressed, so that a
 * screen that has already left does not jump again.
 */
package com.base.hkw.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.PageTracker;
import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.achievedata.AddPartActivity;
import com.base.hkw.achievedata.PartActivityDataList;
import com.base.hkw.achievedata.TransferActivity;
import com.base.hkw.achievedata.handsetinfo;
import com.base.hkw.cache.ImageCache;
import com.base.hkw.config.AppConstants;
import com.base.hkw.dialog.LoadingDialog;
import com.base.hkw.state.ActivityUpdateState;
import com.base.hkw.stats.ActivityParamMap;
import com.base.hkw.stats.BaseApplication;
import com.base.hkw.stats.DataResponse;
import com.base.hkw.util.VersionUtil;
import com.base.res.ViewIds;
import com.project.hkw.activity.adapter.ActivityListAdapter;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.routing.ActivityRouter;
import com.tool.hkw.listview.PullDownListener;
import com.ralrinia.life.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public abstract class HkwBaseActivity extends Activity implements
		PullDownListener {
	/**
	 * Set to true once a jump has started another screen and finished this one; the timer task,
	 * GotoOtherActivity, GotoParentAcitivity and onBackPressed all check it.
	 */
	protected boolean Activityfinish = false; // 本界面是否执行关闭程序

	/**
	 * Called from the handler's full-update path after beforeShowAcitivityUI and before
	 * ShowAcitivityUI, so a jump is made before the subclass draws the new data.
	 */
	public void returnoperate(ActivityUpdateState activityoperate) {
		// Only a successful operation (result 1) with a non-empty target key causes a jump.
		if (activityoperate.resultCode == 1) {
			if (activityoperate.nextPage.length() > 0) {
				GotoOtherActivity(activityoperate.nextPage, activityoperate.nextParam);
			}
		}
	}

	public int showstyle = 0;

	protected ActivityBaseView activityview = null; 
	public HkwBaseActivity() {

	}

	/**
	 * 获取用户id
	 * @return
	 */
	public int getuserid() {
		// Reads the static application instance rather than myApp, so it does not depend on
		// onCreate having run.
		return BaseApplication.instance.userInfo.userId;	}

	/**
	 * 专用的Toast
	 * 
	 * @param strcontent
	 */
	public void hkw_Toast(String strcontent) {
		Toast.makeText(HkwBaseActivity.this, strcontent, 1000).show();
	}

	/**
	 * 该界面的APP
	 */
	public BaseApplication myApp;

	/**
	 * 尺寸压缩倍数
	 */
	public float scaling_x = 1; // 横向压缩
	/**
	 * Width and height ratios against a 720x1280 reference screen, computed in onStart.
	 */
	public float scaling_y = 1; // 纵向压缩
	public int screenwidth = 0;
	public int screenheight = 0;
	public handsetinfo Userhandset = new handsetinfo();

	/**
	 * onStart calls equals on ActivityKey, so ActivityKey must be non-null before the screen
	 * starts; ParentActiviyKey and ParentDatamark are overwritten by each full data update.
	 */
	public ActivitySetting activitysetting = new ActivitySetting();

	/**
	 * 初始化共用界面
	 */
	public void initview() {
		// Reports errors through myApp, so onCreate must have run first; the error bar starts
		// hidden and the handler shows it again only when a download error is reported.
		try {
			networkerror = (LinearLayout) findViewById(ViewIds.titleViewId);// 异常标题
			if (networkerror != null) {
				networkerror.setVisibility(LinearLayout.GONE);
			}
			LinearLayout back = (LinearLayout) findViewById(ViewIds.buttonViewId);// 响应式标题
			if (back != null) {
				if (activitysetting.VisibleBack) {
					back.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							HkwBaseActivity.this.onBackPressed();
						}
					});
				} else {
					back.setVisibility(LinearLayout.INVISIBLE);
				}

				// The title and the goto area are only touched when the back view exists in the
				// layout.
				TextView iconView = (TextView) findViewById(ViewIds.iconViewId);
				iconView.setText(activitysetting.ActivityTitle);
				RelativeLayout linearGotoParent = (RelativeLayout) findViewById(ViewIds.labelViewId);
				if (!activitysetting.VisibleGoto) {
					linearGotoParent.setVisibility(LinearLayout.INVISIBLE);
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			myApp.log(1, "HkwBaseActivity:initview", "初始化共用界面失败！",
					false, true);
		}
	}

	public ImageCache imagecache = null;

	/**
	 * Shown while the server data reports a total update, dismissed otherwise and again in
	 * onDestroy.
	 */
	LoadingDialog totalupdate = new LoadingDialog();

	public LinearLayout networkerror;

	/**
	 * Built while the activity is constructed, so it uses that thread's looper; the timer thread
	 * posts here so that the UI work runs on the activity's thread. The branch is chosen by
	 * msg.arg1, not msg.what.
	 */
	public Handler handle = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 1) // 响应消息提示
			{
				String Content = (String) msg.obj;
				Toast.makeText(HkwBaseActivity.this.myApp, Content, 1000)
						.show();

			} else if (msg.arg1 == 2)// 更新信息
			{

				Log.i("applog",
						"需要更新界面："
								+ activitysetting.ActivityKey);
				// Full update: ask the application for this screen's ActivityDataList by its
				// ActivityKey; a response code other than 0 is ignored without logging.
				ActivityParamMap para = new ActivityParamMap(
						getClass().getName(),
						"GetActivityData");
				para.put("ActivityKey",
						activitysetting.ActivityKey);
				DataResponse response = myApp.request(para);
				if (response.code == 0) {
					Object valueobj = response.get("ActivityDataList");
					if (valueobj != null) {
						ActivityDataList datalist = (ActivityDataList) valueobj;
						// The parent key and mark are stored for onBackPressed and
						// GotoParentAcitivity.
						activitysetting.ParentActiviyKey = datalist.ParentActiviyKey;
						activitysetting.ParentDatamark = datalist.ParentDataMark;
						Log.d("Test", "handleMessage datalist.totalupdate = "
								+ datalist.totalupdate);
						if (datalist.totalupdate == 1) {
							totalupdate.showLoading(HkwBaseActivity.this,
									datalist.totalupdatedes);
						} else {
							totalupdate.dismiss();
						}

						// 下载错误提示
						networkerror = (LinearLayout) findViewById(ViewIds.titleViewId);// 异常标题
						// When downloaderr is 1, the bar and its button both call myApp.openeno;
						// with any other value the bar is hidden.
						if (networkerror != null) {
							if (datalist.downloaderr == 1) {
								networkerror
										.setVisibility(LinearLayout.VISIBLE);

								OnClickListener openerno = new OnClickListener() {
									@Override
									public void onClick(View v) {
										myApp.openeno();
									}
								};
								networkerror.setOnClickListener(openerno);
								Button errorButton = (Button) findViewById(ViewIds.errorButtonId);
								errorButton.setOnClickListener(openerno);

							} else {
								networkerror
										.setVisibility(LinearLayout.GONE);
							}
						}

						// Order matters: annotated fields are filled first, then a returned
						// operation may jump away, then the subclass draws.
						beforeShowAcitivityUI(datalist);
						if (datalist.operate != null) {
							// 启动执行返回行为
							returnoperate(datalist.operate);

						}

						ShowAcitivityUI(datalist);
					} else {
						HkwBaseActivity.this.myApp
								.log(1,
										"Getdata key:GetActivityData",
										"附加返回类 缺少ActivityDataList", false,
										true);
					}
				}

			} else if (msg.arg1 == 3)// 更新部分信息
			{

				// Partial update: the same request pattern, but the result goes to
				// ShowPartActivityUI, which does nothing unless a subclass overrides it.
				ActivityParamMap para = new ActivityParamMap(
						getClass().getName(),
						"GetPartActivityData");
				para.put("ActivityKey",
						activitysetting.ActivityKey);
				DataResponse response = myApp.request(para);
				if (response.code == 0) {
					Object valueobj = response.get("PartActivityDataList");
					if (valueobj != null) {
						PartActivityDataList datalist = (PartActivityDataList) valueobj;
						ShowPartActivityUI(datalist);

					}
				}

			}

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 当前界面被加载后，将APP程序与界面结对
		myApp = (BaseApplication) getApplicationContext();
	}

	// 界面启动时，初始化程序或读取设备信息，并注册广播
	@Override
	protected void onStart() {
		super.onStart();
		// Only the splash screen performs initialisation; any other screen started before
		// initialisation is sent to the splash screen with the user id as its data mark.
		if (!myApp.isInitialized()) {
			if (activitysetting.ActivityKey.equals(ActivityRouter.getSplashActivityKey())) {
				myApp.log(0, "HkwBaseActivity:onStart", "程序初始化", false, true);
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				// Collects the screen size, a JSON device key and the version, then stores them in
				// the application for later screens to fetch.
				Userhandset = new handsetinfo();
				Userhandset.handsetwidth = metrics.widthPixels;
				Userhandset.handsetheight = metrics.heightPixels;
				Userhandset.handsetkey = getDeviceInfo(this);
				Userhandset.projectversionCode = VersionUtil.getVersionCode(this);
				Userhandset.projectversionName = VersionUtil.getVersionName(this);
				myApp.setHandsetInfo(Userhandset);
				// Records a transfer whose source key is "OutProject", and makes the user id this
				// screen's data mark.
				TransferActivity activity = new TransferActivity(activitysetting.ActivityKey,
						"OutProject", String.valueOf(BaseApplication.instance.userInfo.userId), "");
				activitysetting.ActivityDataMark = String.valueOf(BaseApplication.instance.userInfo.userId);
				ActivityParamMap para = new ActivityParamMap(
						this.getClass().getName(), "TransferActivity");
				para.put(activity.getClass().getSimpleName(), activity);
				myApp.request(para);
			} else {
				// 程序未初始化，先进入初始化界面
				myApp.log(0, "HkwBaseActivity:onStart",
						"程序为初始化，调整到初始化页", false, true);
				GotoOtherActivity(ActivityRouter.getSplashActivityKey(),
						String.valueOf(BaseApplication.instance.userInfo.userId));
			}
		} else {
			// Already initialised: use the device info stored by the splash screen; if the
			// response is empty, Userhandset keeps its default value.
			ActivityParamMap para = new ActivityParamMap(this.getClass().getName(),
					"handsetinfo");
			DataResponse response = myApp.request(para);
			if (response.code == 0) {
				Object valueobj = response.get("handsetinfo");
				if (valueobj != null) {
					Userhandset = (handsetinfo) valueobj;
				} else {
					myApp.log(1, "Getdata key:handsetinfo", "返回类为空", false, true);
				}
			}
		}
		screenwidth = Userhandset.handsetwidth;
		screenheight = Userhandset.handsetheight;
		// 以720x1280为基准计算压缩倍数
		scaling_x = Userhandset.handsetwidth / 720.0F;
		scaling_y = Userhandset.handsetheight / 1280.0F;
		// A null cache marks the first start, so the three receivers are registered only once;
		// onPause clears the cache but keeps it, so later starts only clear it again, and
		// onDestroy sets it to null.
		if (imagecache == null) {
			imagecache = new ImageCache(this);
			IntentFilter phoneFilter = new IntentFilter();
			phoneFilter.addAction("android.intent.action.PHONE_STATE");
			phoneFilter.setPriority(Integer.MAX_VALUE);
			registerReceiver(BroadcastReceiverBase, phoneFilter);
			IntentFilter screenFilter = new IntentFilter();
			screenFilter.addAction("android.intent.action.SCREEN_OFF");
			screenFilter.addAction("android.intent.action.SCREEN_ON");
			registerReceiver(ScreenActionReceiver, screenFilter);
			IntentFilter homeFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
			registerReceiver(HomeActionReceiver, homeFilter);
		} else {
			imagecache.clear();
		}
		// HomeClick is set by HomeActionReceiver; when the user returns after pressing home,
		// restartScreen runs once and the flag is reset.
		if (HomeClick) {
			restartScreen();
			HomeClick = false;
		}
		// Every start asks the application to reload this screen with its current key and data
		// mark; the timer's messages then pick up the result.
		ActivityParamMap para = new ActivityParamMap(this.getClass().getName(),
				"UpdateActivityAgain");
		para.put("ActivityKey", activitysetting.ActivityKey);
		para.put("DataMark", activitysetting.ActivityDataMark);
		myApp.request(para);
		initview();
	}

	/**
	 * At most one timer exists: onResume cancels any old timer before creating a new one, and
	 * onPause cancels it.
	 */
	Timer timer = null;

	protected class CircleTimerTask extends TimerTask {
		public void run() {

			// When the screen has jumped away, the task cancels its own timer instead of posting
			// messages.
			if (Activityfinish) {
				if (timer != null) {
					timer.cancel();
					timer = null;
				}

				return;
			}

			// obtainMessage(what, arg1, arg2) sets arg1 to 2 for a full update and to 3 for a
			// partial update; both are posted on every tick.
			handle.sendMessage(handle.obtainMessage(0, 2, 0));// 检测界面数据
			handle.sendMessage(handle.obtainMessage(0, 3, 0));// 检测部分参数

		}
	}

	// 来电状态广播
	private BroadcastReceiver BroadcastReceiverBase = new BroadcastReceiver() {
		@Override
		public void onReceive(Context paramAnonymousContext,
				Intent paramAnonymousIntent) {
			TelephonyManager tm = (TelephonyManager) paramAnonymousContext
					.getSystemService(TELEPHONY_SERVICE);
			// Reads the current call state from TelephonyManager rather than from the intent:
			// ringing calls stopScreen, idle calls restartScreen, and other states are ignored.
			switch (tm.getCallState()) {

			// 电话状态，响铃
			case TelephonyManager.CALL_STATE_RINGING:
				// 来电话处理
				Log.e("devtest", "电话打入");
				stopScreen();

				break;
			// 电话状态，结束
			// 挂掉电话处理
			case TelephonyManager.CALL_STATE_IDLE:
				Log.e("devtest", "电话结束");
				restartScreen();
				break;

			}

		};
	};

	@Override
	public void onBackPressed() {
		// A parent key of "ForbidBack" keeps the screen open; any other branch ends with the
		// activity finished unless a jump already set Activityfinish.
		if (!activitysetting.ForbidBack) {

			// 没有父节点或者不能回退，直接退出本界面
			if (activitysetting.ParentActiviyKey.length() != 0
					&& !activitysetting.ParentActiviyKey.equals("OutProject")) {
				if (activitysetting.ParentActiviyKey.equals("ForbidBack")) {
					// 父参数是禁止回退，不做处理
					return;
				} 
				else if (activitysetting.ParentActiviyKey.length() == 0) {
					// 没有访问对象
					this.finish();
					Activityfinish = true;

				} else {
					// GotoParentAcitivity sets Activityfinish only when the router builds an
					// intent; if it does not, the final check below still finishes the screen.
					GotoParentAcitivity();
				}
			} else {
				this.finish();
			}
		}
		if (!Activityfinish) {
			this.finish();
		}
	}

	// 暂停界面后，释放该页面
	@Override
	public void onPause() {
		try {
			super.onPause();
			PageTracker.onPause(this);
			if (imagecache != null) {
				imagecache.clear();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Cancelled here so that no update messages arrive while the screen is paused.
		if (timer != null) {
			timer.cancel();
			timer = null;
			

		}

	}

	// 返回界面后，启动该页面
	@Override
	public void onResume() {

		try {
			super.onResume();
			// 启动控制
			PageTracker.onResume(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (timer != null) {
			timer.cancel();
			timer = null;

		}

		CircleTimerTask timercircle = new CircleTimerTask();
		timer = new Timer();
		// A delay of 0 makes the first full and partial update run right away, then once every
		// AppConstants.refreshInterval milliseconds.
		timer.schedule(timercircle, 0, AppConstants.refreshInterval);
	}

	/******************
	 * 广播
	 *******************/
	boolean HomeClick = false;

	/**
	 * Both branches are empty, so screen on and off events currently change nothing.
	 */
	private BroadcastReceiver ScreenActionReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_SCREEN_OFF)) {

			} else if (action.equals(Intent.ACTION_SCREEN_ON)) {

			}
		}
	};
	/************************************ 界面上的一系列控制 *****************************************/
	/**
	 * 展现界面内容
	 */
	public abstract void ShowAcitivityUI(ActivityDataList datalist);

	/**
	 * Fills a subclass field when the field has the ActivityData annotation, the subclass declares
	 * a method named like its setter, and the data list holds an object of the field's class.
	 */
	public void beforeShowAcitivityUI(ActivityDataList date) {
		// 此刻先获取界面的所有数据属性
		Field[] allField = this.getClass().getDeclaredFields();
		// 获取所有Method名称
		Method[] getmethods = this.getClass().getDeclaredMethods();
		// getDeclaredFields and getDeclaredMethods return only members declared in the runtime
		// subclass itself. An exception is caught for each field, so one failing field does not
		// stop the rest.
		for (Field f : allField)
			try {
				// 设置变量的--set 方法
				String setmethodname = parSetName(f.getName());
				// This check only compares names; the later getMethod call also needs a public
				// setter whose parameter type is the field's type.
				boolean ifmethodexit = checkSetMet(getmethods, setmethodname);
				if (ifmethodexit && f.isAnnotationPresent(ActivityData.class)) {
					// 这里注解有value方法，初始化该变量
					ActivityData bookDes = f.getAnnotation(ActivityData.class);
					if (bookDes.value() != null) {
						// The class is found by removing "class " from the type's text; for a
						// generic or primitive field type this lookup throws, and that field is
						// skipped.
						Class fieldClass = Class.forName(f.getGenericType().toString()
								.replace("class ", ""));
						// 如果存在此类，则执行
						if (fieldClass != null) {
							Object fvalue = date.getActivityData(fieldClass);
							// 如果数值存在
							if (fvalue != null) {
								Method method = this.getClass().getMethod(
										setmethodname, f.getType());
								method.invoke(this, fvalue);

							}

						}
					}

				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

	}

	/**
	 * 展现部分界面内容
	 */
	public void ShowPartActivityUI(PartActivityDataList datalist) {

	}

	/**
	 * 停止屏幕操作的界面
	 */
	protected void stopScreen() {

	}

	/**
	 * 重新开启屏幕的对界面的控制
	 */
	protected void restartScreen() {

	}

	/**
	 * Asks the application for more data for this screen; the timer's messages pick up the result.
	 */
	public void updatedatamore() {
		ActivityParamMap para = new ActivityParamMap(this.getClass().getName(),
				"UpdateActivityDataMore");
		para.put("ActivityKey", activitysetting.ActivityKey);
		myApp.request(para);
	}

	/**
	 * 加载更多数据
	 */
	@Override
	public void onMore() {
		updatedatamore();
	}

	/**
	 * 请求更新界面
	 */
	@Override
	public void onRefresh() {
		// Sends the same reload request as onStart.
		ActivityParamMap para = new ActivityParamMap(this.getClass().getName(),
				"UpdateActivityAgain");
		para.put("ActivityKey", activitysetting.ActivityKey);
		para.put("DataMark", activitysetting.ActivityDataMark);
		myApp.request(para);
	}

	// 检查是否含有set方法
	private boolean checkSetMet(Method[] methods, String fieldSetMet) {
		boolean setstatus = false;
		for (Method met : methods) {
			if (fieldSetMet.equals(met.getName())) {
				setstatus = true;
				break;
			}
		}
		return setstatus;
	}

	/**
	 * For example, "userName" gives "setUserName"; null or empty input gives null.
	 */
	private String parSetName(String fieldName) {
		if (null == fieldName || "".equals(fieldName)) {
			return null;
		} else {
			StringBuilder sb = new StringBuilder();
			return sb.append("set").append(fieldName.substring(0, 1).toUpperCase())
					.append(fieldName.substring(1)).toString();
		}
	}

	/****************************** 界面跳转操作 *************************************/
	/**
	 * 进入其他界面
	 */
	public void GotoOtherActivity(String ActivityKey, String Datamark) {
		// The intent is built before the Activityfinish check, so the router is called even when
		// the screen has already jumped.
		Intent intent = ActivityRouter.newActivityIntent(this, ActivityKey,
				Datamark);
		// The transfer is recorded whenever the intent exists, but the screen is only replaced
		// when the target key differs from the current key; a jump to the same key leaves the
		// screen open.
		if (!Activityfinish) {
			if (intent != null) {
				myApp.log(0,
						"HkwBaseActivity:GotoOtherActivity", "跳转界面key:"
								+ ActivityKey, false, true);
				// 在切断本界面与APP程序关联的同时，注册该界面请求
				// 注册行为拷贝；
				TransferActivity activity = new TransferActivity(ActivityKey,
						activitysetting.ActivityKey, Datamark,
						activitysetting.ActivityDataMark);
				ActivityParamMap para = new ActivityParamMap(
						this.getClass().getName(), "TransferActivity");
				para.put(activity.getClass().getSimpleName(), activity);
				myApp.request(para);
				if (!activitysetting.ActivityKey.equals(ActivityKey)) {
					startActivity(intent);

					finish();
					// 界面明细的切换动画
					// 2.界面上下级的切换
					overridePendingTransition(R.anim.slide_in_right,
							R.anim.slide_out_left);

					Activityfinish = true;
				}

			} else {
				myApp.log(1,
						"HkwBaseActivity:GotoOtherActivity", "跳转界面失败key:"
								+ ActivityKey, false, true);
			}
		}

	}

	/**
	 * 进入上级界面
	 */
	public void GotoParentAcitivity() {
		// Goes back to the stored parent key and mark; the reload request for the parent is sent
		// before it starts.
		if (!Activityfinish) {
			String ParentActiviyKey = activitysetting.ParentActiviyKey;
			String ParentDatamark = activitysetting.ParentDatamark;
			Intent intent = ActivityRouter.newActivityIntent(this,
					ParentActiviyKey, ParentDatamark);
			if (intent != null) {
				myApp.log(0,
						"HkwBaseActivity:GotoParentAcitivity", "跳转界面key:"
								+ ParentActiviyKey, false, true);
				// 若存在父辈项目，则程序提前进入：
				ActivityParamMap Param = new ActivityParamMap(this.getClass()
						.getName(), "UpdateActivityAgain");
				Param.put("ActivityKey", ParentActiviyKey);
				Param.put("DataMark", ParentDatamark);
				myApp.request(Param);
				startActivity(intent);
				finish();

				// 界面明细的切换动画
				// 2.界面上下级的切换
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_right);
				Activityfinish = true;
			} else {
				myApp.log(1,
						"HkwBaseActivity:GotoParentAcitivity",
						"跳转界面失败key:" + ParentActiviyKey, false, true);
			}
		}

	}

	/**
	 * 删除界面注册数据
	 */
	protected void onDestroy() {
		// 界面已经被执行删除了，应用程序在之前已经被剥离
		super.onDestroy();
		// 释放图片
		if (imagecache != null) {
			// Clears and drops the cache; the null value also keeps a later onStart from seeing a
			// cache that belongs to a destroyed screen.
			imagecache.clear();
			imagecache = null;
		}
		
		totalupdate.dismiss();
		try {
			// Each receiver is unregistered in its own try block, so a failure for one receiver
			// does not keep the others registered.
			unregisterReceiver(BroadcastReceiverBase);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// 通知移除广播
		try {
			unregisterReceiver(ScreenActionReceiver);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// home广播移除
		try {
			unregisterReceiver(HomeActionReceiver);
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * 添加运营数据
	 */
	public boolean adduseroperate(ActivityUpdateState activityoperate) {
		// / 更换状态
		activityoperate.key = activitysetting.ActivityKey;
		// 用户点击事件
		ActivityParamMap para = new ActivityParamMap(this.getClass().getName(),
				"UserOperate");
		// The operation is stamped with this screen's key and counts as added only when the
		// response code is 0.
		para.put("useroperate", activityoperate);
		DataResponse response = myApp.request(para);
		if (response.code == 0) {
			Log.i("applog", "adduseroperate:"
					+ activityoperate.getClass().getSimpleName());
			return true;
		}
		return false;
	}

	/**
	 * 添加运营数据（同步）
	 */
	public boolean adduseroperate_synchro(ActivityUpdateState activityoperate) {
		// / 更换状态
		activityoperate.key = activitysetting.ActivityKey;
		// This is the only difference from adduseroperate: synchro is set to true before the
		// request.
		activityoperate.synchro = true;
		// 用户点击事件
		ActivityParamMap para = new ActivityParamMap(this.getClass().getName(),
				"UserOperate");
		para.put("useroperate", activityoperate);
		DataResponse response = myApp.request(para);
		if (response.code == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Only records that home was pressed; onStart acts on the flag later.
	 */
	private BroadcastReceiver HomeActionReceiver = new HomeWatcherReceiver() {
		public void onHomePressed() {
			HomeClick = true;
		}
	};

	public void log(int aLogLevel, String aModule, String aText,
			boolean aTPEnabled, boolean aWrapAround) {

		// Casts the application context to ProjectApplication and logs through its static
		// instance.
		ProjectApplication app = (ProjectApplication) getApplicationContext();
		app.instance.log(aLogLevel, aModule, aText, aTPEnabled,
				aWrapAround);
	}

	/**
	 * Registers part data for this screen, keyed by the simple class name of AddPartActivity.
	 */
	public void AddPartActivityData(String partactivityDatamark) {
		// :string;Sourceactivitykey 源项目key;:string;Partdatamark 部分执行项目的数据mark
		AddPartActivity PartActivityData = new AddPartActivity();
		PartActivityData.Sourceactivitykey = activitysetting.ActivityKey;
		PartActivityData.Partdatamark = partactivityDatamark;
		ActivityParamMap para = new ActivityParamMap(this.getClass().getName(),
				"AddPartActivity");
		para.put(PartActivityData.getClass().getSimpleName(), PartActivityData);
		myApp.request(para);
	}
	/**
	 * Builds a JSON string with "mac" and "device_id" keys, used as the handset key.
	 */
	private static String getDeviceInfo(Context context) {

		try {

			org.json.JSONObject json = new org.json.JSONObject();

			android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context

					.getSystemService(Context.TELEPHONY_SERVICE);

			String device_id = tm.getDeviceId();

			android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context

					.getSystemService(Context.WIFI_SERVICE);

			String mac = wifi.getConnectionInfo().getMacAddress();

			json.put("mac", mac);

			// If there is no telephony device id, the MAC is used; if that is also empty,
			// ANDROID_ID is used.
			if( TextUtils.isEmpty(device_id) ){

				device_id = mac;

			}

			if( TextUtils.isEmpty(device_id) ){

				device_id = android.provider.Settings.Secure.getString(

						context.getContentResolver(),

						android.provider.Settings.Secure.ANDROID_ID);

			}

			json.put("device_id", device_id);

			return json.toString();

		} catch (Exception e) {

			e.printStackTrace();

		}

		// Reached only after an exception, so the handset key is then an empty string.
		return "";

	}
	/****************************************************** 共用控件定义
	 */
	protected <T extends Class> void bindAdapterView(ListView listView,
			T itemClass) {
		// The adapter is built from the item class; bindAdapterData changes nothing until this
		// method has run.
		mBaseListAdapter = new ActivityListAdapter(
				listView.getContext(), itemClass);
		listView.setAdapter(mBaseListAdapter);
	}

	protected void bindAdapterData(ArrayList data,
			boolean isInvalid) {
		if (this.mBaseListAdapter != null) {
			mBaseListAdapter
					.setData(data);
			// isInvalid chooses notifyDataSetInvalidated; otherwise notifyDataSetChanged refreshes
			// the rows that are shown.
			if (isInvalid) {
				mBaseListAdapter.notifyDataSetInvalidated();
			} else {
				mBaseListAdapter.notifyDataSetChanged();
			}
		}
	}

	private ActivityListAdapter mBaseListAdapter;

}
