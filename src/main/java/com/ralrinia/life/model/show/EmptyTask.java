/*
 * Does no work: execute always succeeds and, unlike the other tasks, the task starts enabled.
 * createNext gives the next instance directory.create() instead of the same record.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.ralrinia.life.model.EmptyRecord;

public class EmptyTask extends ProjectAction {

	public EmptyRecord directory = new EmptyRecord();
	
	public EmptyTask(String name) {
		super(name);
		this.enabled = true;
	}

    @Override
    public boolean execute(AppState appState, Object target, int option) {
        return true;
    }
	
    @Override
    public void start() {
    }
    
    @Override
    public ProjectAction createNext() {
        EmptyTask action = new EmptyTask(name);
        action.directory = directory.create();

        return action;
    }

}
