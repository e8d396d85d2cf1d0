package com.base.hkw.config;

/**
 * 程序常量。
 */
public class AppConstants {
	/** 界面检查数据的周期（毫秒） */
	public static final long refreshInterval = 500;
	/** 欢迎页停留时间（毫秒），0 为立即跳转 */
	public static final long splashDelay = 2000;
	/** 本地数据库文件名 */
	public static final String databaseName = "hkw.db";
}
