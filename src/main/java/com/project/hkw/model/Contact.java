/*
 * Holds a contact's name, phone and address with an rsId.
 */
package com.project.hkw.model;

public class Contact {
    public String name;
    public String phone;
    public String address;
    public String rsId;
}
