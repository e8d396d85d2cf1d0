package com.project.hkw.api.response;

import java.util.ArrayList;

/**
 * Response for the shop list: status, total count, Restaurant items and raw list text.
 */
public class ShopListResponse extends BaseResponse{
    public int totalProperty;
    /**
     * Filled with Restaurant objects by ShopApi.parse.
     */
    public ArrayList shops = new ArrayList();
    /**
     * Package-private and empty until ShopApi.parse stores the raw "list" text.
     */
    String rawList = "";

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(super.toString());
        b.append(", totalProperty=").append(totalProperty);
        return b.toString();
    }
}
