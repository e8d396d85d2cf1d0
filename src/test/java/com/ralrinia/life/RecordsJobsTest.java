/*
 * Tests the "mine" record screens against a local HealthCardServer. The server is started again on
 * the same port before each test, so comments and feedback written by one test do not reach the
 * next. fromMine logs in, opens the mine tab, waits for the account phone to appear, then opens
 * one entry. shown and shows flatten the window's texts into one string and poll it. The tests
 * cover year choice and tabs for payments, rating payments, parcel tracking, claim and insurance
 * records, loading more points, message tabs, and feedback.
 */
package com.ralrinia.life;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralrinia.life.activity.mine.AdvancesRecordActivity;
import com.ralrinia.life.activity.mine.LogisticsTrackingActivity;
import com.ralrinia.life.activity.mine.MessageDetailActivity;
import com.tool.hkw.listview.PullDownView;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.HealthCardServer;

public class RecordsJobsTest extends AppTestBase {
	@Before
	public void freshData() throws Exception {
		// port comes from AppTestBase, and the app and the direct URL read in
		// ratingAPaymentAndItsCodes both use it.
		HealthCardServer.start(port);
	}

	static Activity fromMine(int entry) {
		app().getSharedPreferences("UserCity", 0).edit().putString("McNonew", "").commit();
		Activity home = loginAs("8800000000000001", "123456");
		home.findViewById(R.id.main_tab_mine).performClick();
		// Tapping the entry before the mine tab has loaded its account data could miss the view;
		// the phone text showing means it has loaded.
		waitFor(() -> ((TextView) home.findViewById(R.id.mine_account_phone)).length() > 0, 5000);
		home.findViewById(entry).performClick();
		return follow(5000);
	}

	static String shown(Activity a) {
		// Joining with "|" lets a single contains check search every text in the window.
		return String.join("|", texts(a.getWindow().getDecorView()));
	}

	static boolean shows(Activity a, String... text) {
		// shown(a) is evaluated again on each poll, and every wanted text must be present at the
		// same time.
		return waitFor(() -> Arrays.stream(text).allMatch(shown(a)::contains), 5000);
	}

	static int rows(Activity a, int list) {
		return ((ListView) a.findViewById(list)).getAdapter().getCount();
	}

	static Activity advances(String year) {
		AdvancesRecordActivity a = (AdvancesRecordActivity) fromMine(R.id.mine_advances_record);
		a.findViewById(R.id.select_time).performClick();
		// indexOf gives -1 for a year that is not in the picker.
		int pos = a.list_SelectTime.indexOf(year);
		a.selectTimeView.performItemClick(null, pos, pos);
		return a;
	}

	@Test
	public void advancesYearChoiceAndTabs() {
		Activity a = advances("2024");
		// 2024 has one payment.
		assertTrue(waitFor(() -> rows(a, R.id.advances_listview) == 1, 5000));
		assertTrue(shows(a, "仁和中医馆", "2024"));
		AdvancesRecordActivity r = (AdvancesRecordActivity) a;
		a.findViewById(R.id.select_time).performClick();
		r.selectTimeView.performItemClick(null, r.list_SelectTime.indexOf("2025"), 0);
		// 2025 has five payments.
		assertTrue(waitFor(() -> rows(a, R.id.advances_listview) == 5, 5000));
		a.findViewById(R.id.advances_type_selet).performClick();
		// The counts are checked straight after each tab click, with no wait, so filtering the
		// five loaded rows happens at once. The refund tab shows 1 row, the other tab 4, and the
		// city tab all 5 again.
		assertEquals(1, rows(a, R.id.advances_listview));
		assertTrue(shows(a, "¥-20.00", "退款"));
		a.findViewById(R.id.advances_intelligent_selet).performClick();
		assertEquals(4, rows(a, R.id.advances_listview));
		a.findViewById(R.id.advances_city_select).performClick();
		assertEquals(5, rows(a, R.id.advances_listview));
	}

	static String rate(Activity a, String shop, String comment) {
		ListView list = a.findViewById(R.id.advances_listview);
		waitFor(() -> rows(a, R.id.advances_listview) == 5, 5000);
		// Only the first five positions are scanned, which matches the five 2025 payments this
		// helper waits for.
		for (int i = 0; i < 5; i++) {
			list.setSelection(i);
			// A condition that is never true turns waitFor into a 100 ms pause, giving
			// setSelection time to lay out the row.
			waitFor(() -> false, 100);
			// Subtracting the first visible position turns the adapter position into a child
			// index. For example, position 3 with position 2 first visible is child 1.
			View row = list.getChildAt(i - list.getFirstVisiblePosition());
			if (((TextView) row.findViewById(R.id.madvances_title)).getText().toString().equals(shop) && row.findViewById(R.id.advans_evementsl).getVisibility() == View.VISIBLE) {
				row.findViewById(R.id.advans_evementsl).performClick();
				View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
				for (int id : new int[] { R.id.ratingBar1, R.id.ratingBar2, R.id.ratingBar3 })
					((RatingBar) d.findViewById(id)).setRating(4);
				((EditText) d.findViewById(R.id.editText1)).setText(comment);
				// Earlier toasts are cleared so the wait can only succeed on the toast from this
				// submit.
				ShadowToast.reset();
				d.findViewById(R.id.submint_button).performClick();
				waitFor(() -> toast() != null, 5000);
				return toast();
			}
		}
		// null means no row had this title with its rate button still visible.
		return null;
	}

