/*
 * Queries the hasCVV2 endpoint with a card number and stores only the reply's code and message in
 * HasCvv2Result.
 */
package com.project.clinic;

import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.net.ServerConnectManager;
import com.base.json.JsonReader;

public class HasCvv2Request extends ApiRequest{
    String mcNo;
    
    public HasCvv2Request(){
        response = new HasCvv2Result(this);
    }

    @Override
    public String getUrl() {
        // The parameter here is the lower-case "mcno", while the other card requests send "mcNO".
        String url = ServerConnectManager.webHost + "/web/hasCVV2.action?mcno=" + mcNo;
        
        return url;
    }
    
    public void setMcNo(String mcNo){
        this.mcNo = mcNo;
    }

    @Override
    public void parse(String body) {
        JsonReader json = new JsonReader(body);
        HasCvv2Result reslta = ((HasCvv2Result)response);
        reslta.code = json.getInt("code");
        reslta.message = json.getString("message");
    }

}
