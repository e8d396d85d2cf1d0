/*
 * Process-wide singleton, created when the class loads, that holds one login flag which starts as
 * false.
 */
package com.ralrinia.life.account;

/**
 * 登录状态：登录成功后置为已登录，回到登录页时清除，首页据此判断。
 */
public class AccountManager {
	private static AccountManager instance = new AccountManager();
	private boolean loggedIn = false;

	public static AccountManager getInstance() {
		return instance;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}
}
