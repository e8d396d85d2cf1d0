/*
 * Plain holder of one advert's id, cities, title, link, images, remark, sort order, position and
 * time window; process receives the app state.
 */
package com.project.hkw.model;

import com.project.hkw.application.AppState;

public class AdvertInfo {
	public int advId;
	public String cityIds;
	public String title;
	public String advUrl;
	public String advImg;
	public String advMobileImg;
	public String remark;
	public int sortOrder;
	public String position;
	public String startTime;
	public String endTime;

	public void process(AppState state)
	{
		
	}
}
