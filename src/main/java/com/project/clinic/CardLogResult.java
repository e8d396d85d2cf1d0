/*
 * Holds the card-log reply; card starts empty, and CardLogRequest.parse replaces it with one
 * carrying only applyLog.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;
import com.project.hkw.model.SupplementCardInfo;

public class CardLogResult extends BaseResponse{
    final CardLogRequest owner;
    
    public SupplementCardInfo card = new SupplementCardInfo();
    
    public CardLogResult(CardLogRequest owner){
        this.owner = owner;
    }
}
