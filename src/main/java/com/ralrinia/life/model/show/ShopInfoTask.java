/*
 * Gathers details for one shop: an optional buyer relation, parcel and log lists, and the shop's
 * own note. The task name carries the keys separated by "@@". The first part names the shop, and a
 * second part, when present, enables the buyer and logistics requests. createNext passes the very
 * same objects and lists, not copies, to a new task of the same name.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.BuyerDetailRequest;
import com.project.clinic.BuyerDetailResponse;
import com.project.clinic.LogisticsRequest;
import com.project.clinic.LogisticsResponse;
import com.project.clinic.ShopDetailByIdRequest;
import com.project.clinic.ShopDetailByIdResponse;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.Note;
import com.project.hkw.model.Relation;

import java.util.ArrayList;

public class ShopInfoTask extends ProjectAction {	
	
	public Relation relation = new Relation();
	public ArrayList parcels = new ArrayList();
	public ArrayList logs = new ArrayList();
	public Note note = new Note();

	public ShopInfoTask(String name) {
		super(name);
		enabled = false;
	}
	
	@Override
	public boolean execute(AppState app, Object target, int mode) {
		boolean result = true;
		// For example, "A@@B" gives params ["A", "B"], so all three requests run. "A" alone gives
		// one element, so only the shop detail request runs.
		String[] params = name.split("@@");
		ServerConnectManager connect = (ServerConnectManager)target;
		AgentInfo agent = connect.getUserInfo();
		if(params.length > 1 && params[1] != null){
			BuyerDetailRequest request = new BuyerDetailRequest();
			request.setCredentials(agent.mcNo, params[1], agent.mcPwd);
			connect.sendRequest(request);
			if(request.response.code == 0){
				BuyerDetailResponse response = (BuyerDetailResponse)request.response;
				this.relation = response.detail;
			}
			else{
				// One specific server message, matched by exact text, is not logged; other
				// failures are. In both cases relation keeps its empty default.
				if(!request.response.message.equals("目标数据不存在")){
					app.logEvent(1, getClass().getName(), request.response.message, true, false);
				}
			}
			LogisticsRequest request2 = new LogisticsRequest();
			request2.setParams(params[0], params[1]);
			// Logistics go through doHttpPost rather than sendRequest. An exception is printed,
			// and execution still goes on to check request2.response.
			try {
				long t1 = System.currentTimeMillis();
				connect.doHttpPost(request2.getUrl(), request2.buildQuery(), request2);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(request2.response.code == 0){
				long t2 = System.currentTimeMillis();
				LogisticsResponse response2 = (LogisticsResponse)request2.response;
				this.parcels.addAll(response2.parcels);
				this.logs.addAll(response2.logs);
			}
			else{
				app.logEvent(1, getClass().getName(), request2.response.message, true, false);
			}
			
		}
		ShopDetailByIdRequest request3 = new ShopDetailByIdRequest();
		request3.setRsNo(params[0]);
		connect.sendRequest(request3);
		if(request3.response.code == 0){
			ShopDetailByIdResponse response3 = (ShopDetailByIdResponse)request3.response;
			this.note = response3.shop;
		}
		else{
			app.logEvent(1, getClass().getName(), request3.response.message, true, false);
			// Only the shop detail request decides the result. Buyer and logistics failures are
			// logged but do not fail the task.
			result = false;
		}
		
		return result;
	}

	@Override
	public void start() {
		
	}

	@Override
	public ProjectAction createNext() {
		ShopInfoTask task = new ShopInfoTask(this.name);
		task.relation = this.relation;
		task.parcels = this.parcels;
		task.logs = this.logs;
		task.note = this.note;
		return task;
	}	
	
}
