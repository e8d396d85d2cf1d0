package com.project.hkw.api.response;

import com.project.clinic.ShopFilter;

/**
 * Optional filters, ordering and paging for shopListUrl: the same parameters as ShopFilter. Fields left null are not sent.
 */
public class ShopQuery extends ShopFilter {
}
