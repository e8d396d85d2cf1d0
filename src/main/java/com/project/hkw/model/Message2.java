/*
 * Plain holder of one message's ids, title, content, category, time and read signal.
 */
package com.project.hkw.model;

public class Message2 {
	public int msgId;
	public int mmId;
	public int moId;
	public String title;
	public String content;
	public String mcNo;
	public String cate;
	public String postTime;
	public int readSignal;
}
