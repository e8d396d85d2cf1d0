package com.project.hkw.api.response;

/**
 * Optional filters, ordering and paging for shopListUrl. Fields left null are not sent.
 */
public class ShopQuery {
    public String teamId;
    public String rsCategory;
    public String district;
    public String search;
    public String orderBy;
    public String orderVector;
    public String listSort;
    public String start;
    public String limit;
}
