/*
 * Records one screen jump, holding the target screen key and its data mark and the source screen
 * key and its data mark.
 */
package com.base.hkw.achievedata;

/**
 * 界面跳转登记：目标界面key、源界面key、目标数据mark、源数据mark。
 */
public class TransferActivity {
	public String transferactivitykey;
	public String Sourceactivitykey;
	public String datamark;
	public String Sourceactivitydatamark;

	/**
	 * The arguments come in the order target key, source key, target mark, source mark, so each
	 * mark does not follow its own key.
	 */
	public TransferActivity(String transferactivitykey, String Sourceactivitykey, String datamark, String Sourceactivitydatamark) {
		this.transferactivitykey = transferactivitykey;
		this.Sourceactivitykey = Sourceactivitykey;
		this.datamark = datamark;
		this.Sourceactivitydatamark = Sourceactivitydatamark;
	}
}
