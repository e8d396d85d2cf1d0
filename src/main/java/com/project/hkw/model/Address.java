package com.project.hkw.model;

public class Address {
    public String province;
    public String city;
    public String detail;
}
