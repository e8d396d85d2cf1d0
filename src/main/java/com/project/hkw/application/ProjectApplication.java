/*
 * Sets up the process at launch. onCreate creates an AppState only when the base class left
 * statsCollector null, builds one shared Toast and initializes screen scaling, the Baidu map SDK
 * and the image loader. showToast reuses that single Toast, so a new message replaces the text of
 * the one showing, and it does nothing before onCreate has run.
 */
package com.project.hkw.application;

import android.content.Context;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.base.hkw.stats.BaseApplication;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class ProjectApplication extends BaseApplication {
	private static Toast toast;

	public static void showToast(String tip) {
		if (toast != null) {
			toast.setText(tip);
			toast.show();
		}
	}

	private static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();

		if (statsCollector == null)
			statsCollector = new AppState();

		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		appContext = getApplicationContext();

		ScreenAdapter.init(appContext, R.id.tag_scale_size,
				R.id.tag_scale_view);

		SDKInitializer.initialize(this);
		ImageLoaderConfig.initImageLoader(this);

	}

}
