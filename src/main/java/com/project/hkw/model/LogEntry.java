/*
 * Holds one log entry, and update() fills the derived length and timeText from content and time.
 */
package com.project.hkw.model;

import com.project.hkw.application.AppState;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogEntry {
	public String source;
	public String tag;
	public String timeText;//更新时间文本
	public long time;
	public String content;
	public int length;
	public String img;
	public String title;
	public int viewNumber;
	
	public void update()
	{
		try{
			// If content is null, the exception is swallowed and timeText is not set.
			length = content.length();
			this.timeText = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(time));
		}
		catch(Exception ex)
		{
			//暂不处理
		}
	}
	
	public void bind(AppState state)
	{
		
	}
}
