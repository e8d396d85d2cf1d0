/*
 * Fetches card detail records for the logged-in user for a single year, which defaults to the year
 * the task was created in. With no user no request is sent and execute returns false; a failed
 * request is logged and also returns false.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.CardDetailRequest;
import com.project.clinic.CardDetailResult;
import com.project.hkw.model.AgentInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class YearListTask extends ProjectAction {

	public ArrayList yearItems = new ArrayList();
	/**
	 * Set while the instance is being built, as a four-digit year string from the current date.
	 */
	public String year = formatYear(new Date());
	
    public YearListTask(String name) {
        super(name);
        this.enabled = false;
    }
    
    private String formatYear(Date date) {
        // The pattern keeps only the year, formatted in the device's default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy");
        return dateFormat.format(date);
    }
    
    @Override
    public boolean execute(AppState appState, Object target, int option) {
        boolean ok = false;
        ServerConnectManager serverConnector = (ServerConnectManager) target;
        
        AgentInfo detail = serverConnector.getUserInfo();
        if (detail != null) {
        	String mcNo = detail.mcNo;
        	
        	/* 查询条件 */
    		CardDetailRequest expenseRequest = new CardDetailRequest();
    		// One request with start 0 and limit 999 covers the whole year.
    		expenseRequest.setQuery(mcNo, 0, 999, this.year);
    		serverConnector.sendRequest(expenseRequest);
    		if (expenseRequest.response.code == 0) {
    			CardDetailResult result = (CardDetailResult) expenseRequest.response;
    			yearItems.addAll(result.records);
    			ok = true;
    		} else {
    			appState.logEvent(1,
    					this.getClass().getName(), expenseRequest.response.message,
    					true, false);
    		}
        }

        return ok;
    }
    
    @Override
    public void start() {
    }
    
    @Override
    public ProjectAction createNext() {
        YearListTask action = new YearListTask(name);
        // Only the records are copied; the next instance's year is computed again from the current
        // date.
        action.yearItems.addAll(yearItems);
        return action;
    }
}
