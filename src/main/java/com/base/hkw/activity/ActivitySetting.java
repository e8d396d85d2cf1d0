/*
 * Per-screen flags and keys: back and key-sound blocking, title, button visibility, and the
 * current and parent screen keys with their data marks.
 */
package com.base.hkw.activity;

//界面的配置类
public class ActivitySetting {

	public boolean ForbidBack=false;
	public boolean ForbidSoundPressKey=false;
	public String ActivityKey="";
	public String ActivityDataMark="";
	public String ParentActiviyKey="ForbidBack";
	public String ParentDatamark="";
	public String ActivityTitle="";
	public boolean VisibleBack=true;
	public boolean VisibleGoto=false;
	
}
