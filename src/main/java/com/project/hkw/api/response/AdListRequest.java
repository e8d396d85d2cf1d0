/*
 * Fetches the advertisements available for one city and turns the server's JSON into AdvertInfo
 * objects. The constructor pairs each request with its own AdListResponse, so call setCityId, then
 * use getUrl to fetch, then pass the body to parse. parse fills that same response object, which
 * callers read through the inherited response field.
 */
package com.project.hkw.api.response;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AdvertInfo;

import java.util.List;

public class AdListRequest extends ApiRequest {
    private String cityId;

    public AdListRequest() {
        // The subclass creates the response here. parse relies on it being an AdListResponse, so
        // the cast there fails if another type is assigned.
        response = new AdListResponse(this);
    }

    @Override
    public void parse(String json) {
        JsonReader root = new JsonReader(json);
        // This local name hides the inherited field but refers to the same object, so everything
        // set below is visible through this.response.
        AdListResponse response = (AdListResponse) this.response;
        response.code = root.getInt("code");
        response.message = root.getString("message");

        // Any non-zero code leaves totalProperty at 0 and ads empty; only code and message are
        // filled.
        if (response.code != 0) {
            return ;
        }

        response.totalProperty = root.getInt("totalProperty");
        // The same "list" key is kept once as raw text and then read again as a list of objects.
        response.rawList = root.getString("list");
        List adList = root.getObjectList("list");

        if (adList == null)
            return;

        for (int i = 0, count = adList.size(); i < count; i++) {
            JsonReader node = (JsonReader) adList.get(i);
            AdvertInfo ad = new AdvertInfo();
            ad.advId = node.getInt("advId");
            ad.cityIds = node.getString("cityIds");
            ad.title = node.getString("title");
            ad.advUrl = node.getString("advUrl");
            ad.advImg = node.getString("advImg");
            ad.advMobileImg = node.getString("advMobileImg");
            ad.remark = node.getString("remark");
            ad.sortOrder = node.getInt("sortOrder");
            ad.position = node.getString("position");
            ad.startTime = node.getString("startTime");
            ad.endTime = node.getString("endTime");
            // ads is never cleared, so calling parse twice on one request adds the second batch
            // after the first.
            response.ads.add(ad);
        }
    }

    @Override
    public String getUrl() {
        StringBuilder url = new StringBuilder();
        url.append(ServerConnectManager.webHost);
        url.append("/loadAvailableAd.action");
        // If setCityId was never called, StringBuilder appends the text "null" here.
        url.append("?cityId=").append(cityId);
        return url.toString();
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

}
