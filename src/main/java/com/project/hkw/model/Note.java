/*
 * Holds an agent's note card: nickname, contact data, an image and web links as strings.
 */
package com.project.hkw.model;

public class Note {
	public String agentNo;
	public String nickName;
	public String remark;
	public String email;
	public String birthday;
	public String mobile;
	public String address;
	public String imgUrl;
	public String title;
	public String wayUrl;
	public String website;
}
