/*
 * Abstract base for chained actions. Subclasses provide start, execute against the app state, an
 * activity and a view id, and createNext to yield the following action; enabled starts true.
 */
package com.base.hkw.action;

import com.project.hkw.application.AppState;

public abstract class ProjectAction {
	
	public boolean enabled = true;
	public String name = "";
	
	public abstract void start();
	
	public ProjectAction(String name)
	{
		this.name = name;
	}

	/// <summary>
	/// 执行
	/// </summary>
	public abstract  boolean execute(AppState athis,Object activity,int viewid);
	
	/**
	 * Subclasses can override this type code; the base returns 0.
	 */
	public int getType() {
		return 0;
	}
	
	/// <summary>
	/// 获取下一级
	/// </summary>
	/// <returns></returns>
	public abstract ProjectAction createNext();
}
