/*
 * Holds a family member record. The fields start non-null, fromReader overwrites them from a
 * JsonReader, and copy duplicates them into a new object.
 */
package com.project.hkw.model;

import com.base.json.JsonReader;

public class Member {
	public int gender;
	public int idType;
	public String identityNo;
	public String memberId;
	public String memberNo;
	public String memberName;
	public String birthday;
	public String relationship;
	public String cardId;
	public String mcRemark;

	/**
	 * Strings start empty rather than null, idType starts at 1 and relationship at "4", so a
	 * member never read from JSON has no null strings.
	 */
	public Member() {
		gender = 0;
		idType = 1;
		identityNo = "";
		memberId = "";
		memberNo = "";
		memberName = "";
		birthday = "";
		cardId = "";
		relationship = "4";
		mcRemark = "";
	}

	/**
	 * Empty hook that fromReader calls after it fills the fields.
	 */
	public void normalize() {
	}

	public void fromReader(JsonReader reader) {
		// A null reader leaves every default untouched.
		if (reader == null) {
			return;
		}

		this.gender = reader.getInt("gender");
		this.idType = reader.getInt("idType");
		this.identityNo = reader.getString("identityNo");
		this.memberId = reader.getString("memberId");
		this.memberNo = reader.getString("memberNo");
		this.memberName = reader.getString("memberName");
		this.birthday = reader.getString("birthday");
		this.relationship = reader.getString("relationship");
		this.mcRemark = reader.getString("mcRemark");
		// Each field is replaced with the reader's value for its key, so the defaults survive only
		// when the reader is null.
		this.cardId = reader.getString("cardId");

		this.normalize();
	}

	public Member copy() {
		Member copy = new Member();
		copy.gender = this.gender;
		copy.idType = this.idType;
		copy.identityNo = this.identityNo;
		copy.memberId = this.memberId;
		copy.memberNo = this.memberNo;
		copy.memberName = this.memberName;
		copy.birthday = this.birthday;
		copy.relationship = this.relationship;
		copy.mcRemark = this.mcRemark;
		copy.cardId = this.cardId;
		return copy;

	}

	@Override
	public String toString() {
		// Starts with Object's class-and-hash text and leaves out mcRemark.
		return super.toString() + ", "
				+ "gender= " + gender + ", "
				+ "idType= " + idType + ", " + "identityNo= "
				+ identityNo + ", " + "memberId= " + memberId + ", "
				+ "memberNo= " + memberNo + ", " + "memberName= "
				+ memberName + ", " + "birthday= " + birthday + ", "
				+ "relationship= " + relationship + ", "
				+ "cardId = " + cardId;
	}
}
