/*
 * Part data of a screen, keyed by partdatamark, with a flag for whether it changed.
 */
package com.base.hkw.activitydata;

/**
 * 界面的部分数据，以 partdatamark 区分。
 */
public class BaseActivityPartData {
	public String partdatamark = "";
	public boolean update = false;

	/**
	 * Always builds a plain BaseActivityPartData, so fields added by a subclass are not copied.
	 */
	public BaseActivityPartData copynewself() {
		BaseActivityPartData data = new BaseActivityPartData();
		data.partdatamark = partdatamark;
		data.update = update;
		return data;
	}
}
