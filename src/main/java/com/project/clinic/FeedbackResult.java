/*
 * Holds the code and message that FeedbackRequest.parse reads.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

public class FeedbackResult extends BaseResponse{
	final FeedbackRequest owner;
	
	public FeedbackResult(FeedbackRequest owner){
		this.owner = owner;
	}
}
