/*
 * Pairs a Location2 with its ContactInfo; both start null.
 */
package com.project.hkw.model;

public class Relation {
	public Location2 location;
	public ContactInfo contact;
}
