/*
 * Plain holder of screen size, device key text and app version, which start as zero or empty.
 */
package com.base.hkw.achievedata;

/**
 * 设备信息：屏幕尺寸、设备标识（JSON文本）与程序版本。
 */
public class handsetinfo {
	public int handsetwidth = 0;
	public int handsetheight = 0;
	public String handsetkey = "";
	public int projectversionCode = 0;
	public String projectversionName = "";
}