	@Test
	public void ratingAPaymentAndItsCodes() throws Exception {
		Activity a = advances("2025");
		// The three cases return the refusal for a payment that cannot be rated, the length error
		// for a 501-character comment, and success.
		assertEquals("不可评论", rate(a, "百草堂药店(文三路店)", "好"));
		assertEquals("参数长度错误", rate(a, "云端网上药店", "a".repeat(501)));
		assertEquals("评论成功", rate(a, "康宁大药房(解放路店)", "药品齐全 & 服务好"));
		// The stored comment is read straight from the server, and it must keep the "&" and the
		// spaces unchanged.
		try (InputStream in = new URL("http://127.0.0.1:" + port + "/hmp/queryUEs.action?rsNo=RS1001").openStream()) {
			assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"uetContent\":\"药品齐全 & 服务好\""));
		}
		// Once a payment has been rated, its button is hidden, so rate finds no row and returns
		// null.
		assertTrue(waitFor(() -> rate(a, "康宁大药房(解放路店)", "好") == null, 5000));
	}

	@Test
	public void parcelTracking() {
		Activity a = advances("2025");
		ListView list = a.findViewById(R.id.advances_listview);
		waitFor(() -> shown(a).contains("云端网上药店"), 5000);
		// Only rows that are currently laid out are checked, and every visible tracking button is
		// clicked. follow then takes the screen that was started.
		for (int i = 0; i < list.getChildCount(); i++)
			if (list.getChildAt(i).findViewById(R.id.advans_look_state).getVisibility() == View.VISIBLE)
				list.getChildAt(i).findViewById(R.id.advans_look_state).performClick();
		Activity t = follow(5000);
		assertTrue(t instanceof LogisticsTrackingActivity);
		assertTrue(shows(t, "YT1000000001", "张明", "云端网上药店", "400-800-0007", "已签收", "运输中"));
		// The signed-for event comes before the in-transit event.
		assertTrue(shown(t).indexOf("已签收") < shown(t).indexOf("运输中"));
	}

	@Test
	public void claimsAndInsuranceRecords() {
		Activity c = fromMine(R.id.mine_claims_record);
		assertTrue(shows(c, "800.00"));
		assertFalse(shown(c).contains("1500.00"));
		// The claims screen is paused before logging in again to open the insurance screen.
		new Instrumentation().callActivityOnPause(c);
		Activity i = fromMine(R.id.mine_insurance_record);
		assertTrue(shows(i, "1500.00"));
		// Each screen shows only its own amount, 800.00 for claims and 1500.00 for insurance, and
		// never the other's.
		assertFalse(shown(i).contains("800.00"));
	}

	@Test
	public void pointsLogLoadsMore() {
		PullDownView pull = fromMine(R.id.mine_mupoints).findViewById(R.id.my_points_listview);
		ListView lv = pull.getListView();
		// Header views are subtracted so only data rows are counted; the first page has 10.
		assertTrue(waitFor(() -> lv.getCount() - lv.getHeaderViewsCount() == 10, 5000));
		lv.setSelection(lv.getCount() - 1);
		// This is a 200 ms pause that lets the list reach its last row before the drag.
		waitFor(() -> false, 200);
		long t = SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
		// An upward drag from y 400 to y 100 at the bottom of the list loads the next page, which
		// brings 3 more rows.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
		assertTrue(waitFor(() -> lv.getCount() - lv.getHeaderViewsCount() == 13, 5000));
	}

	@Test
	public void messagesTabsAndDetail() {
		Activity a = fromMine(R.id.mine_my_messagest);
		// Unfiltered, there are three messages, and each of the three tabs shows one of them.
		assertTrue(waitFor(() -> rows(a, R.id.message_common_listview) == 3, 5000));
		a.findViewById(R.id.message_exchange_selet).performClick();
		assertTrue(shows(a, "积分到账"));
		assertEquals(1, rows(a, R.id.message_common_listview));
		a.findViewById(R.id.message_intelligent_selet).performClick();
		assertTrue(shows(a, "体检提醒"));
		assertEquals(1, rows(a, R.id.message_common_listview));
		a.findViewById(R.id.message_other_selet).performClick();
		assertTrue(shows(a, "生日快乐"));
		assertEquals(1, rows(a, R.id.message_common_listview));
		ListView list = a.findViewById(R.id.message_common_listview);
		// With the other-messages tab active, the first row is the birthday message, and its
		// detail shows its time.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity d = follow(5000);
		assertTrue(d instanceof MessageDetailActivity);
		assertTrue(shows(d, "生日快乐", "2025-01-01 08:00"));
	}

	@Test
	public void advicesListAndNewFeedback() {
		Activity a = fromMine(R.id.mine_my_advieses_feed);
		assertTrue(shows(a, "希望增加更多体检机构", "已收到，我们会持续增加合作机构"));
		a.findViewById(R.id.comm_adadvice).performClick();
		View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((EditText) d.findViewById(R.id.advices_phone)).setText("13800000001");
		d.findViewById(R.id.send_button).performClick();
		// Empty content is refused with a toast before anything is sent.
		assertEquals("反馈内容不能为空", toast());
		((EditText) d.findViewById(R.id.advises_context)).setText("周末 体检 能否 预约 & 夜间");
		d.findViewById(R.id.send_button).performClick();
		// The new feedback shows up in the list as waiting for a reply.
		assertTrue(shows(a, "周末 体检 能否 预约 & 夜间", "等待反馈"));
	}
}
