/*
 * Holds one points event. fillTypeName derives the display label typeName from the numeric type
 * code.
 */
package com.project.hkw.model;

public class ConsumeEvent {
	public String eventId;
	public int type;
	public int points;
	public int amount;
	public String eventTime;
	public String typeName;
	
	/**
	 * Codes 1 to 7 map to fixed labels, and any other code, including 0, gets the fallback label.
	 */
	public void fillTypeName(){
		if (this.type == 1) {
			typeName = "刷卡消费 ";
		}
		else if(this.type == 2) {
			typeName = "消费评论";
		}
		else if(this.type == 3) {
			typeName = "意见反馈";
		}
		else if(this.type == 4) {
			typeName = "网站登陆";
		}
		else if(this.type == 5) {
			typeName = "手机登录";
		}
		else if(this.type == 6) {
			typeName = "积分兑换";
		}
		else if(this.type == 7) {
			typeName = "激活奖励";
		}
		else {
			typeName = "其他";
		}
	}
}
