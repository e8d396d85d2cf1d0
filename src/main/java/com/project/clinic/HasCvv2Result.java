/*
 * Holds the code and message that HasCvv2Request.parse reads.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

public class HasCvv2Result extends BaseResponse{
    final HasCvv2Request owner;
    
    public HasCvv2Result(HasCvv2Request owner){
        this.owner = owner;
    }
}
