/*
 * Plain holder of a supplementary card's ids, addressee and contact, attachment URLs, identity,
 * address parts, member, status and balance.
 */
package com.project.hkw.model;

public class SupplementCardInfo {
	public String cardId;
	public String cardNo;
	public String addresseeContact;
	public String mobilePhone;
	public String address;
	public String attachmentUrls;
	public String identityNo;
	public String province;
	public String addressee;
	public int memberId;
	public String memberName;
	public String district;
	public String postcode;
	public String cardStatus;
	public String city;
	public String cardBalance;
	public String applyLog;
}
