/*
 * Holds an agent's account profile as public fields. copy() builds a separate object with the same
 * field values, and toString() renders most of the fields in one line for logging.
 */
package com.project.hkw.model;

public class AgentInfo {
	public String mcNo;
	public String mcPwd;
	public int score;
	public String mobile;
	public String agtName;
	public String status;
	public String unitName;
	public String openBank;
	public String accountName;
	public String accountNum;
	public String addr;
	public String birthday;
	public int sex;
	public String staffNo;
	public int idType;
	public int issuer;
	public double frozenReason;
	public int sessionId;
	
	public String name;
	public String nickName;
	public String idNo;
	public String defaultPwd;
	/** 1: the birthday can no longer be changed (AccountInfoActivity hides its row) */
	public int birthdayLocked;
	
	/**
	 * Copies all 23 fields one by one. A field added to the class must also be added here, or
	 * copies will leave it at its default.
	 */
	public AgentInfo copy() {
		AgentInfo copy = new AgentInfo();
		
		copy.mcNo = this.mcNo;
		copy.mcPwd = this.mcPwd;
		copy.score = this.score;
		copy.mobile = this.mobile;
		copy.agtName = this.agtName;
		copy.status = this.status;
		copy.unitName = this.unitName;
		copy.openBank = this.openBank;
		copy.accountName = this.accountName;
		copy.accountNum = this.accountNum;
		copy.addr = this.addr;
		copy.birthday = this.birthday;
		copy.sex = this.sex;
		copy.staffNo = this.staffNo;
		copy.idType = this.idType;
		copy.issuer = this.issuer;
		copy.frozenReason = this.frozenReason;
		copy.sessionId = this.sessionId;
		copy.name = this.name;
		copy.nickName = this.nickName;
		copy.idNo =this.idNo;
		copy.defaultPwd =this.defaultPwd;
		copy.birthdayLocked = this.birthdayLocked;
		
		return copy;
	}
	/**
	 * Leaves out mcNo, mcPwd, mobile and birthdayLocked, and prints null strings as null. The
	 * output is one comma-separated line such as "score= 10, agtName= ...", and frozenReason
	 * prints as a double, e.g. 0.0.
	 */
	@Override
	public String toString(){
		//涉及敏感信息
		return "score= " + score + ", " +
		"agtName= " + agtName + ", " + 
		"status= " + status + ", " + 
		"unitName= " + unitName + ", " + 
		"openBank= " + openBank + ", " + 
		"accountName= " + accountName + ", " + 
		"accountNum= " + accountNum + ", " + 
		"addr= " + addr + ", " + 
		"birthday= " + birthday + ", " + 
		"sex= " + sex + ", " + 
		"staffNo= " + staffNo + ", " + 
		"idType= " + idType + ", " + 
		"issuer= " + issuer + ", " + 
		"frozenReason= " + frozenReason + ", " + 
		"sessionId= " + sessionId + ", "+
		"name= " + name + ", " + 
		"nickName= " + nickName + ", " + 
		"idNo=" + idNo + ", " + 
		"defaultPwd=" + defaultPwd;
	}
}
