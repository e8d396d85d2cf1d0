/*
 * Loads a locally stored Member record by the task's name and records in flag whether a lookup was
 * made. createNext hands a copy of the record to the next task.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.model.Member;

public class LocalSettingTask extends ProjectAction {
	
	public int flag = 0;
	public Member setting = new Member();

	public LocalSettingTask(String name) {
		super(name);
		enabled = false;
	}

	@Override
	public boolean execute(AppState app, Object target, int mode) {
		boolean result = true;
		// The name "0" skips the lookup, so flag stays 0, setting keeps its empty default and
		// execute returns true.
		if(!this.name.equals("0")){
			this.flag = 1;
			this.setting = app.getRecord(this.name);
			if(this.setting == null){
				result = false;
			}
		}
		return result;
	}

	@Override
	public void start() {
		
	}

	@Override
	public ProjectAction createNext() {
		LocalSettingTask task = new LocalSettingTask(this.name);
		task.flag = this.flag;
		task.setting = this.setting.copy();
		return task;
	}

}
