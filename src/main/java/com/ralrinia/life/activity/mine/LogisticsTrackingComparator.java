/*
 * Orders ContactInfo entries in the logistics tracking list by their logTime, parsed through the
 * activity's parseDate, with the newest first.
 */
package com.ralrinia.life.activity.mine;

import com.project.hkw.model.ContactInfo;

import java.util.Comparator;

class LogisticsTrackingComparator implements Comparator{

	final LogisticsTrackingActivity activity;

	LogisticsTrackingComparator(LogisticsTrackingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sorts later times first. Equal times return 0.
	 */
	public int compareByTime(ContactInfo q1,ContactInfo q2){
		return activity.parseDate(q2.logTime).compareTo(activity.parseDate(q1.logTime));
	}

	@Override
	public int compare(Object arg0, Object arg1) {
		// This is a raw Comparator, so any element that is not a ContactInfo throws
		// ClassCastException.
		return this.compareByTime((ContactInfo)arg0,(ContactInfo)arg1);
	}
}
