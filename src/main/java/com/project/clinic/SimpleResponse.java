/*
 * A BaseResponse that adds a single public text field.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

public class SimpleResponse extends BaseResponse {
	public String text;
}
