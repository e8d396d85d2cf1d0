package com.base.hkw.state;

import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

/**
 * 用户操作：界面通过 adduseroperate 提交，后台线程（或同步时在界面线程）执行，结果回到发起界面。
 */
public abstract class ActivityUpdateState {
	public String key="";// 发起操作的界面key（框架填写）
	public String nextPage="";// 完成后跳转的界面key，空为不跳转
	public String nextParam="";// 跳转界面的数据mark
	public int resultCode=0;// 0 未完成，1 成功，2 失败
	public int sequence=0;// 入队序列号
	public boolean synchro=false;// 同步执行（界面线程，无服务器连接）
	public boolean showProgress=true;// 计入活跃请求并显示加载框
	public boolean requireLogin=false;// 未登录时拒绝执行
	public boolean refreshAfter=false;// 完成后重新获取数据

	public abstract boolean execute(ProjectApplication application, AppState state, Object serverConnect);
}
