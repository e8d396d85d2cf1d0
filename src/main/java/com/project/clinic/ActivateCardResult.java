/*
 * Holds the code and message that ActivateCardRequest.parse reads from the activation reply.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

public class ActivateCardResult extends BaseResponse{
	final ActivateCardRequest owner;
	
	public ActivateCardResult(ActivateCardRequest owner){
		this.owner = owner;
	}
}
