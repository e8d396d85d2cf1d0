/*
 * Plain holder of an exam detail's team, resources, title, group, texts, images, address, partner,
 * price, state and booking fields. beginTime and endTime are longs, while most other fields are
 * strings. process and bind both receive the app state.
 */
package com.project.hkw.model;

import com.project.hkw.application.AppState;

public class ExamDetailInfo {
	public int teamId;
	public String rsIds;
	public String title;
	public String groupId;
	public String summary;
	public String cityIds;
	public String content;
	public int viewNumber;
	public String imgUrl;
	public String systemreview;
	public String notice;
	public long beginTime;
	public long endTime;
	public String jianjie;
	public String address;
	public String partnerId;
	public String sortOrder;
	public String price;
	public String product;
	public String teamState;
	public String adImg;
	public String adUrl;
	public int bookable;
	public String spRequirement;

	public void process(AppState state)
	{
		
	}

	public void bind(AppState state)
	{
		
	}
}
