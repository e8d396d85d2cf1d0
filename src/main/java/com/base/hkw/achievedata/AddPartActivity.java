/*
 * Holds the key of a source screen and the data mark of a partial operation.
 */
package com.base.hkw.achievedata;

public class AddPartActivity {
	public String Sourceactivitykey = "";// 源项目key
	public String Partdatamark = "";// 部分执行项目的数据mark
}
