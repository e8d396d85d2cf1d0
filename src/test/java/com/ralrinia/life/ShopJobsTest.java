/*
 * Tests the shop lists and holds helpers that MapJobsTest imports statically. Login and navigation
 * go through tap, which retries a click until an activity is started and then follows it. Filter
 * popups are driven through pick, and list contents are read through names and await, which build
 * the rows from the adapter. The tests cover per-head sorting, district, type and level filters
 * down to an empty list, missing saved locations, search and dialling, shop detail, the
 * traditional Chinese medicine list for a chosen city, and the online pharmacy row.
 */
package com.ralrinia.life;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tool.hkw.listview.PullDownView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

public class ShopJobsTest extends AppTestBase {
	/**
	 * These are the three Beijing shops in ascending per-head order; reversing the list gives the
	 * descending order.
	 */
	static final List<String> BEIJING_CHEAP_FIRST = Arrays.asList("京城大药房(朝阳店)", "海淀区妇幼保健院", "北京朝阳医院");

	/** Logs in and chooses 杭州 in the city picker; returns the home tab showing it. */
	static Activity hangzhouHome() {
		Activity main = loginAs("8800000000000001", "123456");
		Activity select = tap(main, R.id.home_select_citybtn);
		ListView cities = (ListView) select.findViewById(R.id.home_select_city);
		// The list must have more than three rows before row 3 can be clicked.
		waitFor(() -> cities.getAdapter().getCount() > 3, 8000);
		cities.performItemClick(null, 3, 3);
		Activity home = follow(8000);
		// Waiting for the city label to read 杭州 makes sure the choice has taken effect before
		// callers open other screens.
		waitFor(() -> ((android.widget.TextView) home.findViewById(R.id.home_show_cityname)).getText().toString().equals("杭州"), 8000);
		return home;
	}

	static ShadowApplication host() {
		return Shadows.shadowOf(RuntimeEnvironment.getApplication());
	}

	/** Taps a view until the app starts a screen, then starts it. */
	static Activity tap(Activity a, int id) {
		waitFor(() -> a.findViewById(id) != null, 5000);
		// peekNextStartedActivity leaves the intent in the queue, so follow can still take it. The
		// click is repeated until the view responds.
		waitFor(() -> { a.findViewById(id).performClick(); return host().peekNextStartedActivity() != null; }, 8000);
		return follow(1000);
	}

	static Activity shopsTab() {
		Activity main = loginAs("8800000000000001", "123456");
		// The tab click is retried until the shop list view exists in the main activity.
		waitFor(() -> { main.findViewById(R.id.main_tab_shop).performClick(); return main.findViewById(R.id.mainpage_retailview_shop_list) != null; }, 8000);
		return main;
	}

	static ListView pull(Activity a, int id) {
		return ((PullDownView) a.findViewById(id)).getListView();
	}

	/** The first text of each row the list shows. */
	static List<String> names(ListView lv) {
		List<String> out = new ArrayList<>();
		ListAdapter ad = lv.getAdapter();
		for (int i = 0; ad != null && i < ad.getCount(); i++) {
			// Each row is built from the adapter with no recycled view, so rows that are not laid
			// out are read too.
			List<String> t = texts(ad.getView(i, null, lv));
			// Negative view types mark header or footer rows in Android's ListView, and they are
			// skipped along with rows that show no text.
			if (ad.getItemViewType(i) >= 0 && !t.isEmpty()) out.add(t.get(0));
		}
		return out;
	}

	static List<String> await(ListView lv, String... expected) {
		// Returning names after the wait makes a failing assertEquals show the actual rows.
		waitFor(() -> names(lv).equals(Arrays.asList(expected)), 8000);
		return names(lv);
	}

	/** Opens a filter popup from its label and picks a row. */
	static void pick(Activity a, int label, int row) {
		a.findViewById(label).performClick();
		// The options list is taken from the popup opened last, so the label click must open a new
		// popup.
		ListView options = (ListView) host().getLatestPopupWindow().getContentView().findViewById(R.id.retailshop_view);
		options.performItemClick(null, row, row);
	}

