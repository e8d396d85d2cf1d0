/*
 * Holds the result of one AdListRequest: status, total count, parsed AdvertInfo items and the raw
 * list text.
 */
package com.project.hkw.api.response;

import java.util.ArrayList;

public class AdListResponse extends BaseResponse {

    /**
     * Links back to the request that created this response.
     */
    final AdListRequest owner;

    public AdListResponse(AdListRequest owner) {
        this.owner = owner;
    }

    public int totalProperty;
    /**
     * Holds AdvertInfo objects added by AdListRequest.parse. It stays empty when the code is
     * non-zero.
     */
    public ArrayList ads = new ArrayList();
    public String rawList;

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(super.toString());
        b.append(", totalProperty= ").append(totalProperty);
        return b.toString();
    }
}
