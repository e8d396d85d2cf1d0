/*
 * Robolectric tests that book health checks and nursing stays from the home shortcuts, then
 * confirm each booking by querying the local test server directly. home() logs in after storing a
 * city, and examDetail() with examForm() walk from the home shortcut to the exam booking dialog.
 * nursingForm() with fillNursing() do the same for a stay. The pick helpers act on the latest
 * shown dialog, so each must follow right after the click that opens it. Server state is read
 * through bookings(), whose first entry is taken as the booking just made.
 */
package com.ralrinia.life;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.ralrinia.life.activity.dialog.ExaminationDialog;
import com.ralrinia.life.activity.dialog.NursingPromptDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Year;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HealthBookingJobsTest extends AppTestBase {
	@Test
	public void healthCheckIsBookedForMyAppointments() throws Exception {
		View form = examForm(examDetail(home()));
		// Ten days ahead clears the form's five-day minimum, which the refusal test checks.
		pickDate(form, R.id.nursing_checkintime, 10);
		pickMarried(form);
		form.findViewById(R.id.nursing_submit_subscribe).performClick();
		assertTrue(waitFor(() -> "预约成功".equals(toast()), 5000));
		JSONObject b = newestBooking();
		// The exam booking goes out with group id 0, while the stay booking below carries its own
		// group id.
		assertEquals("701", b.getString("teamId"));
		assertEquals("0", b.getString("groupId"));
		assertEquals("康健体检中心", b.getString("examUnit"));
		assertEquals("张明", b.getString("name"));
	}

	@Test
	public void healthCheckFormRefusesBadInputAndSendsNothing() throws Exception {
		View form = examForm(examDetail(home()));
		// Count bookings first so the end of the test can prove no refused submit reached the
		// server.
		int before = bookingCount();
		form.findViewById(R.id.nursing_submit_subscribe).performClick();
		// The form reports one problem per submit: incomplete data, then a short phone number,
		// then no marital status, then a date too close.
		assertEquals("数据不完整", toast());
		pickDate(form, R.id.nursing_checkintime, 10);
		((EditText) form.findViewById(R.id.nursing_phonenumber)).setText("1380000");
		form.findViewById(R.id.nursing_submit_subscribe).performClick();
		assertEquals("请输入正确的手机号", toast());
		((EditText) form.findViewById(R.id.nursing_phonenumber)).setText("13800000001");
		form.findViewById(R.id.nursing_submit_subscribe).performClick();
		assertEquals("请选择婚否", toast());
		pickMarried(form);
		// Two days ahead is inside the five-day limit, so this submit must be refused.
		pickDate(form, R.id.nursing_checkintime, 2);
		form.findViewById(R.id.nursing_submit_subscribe).performClick();
		assertEquals("请选择5天后的时间", toast());
		// The condition never holds, so this waits the full 500 ms and gives any stray request
		// time to land before the recount.
		waitFor(() -> false, 500);
		assertEquals(before, bookingCount());
	}

	@Test
	public void dentalRowOpensItsDetail() {
		home().findViewById(R.id.home_group_five).performClick();
		Activity detail = openRow(R.id.comm_dental_list, 1);
		assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("牙科详情"), 5000));
		assertTrue(texts(detail.getWindow().getDecorView()).contains("儿童窝沟封闭"));
	}

	@Test
	public void discountRowOpensItsDetail() {
		home().findViewById(R.id.home_group_eight).performClick();
		Activity detail = openRow(R.id.comm_local_discount_list, 0);
		assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("折扣详情"), 5000));
		assertTrue(texts(detail.getWindow().getDecorView()).contains("春季健康讲座"));
	}

	@Test
	public void nursingStayIsBookedAfterTheCheckPrompt() throws Exception {
		home().findViewById(R.id.home_group_four).performClick();
		Activity detail = openRow(R.id.comm_healthnuring_shop_list, 0);
		assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof NursingPromptDialog, 5000));
		// Text index 1 of the prompt dialog holds the message saying the stay needs a health
		// check. The prompt is confirmed before the form is opened.
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1).startsWith("该疗养机构需要体检才能入住"));
		ShadowDialog.getLatestDialog().findViewById(R.id.versionupdate_dialog_update_btn_26).performClick();
		View form = nursingForm(detail);
		fillNursing(form);
		form.findViewById(R.id.nursing_submit_subscribe).performClick();
		assertTrue(waitFor(() -> "预约成功".equals(toast()), 5000));
		JSONObject b = newestBooking();
		assertEquals("801", b.getString("teamId"));
		assertEquals("10000011", b.getString("groupId"));
		assertEquals("湖畔疗养院", b.getString("examUnit"));
		assertEquals("标准间", b.getString("houseType"));
		assertEquals("2", b.getString("personNum"));
	}

	@Test
	public void familyMemberIsBookedForAHealthCheckAndANursingStay() throws Exception {
		Activity detail = examDetail(home());
		View form = examForm(detail);
		pickMember(form, "刘梅");
		pickDate(form, R.id.nursing_checkintime, 10);
		pickMarried(form);
		form.findViewById(R.id.nursing_submit_subscribe).performClick();
		assertTrue(waitFor(() -> "预约成功".equals(toast()), 5000));
		// The expected age is this year minus 1982, so the assertion follows the calendar instead
		// of a fixed number.
		assertEquals(Arrays.asList("701", "刘梅", Year.now().getValue() - 1982),
				Arrays.asList(newestBooking().getString("teamId"), newestBooking().getString("name"), newestBooking().getInt("age")));
		// Clear toasts so the second success wait cannot be met by the first booking's toast.
		ShadowToast.reset();
		// Back twice, from the detail and then from the list, returns to home, and a pause lets it
		// settle before the nursing shortcut.
		detail.onBackPressed();
		follow(5000).onBackPressed();
		Activity home = follow(5000);
		waitFor(() -> false, 1500);
		home.findViewById(R.id.home_group_four).performClick();
		Activity stay = openRow(R.id.comm_healthnuring_shop_list, 1);
		assertTrue(waitFor(() -> texts(stay.getWindow().getDecorView()).contains("山居养生三日"), 5000));
		form = nursingForm(stay);
		pickMember(form, "刘梅");
		fillNursing(form);
		form.findViewById(R.id.nursing_submit_subscribe).performClick();
		assertTrue(waitFor(() -> "预约成功".equals(toast()), 5000));
		assertEquals(Arrays.asList("802", "刘梅", "山景房"), Arrays.asList(newestBooking().getString("teamId"), newestBooking().getString("name"),
				newestBooking().getString("houseType")));
	}

	@Test
	public void nursingStayWithoutCheckHasNoPrompt() {
		home().findViewById(R.id.home_group_four).performClick();
		Activity detail = openRow(R.id.comm_healthnuring_shop_list, 1);
		assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("山居养生三日"), 5000));
		// The detail page must have loaded an https address into its WebView, and no check prompt
		// may have been shown for this stay.
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.comm_two_contrext)).getLastLoadedUrl().startsWith("https://"));
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof NursingPromptDialog));
	}

	private static Activity home() {
		// commit() writes the city synchronously, so it is stored before login opens home.
		app().getSharedPreferences("UserCity", 0).edit().putString("cityId", "330100").putString("cityname", "杭州").commit();
		Activity home = loginAs("8800000000000001", "123456");
		waitFor(() -> false, 1500);
		return home;
	}

	private static Activity openRow(int listId, int row) {
		ListView list = follow(5000).findViewById(listId);
		// Wait until the list has more children than the row index, so getChildAt(row) is not
		// null.
		assertTrue(waitFor(() -> list.getChildCount() > row, 5000));
		list.performItemClick(list.getChildAt(row), row, 0);
		return follow(5000);
	}

	private static Activity examDetail(Activity home) {
		home.findViewById(R.id.home_group_three).performClick();
		ExpandableListView list = follow(5000).findViewById(R.id.health_expand_lsit_view);
		assertTrue(waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0, 5000));
		// The first group's first two texts are the unit name and its count, checked before
		// expanding.
		assertEquals(Arrays.asList("康健体检中心", "2"), texts(list).subList(0, 2));
		list.expandGroup(0);
		waitFor(() -> list.getChildCount() > 1, 2000);
		// After expandGroup, child 1 is the first item under group header 0.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Activity detail = follow(5000);
		assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("体检预约详情"), 5000));
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.comm_two_contrext)).getLastLoadedUrl().startsWith("https://"));
		return detail;
	}

	private static View examForm(Activity detail) {
		detail.findViewById(R.id.mComm_Immediately_appointment_ex).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ExaminationDialog);
		View form = dialog.getWindow().getDecorView();
		// Every exam form needs a unit, so examForm picks the first one before returning.
		pickFirst(form, R.id.nursing_organization, R.id.selectexuit_listview);
		return form;
	}

	private static View nursingForm(Activity detail) {
		detail.findViewById(R.id.mComm_Immediately_appointment).performClick();
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	private static void fillNursing(View form) {
		pickFirst(form, R.id.nursing_organization, R.id.selectexuit_listview);
		pickFirst(form, R.id.nursing_floor_type, R.id.selecthometye_listview);
		pickFirst(form, R.id.nursing_home_type, R.id.selecthometye_listview);
		pickDate(form, R.id.nursing_checkintime, 10);
		pickDate(form, R.id.nursing_checkouttime, 12);
		((EditText) form.findViewById(R.id.nursing_obtain_roomnumber)).setText("1");
		((EditText) form.findViewById(R.id.nursing_checkin_person)).setText("2");
		pickMarried(form);
	}

	private static void pickMember(View form, String name) {
		form.findViewById(R.id.nuring_memberlist).performClick();
		ListView members = ShadowDialog.getLatestDialog().findViewById(R.id.memberdialog_listview);
		int i = 0;
		while (!name.equals(members.getAdapter().getItem(i))) i++;
		members.performItemClick(null, i, 0);
	}

	private static void pickFirst(View form, int rowId, int listId) {
		form.findViewById(rowId).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(listId)).performItemClick(null, 0, 0);
	}

	private static void pickMarried(View form) {
		form.findViewById(R.id.nursing_marital_status).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.comm_martalyihun).performClick();
	}

	private static void pickDate(View form, int id, int days) {
		form.findViewById(id).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar months are zero-based like updateDate's, so the fields pass straight through;
		// adding days rolls over month and year ends.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, days);
		picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Wait for the picker to close before the next field is touched.
		waitFor(() -> !picker.isShowing(), 1000);
	}

	private static JSONObject bookings() throws Exception {
		// Reads the account's whole booking list from the local server, with limit 999 so the
		// count covers every booking.
		try (InputStream in = new URL("http://127.0.0.1:" + port + "/book/loadBookList.action?mcNO=8800000000000001&mcPwd=6fbb60c82b76076a3ad322bcdf0b40b0&start=0&limit=999").openStream()) {
			// The \A delimiter makes Scanner return the whole stream as one token.
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		}
	}

	private static int bookingCount() throws Exception {
		return bookings().getJSONArray("list").length();
	}

	private static JSONObject newestBooking() throws Exception {
		// Takes entry 0 as the newest booking, the order these tests expect the server to list
		// them in.
		return bookings().getJSONArray("list").getJSONObject(0);
	}
}
