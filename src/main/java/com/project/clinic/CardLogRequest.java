/*
 * Fetches the application log of a supplementary card by id. Only the "applyLog" text is kept,
 * wrapped in a new SupplementCardInfo on CardLogResult. parse sets code and message and builds
 * that card whatever the code is.
 */
package com.project.clinic;

import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.net.ServerConnectManager;
import com.base.json.JsonReader;

public class CardLogRequest extends ApiRequest{

    private String cardId;
    
    public CardLogRequest() {
        response = new CardLogResult(this);
    }

    @Override
    public String getUrl() {
        final StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
        sb.append("/additionalCard/getACardLogById.action?cardId=");
        sb.append(cardId);
        
        return sb.toString();
    }
    
    public void setCardId(String cardId){
        this.cardId =cardId;
    }

    @Override
    public void parse(String body) {
        JsonReader json = new JsonReader(body);
        CardLogResult reslta = ((CardLogResult)response);
        reslta.code = json.getInt("code");
        reslta.message = json.getString("message");

        // Only applyLog is read; every other SupplementCardInfo field stays as a new instance
        // leaves it.
        SupplementCardInfo supplementCard = new SupplementCardInfo();
        supplementCard.applyLog = json.getString("applyLog");
        
        reslta.card = supplementCard;
    }
}
