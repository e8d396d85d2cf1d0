/*
 * Calls several server query endpoints through a live ServerConnectManager and logs each parsed
 * response under the Operate_Test tag. execute is the ActivityUpdateState entry point. It waits
 * half a second, calls onPrepare and then testSaveUserInfo, and returns true. runTest is started
 * from OperateRunThread and calls onStart, onPrepare, six endpoint tests in a fixed order, and
 * then onFinish. Each endpoint test builds a URL with a static helper, fetches it with doHttpGet
 * and passes the body to the matching parse method. Every test catches its own exceptions, so one
 * failing endpoint does not stop the next test from running.
 */
package com.ralrinia.life.operator.operate;

import android.util.Log;

import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Examinee;
import com.project.clinic.ScoreLogs;
import com.project.hkw.api.response.HospitalQuery;
import com.project.hkw.api.response.MessageCountApi;
import com.project.hkw.api.response.MessageDetailApi;
import com.project.hkw.api.response.ScoreLogApi;
import com.project.hkw.api.response.ShopApi;
import com.project.hkw.api.response.ShopCoordinateQuery;
import com.project.hkw.api.response.ShopQuery;
import com.project.hkw.api.response.TagApi;
import com.base.hkw.state.ActivityUpdateState;

/**
 * 测试Operate
 * 
 *
 */
public class HttpTestOperate extends ActivityUpdateState {
	public String logTag = "";
	public String logMessage = "";

	/**
	 * Unlike the other operates in this package, this one leaves requireLogin false.
	 */
	public HttpTestOperate(){
		showProgress = false;
		requireLogin = false;
		refreshAfter = true;
	}

