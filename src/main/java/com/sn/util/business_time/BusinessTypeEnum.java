/*
 * Four day categories used to tag intervals, each with a short code and a label.
 */
package com.sn.util.business_time;

public enum BusinessTypeEnum{
	NORMAL_WORKDAY("NW","正常工作日"),NORMAL_HOLIDAY("NH","正常节假日"),SPECIAL_HOLIDAY("SH","特殊节假日"),SPECIAL_WORKDAY("SW","特殊工作日");
	String value;
	String desc;
	BusinessTypeEnum(String value,String desc){
		this.value=value;
		this.desc=desc;
	}
}
