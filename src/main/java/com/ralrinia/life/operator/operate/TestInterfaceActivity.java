/*
 * Debug screen on which each tap on one of its five buttons builds and starts a new thread, so
 * repeated taps can run side by side. TestApi sends requests through the connection created in
 * initData and reports each response through log, which posts the line to the main thread before
 * it touches the text view.
 */
package com.ralrinia.life.operator.operate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.project.clinic.FindMemberPageRequest;
import com.project.clinic.LoginRequest;
import com.project.clinic.TeamListRequest;
import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.net.ServerConnectManager;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;

/**
 * 接口测试界面(AKEY_TestInterface)：每个按钮在后台线程里调用一组接口，结果逐行写入日志。
 */
public class TestInterfaceActivity extends TitledActivity {

	Context context;
	ServerConnectManager connection;
	HttpTestOperate testHelper;
	TestApi api;

	private TextView logView;

	@Override
	public void ShowAcitivityUI(ActivityDataList data) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_interface);
	}

	@Override
	public void initViews() {
		logView = (TextView) findViewById(R.id.test_log);
	}

	@Override
	public void initData() {
		context = this;
		connection = new ServerConnectManager();
		testHelper = new HttpTestOperate();
		api = new TestApi();
	}

	@Override
	public void initEvents() {
		findViewById(R.id.test_client).setOnClickListener(this);
		findViewById(R.id.test_member).setOnClickListener(this);
		findViewById(R.id.test_activity).setOnClickListener(this);
		findViewById(R.id.test_record).setOnClickListener(this);
		findViewById(R.id.test_operate).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.test_client:
			new ClientCallThread(this).start();
			break;
		case R.id.test_member:
			new MemberCallThread(this).start();
			break;
		case R.id.test_activity:
			new ActivityCallThread(this).start();
			break;
		case R.id.test_record:
			new RecordQueryThread(this).start();
			break;
		case R.id.test_operate:
			new OperateRunThread(this).start();
			break;
		}
	}

	/**
	 * 与 logEvent 同样的参数；可在任意线程调用，文字追加到日志框。
	 */
	public void log(int type, String source, String text, boolean show, boolean save) {
		// The show and save flags are accepted but not used. For example, log(1, "Api", "未登录",
		// ...) appends "1 Api: 未登录" and a newline.
		final String line = type + " " + source + ": " + text + "\n";
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				logView.append(line);
			}
		});
	}

	/**
	 * 按钮对应的接口调用，均走本界面的 connection。
	 */
	class TestApi {
		// 用上次登录保存的卡号和密码登录
		void callClient(Context ctx) {
			// An empty card number or password is sent when nothing was saved under these keys.
			SharedPreferences prefs = ctx.getSharedPreferences("UserCity", Context.MODE_PRIVATE);
			LoginRequest request = new LoginRequest();
			request.setCredentials(prefs.getString("McNonew", ""), prefs.getString("Passwordnew", ""), "android");
			// sendRequest runs on the calling thread, and report reads request.response as soon as
			// it returns.
			connection.sendRequest(request);
			report(request);
		}

		// 家人列表，需先登录
		void callMember(Context ctx) {
			AgentInfo agent = connection.getUserInfo();
			// With no stored user, the call logs a type 1 line and sends nothing. Here getClass
			// names the TestApi class, not the activity.
			if (agent == null) {
				log(1, getClass().getName(), "未登录", true, false);
				return;
			}
			FindMemberPageRequest request = new FindMemberPageRequest();
			request.setParams("Mobile", agent.mcNo, agent.mcPwd, 0);
			connection.sendRequest(request);
			report(request);
		}

		// 首页活动列表，城市取首页保存的城市
		void callActivity(Context ctx) {
			SharedPreferences prefs = ctx.getSharedPreferences("HomeActivitesCityId", Context.MODE_PRIVATE);
			TeamListRequest request = new TeamListRequest();
			// The fixed default code is used when no city id was saved, and the second query
			// argument is always null.
			request.setQuery(prefs.getString("homeactivitescityid", "330100"), null);
			connection.sendRequest(request);
			report(request);
		}

		private void report(ApiRequest request) {
			// Code 0 is logged as type 0 and any other code as type 1, with the request's class
			// name as the source.
			log(request.response.code == 0 ? 0 : 1, request.getClass().getName(), request.response.toString(), true, false);
		}
	}
}