	@Override
	public boolean execute(ProjectApplication mcom, AppState result, Object netConn) {
		Log.d("Operate_Test", "DealwithOperate");
		// If the sleep is interrupted, the exception is only printed and execution continues with
		// the calls below.
		try {
			Thread.currentThread();
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		// The cast throws ClassCastException if the caller passes any other connection type.
		ServerConnectManager netConnet = (ServerConnectManager) netConn;

		onPrepare(netConnet);

		testSaveUserInfo(netConnet);
		// Returns true whether or not the calls above succeeded, because their exceptions are
		// caught inside them.
		return true;
	}
	
	/**
	 * Empty hook; runTest calls it first, before onPrepare and before any request.
	 */
	public void onStart(ServerConnectManager mngrconn) {
	}
	

	public void onPrepare(ServerConnectManager mngrconn) {
	}
	

	public void onStep(ServerConnectManager mngrconn) {

	}
	

	public void onCheck(ServerConnectManager mngrconn) {

	}
	

	public void onVerify(ServerConnectManager mngrconn) {

	}
	

	/**
	 * Empty hook; runTest calls it after the last endpoint test.
	 */
	public void onFinish(ServerConnectManager mngrconn) {
	}
	
	
	/**
	 * Fetches three list endpoints, each paged with start "0" and limit "2", and logs the
	 * ShopApi.parse result of every body. All three share one try block, so an exception in an
	 * earlier request or parse skips the later requests in this method.
	 */
	public void testQueryInfo(ServerConnectManager mngrconn) {
		try {
			ShopQuery query = new ShopQuery();
			query.start = "0";
			query.limit = "2";
			String info = mngrconn.doHttpGet(ShopApi.shopListUrl("111000",query));
			Log.d("Operate_Test", "doHttpGet info = " + ShopApi.parse(info).toString());
			
			HospitalQuery query3 = new HospitalQuery();
			query3.start = "0";
			query3.limit = "2";
			info = mngrconn.doHttpGet(ShopApi.hospitalListUrl("111000", "医院等级", null, query3));
			Log.d("Operate_Test", "doHttpGet info = " + ShopApi.parse(info).toString());
			
			ShopCoordinateQuery query2 = new ShopCoordinateQuery();
			query2.start = "0";
			query2.limit = "2";
			info = mngrconn.doHttpGet(ShopApi.coordinateShopUrl("111000","1.23","3.2", query2));
			Log.d("Operate_Test", "doHttpGet info = " + ShopApi.parse(info).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fetches the unread count and then the message count for the same id, and parses both bodies
	 * with MessageCountApi.parse.
	 */
	public void testMemberCard(ServerConnectManager mngrconn) {
		try {
			String info = mngrconn.doHttpGet(MessageCountApi.unreadCountUrl("0000000000000001"));
			Log.d("Operate_Test", "doHttpGet info = " + MessageCountApi.parse(info).toString());
			
			info = mngrconn.doHttpGet(MessageCountApi.messageCountUrl("0000000000000001"));
			Log.d("Operate_Test", "doHttpGet info = " + MessageCountApi.parse(info).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void testMedicalCheck(ServerConnectManager mngrconn) {
		try {
			String info = mngrconn.doHttpGet(MessageDetailApi.detailUrl("0000000000000001","599744","0"));
			Log.d("Operate_Test", "doHttpGet info = " + MessageDetailApi.parse(info).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Uses ScoreLogs from the clinic package. testOrderQuery instead uses ScoreLogApi for a
	 * similar URL with the arguments 0 and 2.
	 */
	public void testAppointmentCheck(ServerConnectManager mngrconn) {
		try {

			String info = mngrconn.doHttpGet(ScoreLogs.buildScoreLogUrl("0000000000000001",0,5));
			Log.d("Operate_Test", "doHttpGet info = " + ScoreLogs.parseScoreLogs(info).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void testCardBalance(ServerConnectManager mngrconn) {
		try {
			
			String info = mngrconn.doHttpGet(TagApi.tagListUrl("2221701101222170153d0003"));
			Log.d("Operate_Test", "doHttpGet info = " + TagApi.parse(info).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onReport(ServerConnectManager mngrconn) {
	}
	
	public void testOrderQuery(ServerConnectManager mngrconn) {
		try {
			
			String info = mngrconn.doHttpGet(ScoreLogApi.buildUrl("0000000000000002",0,2));
			Log.d("Operate_Test", "doHttpGet info = " + ScoreLogApi.parse(info).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onCleanup(ServerConnectManager mngrconn) {

	}
	
	public void testSaveUserInfo(ServerConnectManager netconn) {
		//测试用个人信息保存
		try {
			Examinee examinee = new Examinee();
			examinee.age = 29;
			examinee.contact = "13800000000";
			examinee.examAddr = "示例市样板路1号示例大厦二楼";
			examinee.examName = "示例体检中心商务体检套餐男";
			examinee.examUnit = "示例体检中心样板分院(vip)";
			examinee.state = 2;
			examinee.idNo = "110101199001011234";
			examinee.gender = 1;
			examinee.name = "张三";
			examinee.personNum = 1;
			examinee.price = 3000.00;
			examinee.teamId = "1391";
			examinee.extra = "f0fcb4e7420d8d9d014220ca45f52a1f";
			examinee.time = "1421856000000";
			examinee.rsId = "456";
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void onTearDown(ServerConnectManager netconn) {
		
	}

	/**
	 * 测试界面用：依次运行各接口测试，测试之间互不影响。
	 */
	public void runTest(ServerConnectManager mngrconn) {
		// onStart and onPrepare run before any request, and onFinish runs after the last one. Each
		// test handles its own exceptions, so onFinish is still reached when a request or parse
		// fails.
		onStart(mngrconn);
		onPrepare(mngrconn);
		testQueryInfo(mngrconn);
		testMemberCard(mngrconn);
		testMedicalCheck(mngrconn);
		testAppointmentCheck(mngrconn);
		testCardBalance(mngrconn);
		testOrderQuery(mngrconn);
		onFinish(mngrconn);
	}
}
