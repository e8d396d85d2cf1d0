/*
 * Holds only the code and message that EditAdditionalCardRequest.parse reads from the edit reply.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

public class EditAdditionalCardResult extends BaseResponse{
	final EditAdditionalCardRequest owner;
	
	public EditAdditionalCardResult(EditAdditionalCardRequest owner){
		this.owner = owner;
	}
}
