/*
 * Plain holder of a collected news item's content, image, id, keywords, source, state, title,
 * type, time and read count.
 */
package com.project.hkw.model;

import com.project.hkw.application.AppState;

public class CollectNews {
	public String infoContent;
	public String infoHeadImg;
	public String infoId;
	public String infoKeyWords;
	public String infoSource;
	public int infoState;
	public String infoTitle;
	public int infoType;
	public String postTime;
	public int readCount;

	public void process(AppState state)
	{
		
	}
}
