/*
 * Android Service that owns the background worker threads and the work they drive. onStartCommand
 * starts a SyncThread and a WarmupThread only if the application object reports it is initialized,
 * and stops them if a later start finds it is not. onDestroy also stops them. SyncThread calls
 * syncDictionaries and handleUserEvents on every pass and reads this service's application and
 * serverConnect fields. Both work methods get the ActivityDataCenter from the shared AppState and
 * do nothing while it is null.
 */
package com.project.hkw.backgroundservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.base.hkw.action.ProjectAction;
import com.base.hkw.state.ActivityUpdateState;
import com.base.hkw.activitystate.ActivityDataCenter;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.routing.ActivityRouter;

import java.util.List;

public class backgroundService extends Service
{
	ProjectApplication application = null;
	SyncThread syncThread = null;
	WarmupThread warmupThread = null;

	//用户连接
	ServerConnectManager serverConnect = null;

	private void startThreads()
	{
		application = (ProjectApplication) this.getApplication();
		if(application.isInitialized() == false)
		{
			Log.w("hkw", "Application主线程未初始化");
			application = null;
			stopThreads();
		} else
		{
			//创建新的同步线程
			syncThread = new SyncThread(this);
			syncThread.start();
			//热机线程
			warmupThread = new WarmupThread(this);
			warmupThread.start();
		}
	}

	private void stopThreads()
	{
		if(syncThread != null)
		{
			Log.w("hkw", "关闭后台线程");
			// quit() only clears the loop flag, so the thread finishes its current pass and sleep
			// before it ends.
			syncThread.quit();
			syncThread = null;
		}
		if(warmupThread != null)
		{
			warmupThread.quit();
			warmupThread = null;
		}
	}

	public void handleUserEvents()
	{
		AppState app = (AppState) ProjectApplication.statsCollector;
		ActivityDataCenter dataCenter = app.reportListener;
		if(dataCenter != null)
		{
			ActivityUpdateState evt = dataCenter.peekPendingState();
			if(evt != null)
			{
				//执行
				boolean canDo = true;
				// An event that needs a login is refused while serverConnect reports logged out,
				// shows a dialog and is still finished below with code 2.
				if(evt.requireLogin && (serverConnect.isLoggedIn() == false))
				{
					canDo = false;
				}

				if(canDo)
				{
					// resultCode 1 marks success and 2 marks failure, whether the failure came
					// from execute or from the login check.
					if(evt.execute(application, app, serverConnect) == true)
					{
						evt.resultCode = 1;
					} else
					{
						evt.resultCode = 2;
					}
				} else
				{
					//服务器连接不可用。
					application.showDialog(3, "用户事件处理", "访问服务器失败，请重新再试!", true, false);
					evt.resultCode = 2;
					evt.resultCode = 2;
				}
				dataCenter.finishState(evt);
			}
		}

	}

	/**
	 * state is passed to each action's execute, and SyncThread passes its ServerConnectManager
	 * here.
	 */
	public void syncDictionaries(Object state)
	{
		//1.获取新增数据类型
		//2.对于每一类新加入的数据
		AppState app = (AppState) ProjectApplication.statsCollector;
		ActivityDataCenter dataCenter = app.reportListener;
		if(dataCenter != null)
		{
			//如果下次从数据管道中得到数据，那么直接写入。
			//否则从数据管道中得到一个执行。
			String key;
			List<String> keys = (List<String>) ActivityRouter.getDataKeys();
			int c = keys.size();
			for(int i = 0; i < c; i++)
			{
				key = keys.get(i);
				String updateFlag = dataCenter.needGetDataFromServer(key);
				//如果key=Empty状态，代表了所有的需要更新都应该忽略。
				if(updateFlag.length() != 0)
				{
					ProjectAction datAtom = dataCenter.getNewData(key);

					if(datAtom != null)
					{
						// An enabled action is started. Otherwise execute is called with the key's
						// more-count, and a false result drops the action to null.
						if(datAtom.enabled)
						{
							datAtom.start();
						} else if(!datAtom.execute(app, state, dataCenter.getUpdateMoreCount(key)))
						{
							datAtom = null;
						}
					}
					// updateData runs for every key with a non-empty flag, and gets null when
					// there is no action or execute failed.
					dataCenter.updateData(key, datAtom, updateFlag);
				}
			}
		}
	}

	public backgroundService()
	{
		super();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Returning null means clients cannot bind, so the service can only be started.
		return null;
	}

	@Override
	public void onDestroy()
	{
		Log.i("hkw", "后台服务关闭");
		super.onDestroy();
		stopThreads();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		Log.i("hkw", "后台服务开始初始化");

		if(application == null)
		{
			Log.i("hkw", "后台服务创建后台线程");
			startThreads();
		} else
		{
			if(application.isInitialized() == false)
			{
				Log.i("hkw", "myapp消亡，清理Service");
				stopThreads();
				application = null;
			}
		}

		if(application == null)
		{
			Log.i("hkw", "后台服务线程未能创建");
		}
		Log.i("hkw", "后台服务结束初始化");
		return super.onStartCommand(intent, flags, startId);
	}

}
