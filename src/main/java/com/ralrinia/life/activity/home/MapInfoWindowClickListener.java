/*
 * When a map info window is tapped, opens the detail screen for the marker recorded in the owning
 * MapMarkerClickListener, using its markerSnippet as the id.
 */
package com.ralrinia.life.activity.home;

import com.baidu.mapapi.map.InfoWindow;

class MapInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener
{
    final MapMarkerClickListener owner;
    MapInfoWindowClickListener(MapMarkerClickListener owner){
    	this.owner = owner;
    }
    @Override
    public void onInfoWindowClick()
    {
        owner.activity.GotoOtherActivity("AKEY_ConMedical_Detail", owner.markerSnippet);
    }
}
