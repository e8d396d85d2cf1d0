/*
 * Robolectric tests that log in as one card, open the mine tab and drive the family-member and
 * booking screens through clicks, dialogs and swipes. mine() reaches a mine-tab entry and returns
 * the screen it opens. addScreen() goes on to the add-member form. tab() switches the booking
 * status filter and returns the list it fills. Results are read back from the list or the next
 * screen, so the tests rely on the account's server data.
 */
package com.ralrinia.life;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrinia.life.activity.mine.MakeAppointmentgMessageActivity;
import com.ralrinia.life.activity.mine.MyMembersAddActivity;
import com.ralrinia.life.activity.mine.UpdateAppoinmentExamActivity;
import com.ralrinia.life.activity.mine.UpdateAppointmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FamilyJobsTest extends AppTestBase {
	/**
	 * Waits up to 5 s for the entry to exist and be shown before clicking it. The null check comes
	 * first because the view may not exist until the tab has content.
	 */
	static Activity mine(int entry) {
		Activity home = loginAs("8800000000000001", "123456");
		home.findViewById(R.id.main_tab_mine).performClick();
		waitFor(() -> home.findViewById(entry) != null && home.findViewById(entry).isShown(), 5000);
		home.findViewById(entry).performClick();
		return follow(5000);
	}

	/**
	 * The month is zero-based as in DatePicker, so pickDate(1950, 4, 6) selects the fifth month.
	 * The positive button confirms the choice.
	 */
	static void pickDate(int y, int m, int d) {
		DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dp.updateDate(y, m, d);
		dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> true, 100);
	}

	/**
	 * Sends a down event at x 100 and an up event 50 ms later at x 100 + dx on the same row. With
	 * dx 0 both land on one spot and act as a tap.
	 */
	static void swipe(View row, float dx) {
		long t = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
	}

	static Activity addScreen() {
		Activity list = mine(R.id.mine_my_members);
		list.findViewById(R.id.my_members_addfamily).performClick();
		Activity add = follow(5000);
		assertTrue(add instanceof MyMembersAddActivity);
		// Wait for member_determine to be hidden, which is the state the add tests start from.
		waitFor(() -> !add.findViewById(R.id.member_determine).isShown(), 5000);
		return add;
	}

	@Test
	public void addMemberWithPassportShowsInList() {
		Activity add = addScreen();
		((EditText) add.findViewById(R.id.account_info_card_state)).setText("张父");
		add.findViewById(R.id.my_member_gender).performClick();
		dialogClick(R.id.comm_man);
		add.findViewById(R.id.my_members_relation).performClick();
		dialogClick(R.id.relation_parment);
		add.findViewById(R.id.my_member_certificates).performClick();
		dialogClick(R.id.certificates_passport);
		((EditText) add.findViewById(R.id.account_info_card_idcard)).setText("E12345678");
		add.findViewById(R.id.select_datepick_dialog).performClick();
		pickDate(1950, 4, 6);
		add.findViewById(R.id.Submit_button).performClick();
		// Submit returns to the member list; the new row is found by name and must show the chosen
		// relation.
		View row = row(follow(5000).findViewById(R.id.mymember_list), "张父");
		assertTrue(texts(row).contains("父母"));
	}

	@Test
	public void addFormChecks() {
		Activity add = addScreen();
		// Checks fire one at a time in form order, and after switching to passport the empty-id
		// message names the passport.
		add.findViewById(R.id.Submit_button).performClick();
		assertEquals("用户名不能为空", toast());
		((EditText) add.findViewById(R.id.account_info_card_state)).setText("王五");
		add.findViewById(R.id.Submit_button).performClick();
		assertEquals("身份证号不能为空", toast());
		add.findViewById(R.id.my_member_certificates).performClick();
		dialogClick(R.id.certificates_passport);
		add.findViewById(R.id.Submit_button).performClick();
		assertEquals("护照不能为空", toast());
	}

	@Test
	public void swipeDeletesMemberAfterConfirm() {
		ListView l = mine(R.id.mine_my_members).findViewById(R.id.mymember_list);
		View row = row(l, "张小宝");
		// Swipe the row before tapping its delete button, then confirm in the dialog.
		swipe(row, 60);
		row.findViewById(R.id.delete_btn).performClick();
		dialogClick(R.id.versionupdate_dialog_update_btn_26);
		// Requiring another member to remain keeps an empty or unloaded list from passing.
		assertTrue(waitFor(() -> !texts(l).contains("张小宝") && texts(l).contains("刘梅"), 5000));
	}

	@Test
	public void memberWithSubmittedBookingIsNotDeleted() {
		ListView l = mine(R.id.mine_my_members).findViewById(R.id.mymember_list);
		View row = row(l, "刘梅");
		// This member has an unfinished booking, so delete is refused with a toast and no dialog
		// needs confirming.
		swipe(row, -60);
		row.findViewById(R.id.delete_btn).performClick();
		assertEquals("当前家人存在未完成预约，暂不能删除", toast());
	}

	@Test
	public void tapOpensMemberReadOnly() {
		// A zero-distance swipe is a tap, which opens the member's detail screen.
		swipe(row(mine(R.id.mine_my_members).findViewById(R.id.mymember_list), "刘梅"), 0);
		Activity m = follow(5000);
		// Wait for the title before checking the filled but disabled name field and the hidden
		// Submit, which together mean read-only mode.
		waitFor(() -> "家人信息".equals(((TextView) m.findViewById(R.id.comm_titleidadd)).getText().toString()), 5000);
		assertEquals("刘梅", ((EditText) m.findViewById(R.id.account_info_card_state)).getText().toString());
		assertFalse(m.findViewById(R.id.Submit_button).isShown());
		assertFalse(m.findViewById(R.id.account_info_card_state).isEnabled());
	}

	/**
	 * Every tab fills the same make_appointment_listview, so rows read after the click belong to
	 * that tab.
	 */
	static ListView tab(Activity a, int tab) {
		a.findViewById(tab).performClick();
		return a.findViewById(R.id.make_appointment_listview);
	}

	@Test
	public void bookingsByStatusTab() {
		Activity a = mine(R.id.mine_my_appoinment);
		assertNotNull(row(tab(a, R.id.mymakel_Submitted), "杭州市西湖区杨公堤18号"));
		ListView l = tab(a, R.id.mymakel_ccepted);
		assertNotNull(row(l, "2025-09-20 体检 "));
		assertEquals(1, l.getCount());
		// An accepted booking's row offers no update button.
		assertFalse(l.getChildAt(0).findViewById(R.id.update_appoinment).isShown());
		l = tab(a, R.id.mymakel_mfinish);
		assertNotNull(row(l, "2025-03-01 体检 "));
		assertEquals(1, l.getCount());
	}

	@Test
	public void rowOpensBookingDetailByType() {
		Activity a = mine(R.id.mine_my_appoinment);
		ListView l = tab(a, R.id.mymakel_ccepted);
		View r = row(l, "2025-09-20 体检 ");
		l.performItemClick(r, 0, 0);
		Activity exam = follow(5000);
		assertTrue(exam instanceof MakeAppointmentgMessageActivity);
		assertTrue(waitFor(() -> texts(exam.getWindow().getDecorView()).contains("基础体检套餐(男)"), 5000));
		assertFalse(exam.findViewById(R.id.appoinment_floor).isShown());
		exam.findViewById(R.id.comm_back).performClick();
		l = tab(follow(5000), R.id.mymakel_Submitted);
		r = row(l, "杭州市西湖区杨公堤18号");
		// The row's position is looked up here because the wanted submitted row need not be first,
		// unlike the single accepted row clicked at 0 above.
		l.performItemClick(r, l.getPositionForView(r), 0);
		Activity stay = follow(5000);
		assertTrue(waitFor(() -> texts(stay.getWindow().getDecorView()).contains("标准间"), 5000));
		// A stay booking shows the floor section and hides the package section, the opposite of
		// the exam booking.
		assertTrue(stay.findViewById(R.id.appoinment_floor).isShown());
		assertFalse(stay.findViewById(R.id.appoinment_taocanlyout).isShown());
	}

	@Test
	public void modifyNursingStayChangesBooking() {
		Activity a = mine(R.id.mine_my_appoinment);
		row(tab(a, R.id.mymakel_Submitted), "杭州市西湖区杨公堤18号").findViewById(R.id.update_appoinment).performClick();
		Activity edit = follow(5000);
		assertTrue(edit instanceof UpdateAppointmentActivity);
		waitFor(() -> ((TextView) edit.findViewById(R.id.nursing_checkouttime)).getText().length() > 0, 5000);
		edit.findViewById(R.id.nursing_checkouttime).performClick();
		// Month index 4 is the fifth month, and the list shows the new checkout unpadded, as 5-9
		// after the year.
		pickDate(2030, 4, 9);
		((EditText) edit.findViewById(R.id.nursing_obtain_context)).setText("上午 9 点到");
		edit.findViewById(R.id.nursing_submit_subscribe).performClick();
		Activity back = follow(5000);
		assertNotNull(row(tab(back, R.id.mymakel_Submitted), "2030-05-01 至 2030-5-9"));
	}

	@Test
	public void modifyHealthCheckChangesDate() {
		Activity a = mine(R.id.mine_my_appoinment);
		row(tab(a, R.id.mymakel_Submitted), "2030-06-01 体检 ").findViewById(R.id.update_appoinment).performClick();
		Activity edit = follow(5000);
		assertTrue(edit instanceof UpdateAppoinmentExamActivity);
		waitFor(() -> ((TextView) edit.findViewById(R.id.nursing_checkintime)).getText().length() > 0, 5000);
		edit.findViewById(R.id.nursing_checkintime).performClick();
		// Index 6 is month 7, so the row is matched by the unpadded 7-15 date, and the person
		// summary must be unchanged by the edit.
		pickDate(2030, 6, 15);
		((EditText) edit.findViewById(R.id.nursing_obtain_context)).setText("上午 9 点到");
		edit.findViewById(R.id.nursing_submit_subscribe).performClick();
		Activity back = follow(5000);
		View r = row(tab(back, R.id.mymakel_Submitted), "2030-7-15 体检 ");
		assertTrue(texts(r).contains("张明  男  45岁  已婚"));
	}

	@Test
	public void cancelMovesBookingToCancelledTab() {
		Activity a = mine(R.id.mine_my_appoinment);
		row(tab(a, R.id.mymakel_Submitted), "2030-08-08 体检 ").findViewById(R.id.cancel_appoinment).performClick();
		dialogClick(R.id.versionupdate_dialog_update_btn_26);
		ListView l = a.findViewById(R.id.make_appointment_listview);
		// Click the cancel tab on every poll so that tab reloads until the cancelled booking
		// appears, for up to 8 s.
		assertTrue(waitFor(() -> { a.findViewById(R.id.mymakel_mCancel).performClick(); return texts(l).contains("2030-08-08 体检 "); }, 8000));
		assertTrue(waitFor(() -> "取消成功".equals(toast()), 3000));
	}
}