	@Test
	public void shopsTabSortsByPerHeadBothWaysAndOpensDetail() {
		Activity main = shopsTab();
		ListView lv = pull(main, R.id.mainpage_retailview_shop_list);
		// Option 5 sorts by per head from lowest to highest, and option 4 from highest to lowest.
		pick(main, R.id.mainpage_intelligent_selet, 5);
		assertEquals(BEIJING_CHEAP_FIRST, await(lv, BEIJING_CHEAP_FIRST.toArray(new String[0])));
		List<String> dearFirst = new ArrayList<>(BEIJING_CHEAP_FIRST);
		Collections.reverse(dearFirst);
		pick(main, R.id.mainpage_intelligent_selet, 4);
		assertEquals(dearFirst, await(lv, dearFirst.toArray(new String[0])));
		// Position 1 opens 北京朝阳医院, the first shop in the descending order, as the detail wait
		// confirms.
		lv.performItemClick(null, 1, 1);
		Activity detail = follow(5000);
		assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("北京朝阳医院"), 5000));
	}

	@Test
	public void shopsTabFiltersByDistrictAndTypeUntilNoShopMatches() {
		Activity main = shopsTab();
		ListView lv = pull(main, R.id.mainpage_retailview_shop_list);
		waitFor(() -> names(lv).size() == 3, 8000);
		// District option 1 keeps the two Chaoyang shops. Type options 2 and 3 then narrow the
		// list to one shop and then to none.
		pick(main, R.id.mainpage_city_select, 1);
		assertEquals(Arrays.asList("京城大药房(朝阳店)", "北京朝阳医院"), await(lv, "京城大药房(朝阳店)", "北京朝阳医院"));
		pick(main, R.id.mainpage_type_selet, 2);
		assertEquals(Arrays.asList("京城大药房(朝阳店)"), await(lv, "京城大药房(朝阳店)"));
		pick(main, R.id.mainpage_type_selet, 3);
		assertEquals(Collections.emptyList(), await(lv));
		assertEquals(View.VISIBLE, main.findViewById(R.id.show_no_data).getVisibility());
	}

	@Test
	public void shopListsShowWithoutASavedLocation() {
		Activity main = shopsTab();
		ListView shops = pull(main, R.id.mainpage_retailview_shop_list);
		waitFor(() -> names(shops).size() == 3, 8000);
		// The saved location is removed after the list has loaded. The rows can still be built,
		// and their distance views are hidden.
		app().getSharedPreferences("UserCity", 0).edit().remove("loction_latitude").remove("loction_Longitude").commit();
		assertEquals(3, names(shops).size());
		assertEquals(View.GONE, shops.getAdapter().getView(1, null, shops).findViewById(R.id.retailshop_distance).getVisibility());
		main.findViewById(R.id.main_tab_home).performClick();
		// The home list, loaded after the removal, also hides the distance.
		ListView lv = pull(tap(main, R.id.home_group_one), R.id.vmain_retail_shop_list);
		assertTrue(waitFor(() -> names(lv).size() == 3, 8000));
		assertEquals(View.GONE, lv.getAdapter().getView(1, null, lv).findViewById(R.id.retailshop_distance).getVisibility());
	}

	@Test
	public void searchListFindsShopsByKeywordAndDials() {
		Activity list = tap(loginAs("8800000000000001", "123456"), R.id.home_group_one);
		ListView lv = pull(list, R.id.vmain_retail_shop_list);
		waitFor(() -> names(lv).size() == 3, 8000);
		list.findViewById(R.id.comm_search).performClick();
		Dialog search = ShadowDialog.getLatestDialog();
		((EditText) search.findViewById(R.id.dialog_edit)).setText("妇幼");
		search.findViewById(R.id.diaolog_searchbtn).performClick();
		assertEquals(Arrays.asList("海淀区妇幼保健院"), await(lv, "海淀区妇幼保健院"));
		// The list header echoes the current search keyword.
		assertTrue(texts(list.getWindow().getDecorView()).contains("当前搜索:妇幼"));
		lv.getAdapter().getView(1, null, lv).findViewById(R.id.retailshop_phone).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.send_phonenumber).performClick();
		Intent dial = host().getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The phone button of the single match dials that shop's number through ACTION_DIAL.
		assertEquals("tel:010-80000015", dial.getDataString());
	}

	@Test
	public void shopDetailShowsRatingPerHeadDistanceAndReviews() {
		Activity list = tap(loginAs("8800000000000001", "123456"), R.id.home_group_one);
		ListView lv = pull(list, R.id.vmain_retail_shop_list);
		waitFor(() -> names(lv).size() == 3, 8000);
		lv.performItemClick(null, 1, 1);
		Activity detail = follow(5000);
		// The distance is the last thing to appear, so waiting for it means the detail has loaded.
		assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("4.89 km"), 5000));
		List<String> shown = texts(detail.getWindow().getDecorView());
		// Passing the texts as the message shows what was on screen when the check fails.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("京城大药房(朝阳店)", "89%", "3分", "90.0", "　 朝阳区老字号连锁药房，处方药与保健品齐全")));
		detail.findViewById(R.id.all_evalutaion).performClick();
		Activity reviews = follow(5000);
		assertTrue(waitFor(() -> texts(reviews.getWindow().getDecorView()).toString().contains("药品齐全，店员热情"), 5000));
	}

	@Test
	public void convenientMedicalFiltersByAreaLevelAndKind() {
		Activity a = tap(loginAs("8800000000000001", "123456"), R.id.home_group_two);
		ListView lv = (ListView) a.findViewById(R.id.main_retailview_shop_list);
		waitFor(() -> names(lv).size() == 6, 8000);
		pick(a, R.id.retailview_city_select, 1);
		// Area option 1 leaves two of the six entries, and level option 1 leaves one. Option 1 of
		// the third picker keeps it, and option 2 empties the list.
		assertEquals(Arrays.asList("北京朝阳医院", "海淀区妇幼保健院"), await(lv, "北京朝阳医院", "海淀区妇幼保健院"));
		pick(a, R.id.retailview_type_selet, 1);
		assertEquals(Arrays.asList("北京朝阳医院"), await(lv, "北京朝阳医院"));
		pick(a, R.id.retailview_intelligent_selet, 1);
		assertEquals(Arrays.asList("北京朝阳医院"), await(lv, "北京朝阳医院"));
		pick(a, R.id.retailview_intelligent_selet, 2);
		assertEquals(Collections.emptyList(), await(lv));
		assertEquals(View.VISIBLE, a.findViewById(R.id.show_no_data).getVisibility());
	}

	@Test
	public void chineseMedicineOfChosenCitySortsByPerHeadBothWays() {
		Activity home = hangzhouHome();
		Activity a = tap(home, R.id.home_group_six);
		ListView lv = (ListView) a.findViewById(R.id.main_chinese_medicine_list);
		// In 杭州, type option 5 sorts from lowest to highest per head, option 4 reverses the order,
		// and district option 1 keeps one hall.
		pick(a, R.id.chinese_type_selet, 5);
		assertEquals(Arrays.asList("仁和中医馆", "方回春堂国医馆"), await(lv, "仁和中医馆", "方回春堂国医馆"));
		pick(a, R.id.chinese_type_selet, 4);
		assertEquals(Arrays.asList("方回春堂国医馆", "仁和中医馆"), await(lv, "方回春堂国医馆", "仁和中医馆"));
		pick(a, R.id.chinese_city_select, 1);
		assertEquals(Arrays.asList("仁和中医馆"), await(lv, "仁和中医馆"));
	}

	@Test
	public void onlinePharmacyListsShopsWithCallAndWebsite() {
		Activity a = tap(loginAs("8800000000000001", "123456"), R.id.home_group_seven);
		ListView lv = (ListView) a.findViewById(R.id.online_pharmacy_list);
		assertEquals(Arrays.asList("云端网上药店"), await(lv, "云端网上药店"));
		View row = lv.getAdapter().getView(0, null, lv);
		row.findViewById(R.id.my_collect_read).performClick();
		// The website button starts an intent carrying the shop's site address as its data.
		assertEquals("http://pharmacy.example", host().getNextStartedActivity().getDataString());
		row.findViewById(R.id.my_collect_timer).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.send_phonenumber).performClick();
		assertEquals("tel:400-800-0007", host().getNextStartedActivity().getDataString());
	}
}
