/*
 * Plain holder of a health nursing item's images, content, address, partner and team ids, texts,
 * view count and resource ids; bind receives the app state.
 */
package com.project.hkw.model;

import com.project.hkw.application.AppState;

public class HealthNursingItem {
	public String adImg;
	public String imgUrl;
	public String content;
	public String address;
	public int partnerId;
	public int teamId;
	public String summary;
	public String title;
	public String product;
	public int viewNumber;
	public String rsIds;
	public String systemReview;
	public int examinationM;

	public void bind(AppState state)
	{
		
	}
}
