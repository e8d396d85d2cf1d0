/*
 * Once started, runs the activity's testHelper.runTest with the activity's connection on a
 * separate thread.
 */
package com.ralrinia.life.operator.operate;

class OperateRunThread extends Thread {
	final TestInterfaceActivity activity;
	OperateRunThread(TestInterfaceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.testHelper.runTest(activity.connection);
	}
}
