/*
 * Plain holder of one user evaluation: names, date, three scores, content, two replies and a
 * comment value.
 */
package com.project.hkw.model;

public class UserEvaluation {
	public String rsName;
	public String mcNo;
	public String uetDate;
	public int goods;
	public int environment;
	public int server;
	public String uetContent;
	public String reply;
	public String ebaoReply;
	public int comment;
}
