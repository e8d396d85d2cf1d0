/*
 * Optional sort and paging values for the hospital list URL. A null field is left out of the
 * query.
 */
package com.project.hkw.api.response;

public class HospitalQuery {
    public String orderBy;
    public String orderVector;
    public String start;
    public String limit;
}
