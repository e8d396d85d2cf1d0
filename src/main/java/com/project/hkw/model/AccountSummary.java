/*
 * Plain holder of an account's balance, card, contact, city, frozen fund, extra-card allowance and
 * validity date.
 */
package com.project.hkw.model;

public class AccountSummary {
	public String balance;
	public String cardNo;
	public String mobile;
	public String email;
	public String city;
	public String frozenFund;
	public int additionalCardAllow;
	public String validityDate;
}
