/*
 * Robolectric tests of the home screen after login: city name, advert pager, activity list, bottom
 * tabs, shortcuts, search and city choice. Screens the home page asks for are read with opened().
 * It takes the next started intent and reduces it to its ActivityKey and ActivityDataMark extras,
 * so each check names the route and its data. getNextStartedActivity removes the intent it
 * returns, so each opened() call sees only starts made since the previous one.
 */
package com.ralrinia.life;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.project.hkw.model.ExamDetailInfo;
import com.project.hkw.routing.ActivityRouter;
import com.project.hkw.selectcity.CityEntry;
import com.ralrinia.life.activity.MainActivity;
import com.ralrinia.life.activity.home.HomeSelectCityActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeJobsTest extends AppTestBase {
	private static Activity home() {
		Activity main = loginAs("8800000000000001", "123456");
		// Home is ready once the city name is filled and the activity list contains its second
		// title.
		assertTrue(waitFor(() -> loaded(main) && activities(main).contains("会员积分兑换周"), 8000));
		return main;
	}

	private static boolean loaded(Activity main) {
		return ((TextView) main.findViewById(R.id.home_show_cityname)).getText().length() > 0;
	}

	/** The activity titles in the home list, below its header. */
	private static List<String> activities(Activity main) {
		ListView list = (ListView) main.findViewById(R.id.main_home_list);
		List<String> out = new ArrayList<>();
		// Start after the header views so only list items are cast to ExamDetailInfo.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			out.add(((ExamDetailInfo) list.getItemAtPosition(i)).title);
		}
		return out;
	}

	private static List<String> cities(ListView list) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(((CityEntry) list.getAdapter().getItem(i)).getCityName());
		}
		return out;
	}

	/** The next screen the app asks for, as "ActivityKey DataMark". */
	private static String opened() {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Returns null when nothing was started, which the search test uses to show that an empty
		// search opens nothing.
		return i == null ? null : i.getStringExtra("ActivityKey") + " " + i.getStringExtra("ActivityDataMark");
	}

	@Test
	public void homeShowsCityAdvertsAndActivitiesAndRowOpensDetail() {
		Activity main = home();
		assertEquals("北京", ((TextView) main.findViewById(R.id.home_show_cityname)).getText().toString());
		assertEquals(1, ((ViewPager) main.findViewById(R.id.home_header_advert_pager)).getAdapter().getCount());
		assertEquals(Arrays.asList("春季健康讲座", "会员积分兑换周"), activities(main));
		((ListView) main.findViewById(R.id.main_home_list)).performItemClick(null, 2, 2);
		assertEquals("AKEY_HealthExamion_Detail 502@hp", opened());
	}

	@Test
	public void tabsSwitchInPlaceAndShowServerData() {
		Activity main = home();
		main.findViewById(R.id.main_tab_mine).performClick();
		assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).contains("小明"), 8000));
		main.findViewById(R.id.main_tab_shop).performClick();
		assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).contains("京城大药房(朝阳店)"), 8000));
		main.findViewById(R.id.main_tab_more).performClick();
		assertTrue(main.findViewById(R.id.verson_name).isShown());
		main.findViewById(R.id.main_tab_home).performClick();
		assertTrue(waitFor(() -> main.findViewById(R.id.main_home_list).isShown() && activities(main).size() == 2, 8000));
		assertFalse(main.isFinishing());
		// Switching tabs must not finish main or start any new screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void shortcutsOpenTheirScreens() {
		home();
		int[] ids = { R.id.home_group_one, R.id.home_group_two, R.id.home_group_three, R.id.home_group_four, R.id.home_group_five,
				R.id.home_group_six, R.id.home_group_seven, R.id.home_group_eight, R.id.home_group_nine, R.id.home_group_ten };
		String[] want = { "AKEY_RetailShop 0", "AKEY_Convenitent_Medical 110100", "AKEY_HealthExamination 110100", "AKEY_Health_Nursing 0",
				"AKEY_DentalTreat 110100", "AKEY_ChineseMedicne 110100", "AKEY_OnlinePharmacy 0", "AKEY_LocalDiscount 110100",
				"AKEY_Healthinfolistnew 0@", "AKEY_PointsExchange 0" };
		for (int i = 0; i < ids.length; i++) {
			// Each shortcut starts from a fresh home built from the router intent, so one click's
			// screen never carries over. want[i] is the expected route for ids[i], with the city
			// id on city-bound screens and 0 elsewhere.
			pauseStarted();
			Activity main = start(ActivityRouter.newActivityIntent(app(), "AKEY_HomePage", "0"));
			assertTrue(waitFor(() -> loaded(main), 8000));
			main.findViewById(ids[i]).performClick();
			assertEquals(want[i], opened());
		}
	}

	@Test
	public void searchBoxOpensShopListWithKeyword() {
		Activity main = home();
		main.findViewById(R.id.editText1).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.diaolog_searchbtn).performClick();
		assertEquals("内容不能为空", toast());
		assertNull(opened());
		((EditText) dialog.findViewById(R.id.dialog_edit)).setText(" 药房 ");
		dialog.findViewById(R.id.diaolog_searchbtn).performClick();
		// The spaces typed around the keyword are trimmed before it is passed on.
		assertEquals("AKEY_RetailShop 药房", opened());
	}

	@Test
	public void mapIconOpensMapOfTheCity() {
		Activity main = home();
		main.findViewById(R.id.home_provinces).performClick();
		assertEquals("AKEY_AddMarK 110100", opened());
	}

	@Test
	public void choosingACityShowsItOnHome() {
		Activity main = home();
		main.findViewById(R.id.home_select_citybtn).performClick();
		Activity select = follow(8000);
		assertTrue(select instanceof HomeSelectCityActivity);
		ListView cities = (ListView) select.findViewById(R.id.home_select_city);
		assertTrue(waitFor(() -> cities.getAdapter().getCount() > 0, 8000));
		// Section letters sit in the adapter alongside cities, so each filter keeps a letter
		// followed by its matches.
		assertEquals(Arrays.asList("B", "北京", "H", "杭州", "N", "宁波", "S", "上海"), cities(cities));
		EditText search = (EditText) select.findViewById(R.id.selecct_city_edit);
		search.setText("xyz");
		// A filter with no match leaves no rows, not even letters.
		assertEquals(0, cities.getAdapter().getCount());
		search.setText("b");
		assertEquals(Arrays.asList("B", "北京"), cities(cities));
		search.setText("上");
		assertEquals(Arrays.asList("S", "上海"), cities(cities));
		// Position 1 after the filter is the city; position 0 is its letter header.
		cities.performItemClick(null, 1, 1);
		// The choice is stored in UserCity at once, before home is shown again.
		assertEquals("上海", app().getSharedPreferences("UserCity", 0).getString("cityname", ""));
		Activity back = follow(8000);
		assertTrue(back instanceof MainActivity);
		TextView city = (TextView) back.findViewById(R.id.home_show_cityname);
		ViewPager ads = (ViewPager) back.findViewById(R.id.home_header_advert_pager);
		// The returned home reloads for the new city: its name, one activity and two adverts,
		// where the first city had two activities and one advert.
		assertTrue(waitFor(() -> city.getText().toString().equals("上海") && activities(back).equals(Arrays.asList("会员积分兑换周"))
				&& ads.getAdapter().getCount() == 2, 8000));
	}
}
