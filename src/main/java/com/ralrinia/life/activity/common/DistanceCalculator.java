/*
 * Returns the distance in meters between two latitude/longitude points, using
 * Location.distanceBetween on the WGS84 ellipsoid and widening its float result to double.
 */
package com.ralrinia.life.activity.common;

import android.location.Location;

public class DistanceCalculator {
    public double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }
}
