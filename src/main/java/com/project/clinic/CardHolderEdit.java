/*
 * Plain string fields for editing card holder details; all are null until set.
 */
package com.project.clinic;

public class CardHolderEdit {
	public String email;
	public String nickName;
	public String openingBank;
	public String birthday;
	public String mobile;
	public String password;
	public String verifyCode;
}
