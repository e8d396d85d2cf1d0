package com.project.hkw.api.response;

/**
 * Optional filters for coordinateShopUrl. A null field is omitted from the URL.
 */
public class ShopCoordinateQuery {
    public String rsCategory;
    public String district;
    public String start;
    public String limit;
}
