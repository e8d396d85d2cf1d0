/*
 * Holds an address and its record date, type and sum as strings.
 */
package com.project.hkw.model;

public class Address {
    public String province;
    public String city;
    public String detail;
    public String recDate;
    public String recType;
    public String recSum;
}
