/*
 * Drives the map screens through Robolectric with a fixed device position. Before each test the
 * position is placed in the system properties "hkw.lat" and "hkw.lng", and after each test it is
 * cleared. The helpers read marker titles and the map centre from the BaiduMap behind bmapView.
 * They tap marker views or the info window, and they read the URI the app starts for a navigation
 * choice. The tests check which shops get markers, where the map is centred, the marker list,
 * re-centring, and the navigation URIs. Screen-opening helpers such as tap, host, names, pull and
 * hangzhouHome come from ShopJobsTest.
 */
package com.ralrinia.life;

import static com.ralrinia.life.ShopJobsTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MapJobsTest extends AppTestBase {
	/** The device fix: 北京朝阳医院 lies 2.89 km from it, 京城大药房(朝阳店) 3.11 km, 海淀区妇幼保健院 16 km. */
	@Before
	public void fixNearChaoyang() {
		// @Before runs before the test body starts any activity, so the position is already set
		// when the map screen first looks for it.
		System.setProperty("hkw.lat", "39.9159");
		System.setProperty("hkw.lng", "116.4817");
	}

	@After
	public void plainFix() {
		// System properties are shared by the whole JVM, so they must be cleared here or the
		// position would carry into later test classes.
		System.clearProperty("hkw.lat");
		System.clearProperty("hkw.lng");
	}

	/**
	 * The map is looked up again on each call rather than kept, so a helper always reads the
	 * activity it is given.
	 */
	static BaiduMap map(Activity a) {
		return ((MapView) a.findViewById(R.id.bmapView)).getMap();
	}

	static List<String> titles(Activity a) {
		List<String> out = new ArrayList<>();
		// Titles are returned in the order the map reports its markers, and the assertions compare
		// that order exactly.
		for (Marker m : map(a).getMarkers()) out.add(m.getTitle());
		return out;
	}

	/** The user's tap on a marker's view on the map, or on the info window shown last. */
	static void tapOnMap(Activity a, String markerTitle) {
		MapView mv = (MapView) a.findViewById(R.id.bmapView);
		ArrayList<View> found = new ArrayList<>();
		// Marker views are matched by a content description equal to the title, so the argument
		// must be the full marker title.
		mv.findViewsWithText(found, markerTitle, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		(markerTitle == null ? mv.getChildAt(mv.getChildCount() - 1) : found.get(0)).performClick();
	}

	static Activity nearbyMap() {
		// ShopJobsTest.tap keeps clicking home_provinces until an activity has been started, then
		// returns it.
		Activity map = tap(loginAs("8800000000000001", "123456"), R.id.home_provinces);
		// The result of this wait is not checked; a test that gets no markers fails later, on its
		// own assertions.
		waitFor(() -> titles(map).size() > 0, 8000);
		return map;
	}

	static void assertCentre(Activity a, double lat, double lng) {
		LatLng target = map(a).getMapStatus().target;
		// A tolerance of 1e-9 means the centre must equal the given coordinates to within
		// rounding.
		assertEquals(lat, target.latitude, 1e-9);
		assertEquals(lng, target.longitude, 1e-9);
	}

	/** Opens the navigation choices and taps one; returns the address the app hands on. */
	static String navigate(Activity a, int choice) {
		a.findViewById(R.id.select_locationmap).performClick();
		ShadowDialog.getLatestDialog().findViewById(choice).performClick();
		// getNextStartedActivity removes the intent from the queue, so each call to navigate reads
		// only the intent from its own tap.
		return host().getNextStartedActivity().getDataString();
	}

	@Test
	public void nearbyMapMarksOnlyShopsWithin3kmAndItsInfoWindowOpensTheShop() {
		Activity map = nearbyMap();
		// Only the shop at 2.89 km is marked. The shops at 3.11 km and 16 km fall outside 3 km,
		// and the marker for the current position comes after the shop.
		assertEquals(Arrays.asList("北京朝阳医院@zy@2004", "当前位置@zy@"), titles(map));
		assertCentre(map, 39.9159, 116.4817);
		tapOnMap(map, "北京朝阳医院@zy@2004");
		assertTrue(texts(map.getWindow().getDecorView()).containsAll(Arrays.asList("北京朝阳医院", "北京市朝阳区工体南路8号")));
		// Tapping the info window, not the marker, is what opens the shop detail screen.
		tapOnMap(map, null);
		Activity detail = follow(5000);
		assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("北京朝阳医院"), 5000));
	}

	@Test
	public void otherCityMapMarksAllItsShops() {
		Activity home = hangzhouHome();
		Activity map = tap(home, R.id.home_provinces);
		waitFor(() -> titles(map).size() > 0, 8000);
		// With 杭州 chosen, all 10 of its shops are marked, and the online pharmacy gets no marker.
		assertEquals(10, titles(map).size());
		assertFalse(titles(map).toString().contains("云端网上药店"));
		// The centre is a fixed point in the chosen city, not the Beijing position set by @Before.
		assertCentre(map, 30.274, 120.155);
	}

	@Test
	public void markerListShowsTheMarkedShopsAndOpensOne() {
		Activity map = nearbyMap();
		map.findViewById(R.id.markermap_list).performClick();
		ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.home_map_Listview);
		// Rows in the marker list show only the shop name, without the suffix the marker titles
		// carry.
		assertEquals(Arrays.asList("北京朝阳医院"), names(rows));
		rows.performItemClick(null, 0, 0);
		Activity detail = follow(5000);
		assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("北京朝阳医院"), 5000));
	}

	@Test
	public void locateButtonRecentresOnTheFix() {
		Activity map = nearbyMap();
		// The camera is first moved away from the position, so the later return to it can only
		// come from the button.
		map(map).setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.95, 116.35)));
		map.findViewById(R.id.location_now).performClick();
		// The condition compares latitude for exact equality, which works because the camera is
		// moved back to the same double value.
		waitFor(() -> map(map).getMapStatus().target.latitude == 39.9159, 5000);
		assertCentre(map, 39.9159, 116.4817);
	}

	@Test
	public void navigationFromTheNearbyMapCarriesShopNameAndCoordinates() {
		Activity map = nearbyMap();
		tapOnMap(map, "北京朝阳医院@zy@2004");
		// The web route runs from the device position to the shop's coordinates.
		assertTrue(navigate(map, R.id.start_webbaidumapwb).contains("origin=39.9159,116.4817&destination=39.925,116.45&"));
		String app = navigate(map, R.id.start_baidumapkw);
		// The in-app route also carries the shop name, walking mode, and the shop's address as the
		// region.
		assertTrue(app, app.contains("origin=latlng:39.9159,116.4817|name:我的位置+&destination=name:北京朝阳医院|latlng:39.925,116.45&mode=walking&region=北京市朝阳区工体南路8号&"));
	}

	@Test
	public void singleShopMapShowsItsMarkerAndThreeNavigations() {
		Activity list = tap(loginAs("8800000000000001", "123456"), R.id.home_group_one);
		ListView lv = pull(list, R.id.vmain_retail_shop_list);
		waitFor(() -> names(lv).size() == 3, 8000);
		// Row 1 opens 京城大药房(朝阳店), as the later detail wait confirms.
		lv.performItemClick(null, 1, 1);
		Activity detail = follow(5000);
		waitFor(() -> texts(detail.getWindow().getDecorView()).contains("京城大药房(朝阳店)"), 5000);
		Activity map = tap(detail, R.id.medical_detail_map);
		waitFor(() -> titles(map).size() > 0, 8000);
		assertEquals(Arrays.asList("京城大药房(朝阳店)@zy@1008"), titles(map));
		assertCentre(map, 39.935, 116.455);
		tapOnMap(map, "京城大药房(朝阳店)@zy@1008");
		// Texts 1 to 3 of the window, that is the name twice and then the address, belong to the
		// info window opened by the previous tap.
		assertEquals(Arrays.asList("京城大药房(朝阳店)", "京城大药房(朝阳店)", "北京市朝阳区三里屯路5号"), texts(map.getWindow().getDecorView()).subList(1, 4));
		assertTrue(navigate(map, R.id.start_webbaidumapwb).contains("origin=39.9159,116.4817&destination=39.935,116.455&"));
		assertTrue(navigate(map, R.id.start_baidumapkw).contains("destination=name:京城大药房(朝阳店)|latlng:39.935,116.455&mode=walking&region=北京市朝阳区三里屯路5号&"));
		// The third choice names the shop as poiname and passes its latitude and longitude
		// separately.
		assertTrue(navigate(map, R.id.start_gaodemapkw).contains("poiname=京城大药房(朝阳店)&lat=39.935&lon=116.455&"));
	}
}
