/*
 * Groups BaseActivityPartData items under one screen key, which the constructor sets; the list
 * starts empty and callers fill it directly.
 */
package com.base.hkw.achievedata;

import com.base.hkw.activitydata.BaseActivityPartData;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个界面key的部分数据列表。
 */
public class PartActivityDataList {
	public String Activitykey = "";
	public List<BaseActivityPartData> Datalist = new ArrayList<BaseActivityPartData>();

	public PartActivityDataList(String key) {
		Activitykey = key;
	}
}
