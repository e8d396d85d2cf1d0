/*
 * UI tests for the supplementary-card screens, each running against a HealthCardServer restarted
 * from its seed data. Static helpers build the flows: cards() logs in and opens the card list from
 * the Mine tab, list() and detail() open the list and one card's detail screen, and verify()
 * completes the main-card check with a code fetched by smsCode(). Most tests click an action, pass
 * verify(), follow the activity that opens next, and poll the refreshed list or detail for the new
 * status or balance. mainBalance() backs out to the Mine tab to check the main card's side of a
 * money move.
 */
package com.ralrinia.life;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralrinia.life.activity.mine.MySupplementCardApplyforActivity;

import java.io.File;
import java.io.FileOutputStream;

import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.HealthCardServer;

public class SupplementCardJobsTest extends AppTestBase {
	@Before
	public void seedData() throws Exception {
		HealthCardServer.start(port); // each test starts from the seed data
	}

	/** Closes the windows a test left open, so SMS countdowns still ticking draw nothing into the next test. */
	@After
	public void closeWindows() {
		for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
			// Passing true removes each view at once rather than on a later looper pass.
			WindowManagerGlobal.getInstance().removeView(v, true);
		}
	}

	static Activity cards(String card, String password) {
		Activity home = loginAs(card, password);
		home.findViewById(R.id.main_tab_mine).performClick();
		View entry = home.findViewById(R.id.mine_my_supplementcard);
		// Waits up to 5 s until the entry is shown and the balance text is filled, i.e. the
		// account data has arrived. A timeout is ignored, and the click happens anyway.
		waitFor(() -> entry.isShown() && ((android.widget.TextView) home.findViewById(R.id.mine_price_remainder)).getText().length() > 0, 5000);
		entry.performClick();
		return follow(5000);
	}

	/** Asks for an SMS code with the button and returns the new code the main card's phone gets. */
	static String smsCode(View send) {
		// Keeps the code already stored so the wait below only succeeds on a fresh one. Codes are
		// always read for the main card's number, whichever phone field the form holds.
		String old = HealthCardServer.lastSmsCode("8800000000000001");
		send.performClick();
		// Checks for null first because no code may exist yet for the card.
		assertTrue(waitFor(() -> HealthCardServer.lastSmsCode("8800000000000001") != null && !HealthCardServer.lastSmsCode("8800000000000001").equals(old), 5000));
		return HealthCardServer.lastSmsCode("8800000000000001");
	}

	/** Goes back from a screen to the Mine tab and waits for it to show the main card's balance. */
	static boolean mainBalance(Activity a, String balance) {
		// Presses back one screen at a time until the activity holds the balance view, which only
		// the home screen with the Mine tab does.
		while (a.findViewById(R.id.mine_price_remainder) == null) {
			a.onBackPressed();
			a = follow(5000);
		}
		// Copied into an effectively final local so the lambda can use it.
		Activity mine = a;
		return waitFor(() -> text(mine, R.id.mine_price_remainder).equals(balance), 5000);
	}

	/** The uploaded photo id an image view shows (its image loader key is "id_WxH"). */
	static String photo(Activity a, int id) {
		// For example, a loader key "4_100x100" gives "4".
		return ImageLoader.getInstance().getLoadingUriForView((ImageView) a.findViewById(id)).split("_")[0];
	}

	/** Fills the latest address dialog (recipient, the region from the wheels, street) and saves it. */
	static void address(String street) {
		View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		setText(d, R.id.supp_selectrecipients_name, "张建国");
		setText(d, R.id.supp_selectrecipients_phoennubmer, "13900000003");
		setText(d, R.id.supp_select_postcode, "310006");
		setText(d, R.id.supp_adressdetail, street);
		d.findViewById(R.id.supp_select_adressmore).performClick();
		((WheelView) d.findViewById(R.id.id_province)).setCurrentItem(3);
		d.findViewById(R.id.btn_confirm).performClick();
		d.findViewById(R.id.supp_Save).performClick();
	}

	/**
	 * Root must be an Activity or a View, and the found view an EditText; anything else throws
	 * ClassCastException.
	 */
	static void setText(Object root, int id, String text) {
		((EditText) (root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id))).setText(text);
	}

	@Test
	public void listShowsCardsWithStatus() {
		ListView l = list();
		assertTrue(texts(row(l, "刘梅")).contains("正常"));
		assertTrue(texts(row(l, "张小宝")).contains("待激活"));
	}

	@Test
	public void mainCardWithoutSupplementsRefusesApply() {
		// This main card has no supplement support, so pressing apply should only toast and start
		// nothing.
		Activity a = cards("8800000000000006", "555555");
		waitFor(() -> a.findViewById(R.id.supp_textid).isShown(), 5000);
		a.findViewById(R.id.comm_titlerightname).performClick();
		assertTrue(toast().startsWith("您的康途所属保险公司不支持附属卡功能"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** Picks a photo in the upload dialog's album and hands it back as the gallery would. */
	static void addPhoto(Activity a, int color) throws Exception {
		a.findViewById(R.id.supp_upload_phonto).performClick();
		dialogClick(R.id.supp_photoalbum);
		// Takes the gallery pick the album button started for a result.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		// The same start is also queued on the application; taking it off keeps the later
		// getNextStartedActivity checks from seeing the gallery.
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		File f = File.createTempFile("idphoto", ".jpg");
		Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// A solid colour per call gives each uploaded photo distinct content.
		b.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Returns the temp file's Uri as RESULT_OK data, as a gallery answer would.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
	}

	static Activity applyScreen() {
		Activity list = cards("8800000000000001", "123456");
		list.findViewById(R.id.comm_titlerightname).performClick();
		Activity a = follow(5000);
		assertTrue(a instanceof MySupplementCardApplyforActivity);
		// Waits for the family member list the name dialog shows.
		waitFor(() -> ((MySupplementCardApplyforActivity) a).mNewMemberList != null, 5000);
		return a;
	}

	@Test
	public void applyListsNewCardUnderReview() throws Exception {
		Activity a = applyScreen();
		a.findViewById(R.id.supp_name_layout).performClick();
		ListView members = ShadowDialog.getLatestDialog().findViewById(R.id.memberdialog_listview);
		int i = 0;
		while (!"张建国".equals(members.getAdapter().getItem(i))) i++;
		members.performItemClick(null, i, 0);
		addPhoto(a, 0xff3366cc);
		addPhoto(a, 0xffcc6633);
		a.findViewById(R.id.supp_addreess).performClick();
		address("延安路100号");
		setText(a, R.id.supp_allocation_money, "800");
		setText(a, R.id.supp_suphonenumber, "13900000003");
		setText(a, R.id.supp_messgeCode, smsCode(a.findViewById(R.id.supp_send_messagebtn)));
		// Submit stays disabled until the check button is clicked.
		assertFalse(a.findViewById(R.id.supp_submit_applyfor).isEnabled());
		a.findViewById(R.id.supp_check_btn).performClick();
		a.findViewById(R.id.supp_submit_applyfor).performClick();
		ListView l = follow(8000).findViewById(R.id.my_supplementlistview);
		assertTrue(texts(row(l, "张建国")).contains("审核中"));
		// The addressee line joins recipient, phone, province, city, district and street, with two
		// spaces between them.
		assertEquals("张建国  13900000003  浙江省  杭州市  上城区  延安路100号", text(detail(l, "张建国"), R.id.supp_addressee));
	}

	@Test
	public void applyFormChecksSendNothing() throws Exception {
		Activity a = applyScreen();
		View submit = a.findViewById(R.id.supp_submit_applyfor);
		a.findViewById(R.id.supp_check_btn).performClick();
		assertTrue(submit.isEnabled());
		setText(a, R.id.supp_allocation_money, "800");
		setText(a, R.id.supp_suphonenumber, "13900000003");
		setText(a, R.id.supp_messgeCode, "123456");
		// Checks run in order: completeness (name, address, code), the minimum amount of 500, two
		// photos, then the phone number.
		submit.performClick();
		assertEquals("数据不完整", toast());
		a.findViewById(R.id.supp_name_layout).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.memberdialog_listview)).performItemClick(null, 0, 0);
		a.findViewById(R.id.supp_addreess).performClick();
		address("延安路100号");
		// An empty SMS code also counts as incomplete.
		setText(a, R.id.supp_messgeCode, "");
		submit.performClick();
		assertEquals("数据不完整", toast());
		setText(a, R.id.supp_messgeCode, "123456");
		setText(a, R.id.supp_allocation_money, "300");
		submit.performClick();
		assertEquals("分配额度不能少于500", toast());
		setText(a, R.id.supp_allocation_money, "800");
		addPhoto(a, 0xff3366cc);
		submit.performClick();
		assertEquals("请上传证图片", toast());
		// Deleting the left photo and adding one leaves a single photo, so the photo error still
		// comes before the phone error.
		a.findViewById(R.id.supp_deleteleftimage).performClick();
		addPhoto(a, 0xff3366cc);
		setText(a, R.id.supp_suphonenumber, "1390000");
		submit.performClick();
		assertEquals("请上传证图片", toast());
		addPhoto(a, 0xffcc6633);
		setText(a, R.id.supp_suphonenumber, "1390000");
		submit.performClick();
		assertEquals("附属卡手机号不正确", toast());
		// A second click unchecks the box and disables submit again.
		a.findViewById(R.id.supp_check_btn).performClick();
		assertFalse(submit.isEnabled());
		waitFor(() -> false, 500);
		// After a short pause nothing was started, so no failed check led to a submission.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	static ListView list() {
		return cards("8800000000000001", "123456").findViewById(R.id.my_supplementlistview);
	}

	static Activity detail(ListView l, String name) {
		View r = row(l, name);
		// getPositionForView gives the adapter position of the visible row, which performItemClick
		// needs.
		l.performItemClick(r, l.getPositionForView(r), 0);
		Activity d = follow(5000);
		// Polls until the status view shows text, i.e. the card's detail has loaded.
		waitFor(() -> texts(d.findViewById(R.id.supp_status)).size() > 0, 5000);
		return d;
	}

	/** Fills the main-card check (password and SMS code) of the latest dialog and confirms it. */
	static void verify(Activity a) {
		View v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The main card's password, the same one list() logs in with.
		setText(v, R.id.supp_accountpassword, "123456");
		setText(v, R.id.supp_editmessagecode, smsCode(v.findViewById(R.id.supp_sendmessagebtn)));
		v.findViewById(R.id.supp_verify_next).performClick();
	}

	@Test
	public void freezeThenThaw() {
		Activity d = detail(list(), "刘梅");
		d.findViewById(R.id.supp_freeze_card).performClick();
		verify(d);
		ListView l = follow(8000).findViewById(R.id.my_supplementlistview);
		assertTrue(texts(row(l, "刘梅")).contains("冻结"));
		Activity f = detail(l, "刘梅");
		f.findViewById(R.id.supp_unfreeze).performClick();
		verify(f);
		ListView back = follow(8000).findViewById(R.id.my_supplementlistview);
		assertTrue(waitFor(() -> texts(row(back, "刘梅")).contains("正常"), 5000));
	}

	@Test
	public void transferIntoCardChangesBalances() {
		Activity d = detail(list(), "刘梅");
		assertEquals("200.00", ((TextView) d.findViewById(R.id.supp_money)).getText().toString());
		d.findViewById(R.id.supp_account_manager).performClick();
		// Picks the balance option in the account dialog; the amount dialog it opens then becomes
		// the latest dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.supp_money_layout).performClick();
		Dialog m = ShadowDialog.getLatestDialog();
		setText(m.getWindow().getDecorView(), R.id.supp_editmoney, "100");
		m.findViewById(R.id.supp_into).performClick();
		verify(d);
		Activity again = detail(follow(8000).findViewById(R.id.my_supplementlistview), "刘梅");
		assertTrue(waitFor(() -> text(again, R.id.supp_money).equals("300.00"), 5000));
		// The seeded balances trace as: main 2000 - 100 = 1900 here, 2000 + 50 = 2050 after the
		// transfer out, and 2000 + 200 = 2200 after logout moves the card's 200.00 back.
		assertTrue(mainBalance(again, "1900"));
	}

	@Test
	public void transferOutOfCardChangesBalances() {
		Activity d = detail(list(), "刘梅");
		d.findViewById(R.id.supp_account_manager).performClick();
		dialogClick(R.id.supp_money_layout);
		setText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.supp_editmoney, "50");
		dialogClick(R.id.supp_out);
		verify(d);
		Activity again = detail(follow(8000).findViewById(R.id.my_supplementlistview), "刘梅");
		assertTrue(waitFor(() -> text(again, R.id.supp_money).equals("150.00"), 5000));
		assertTrue(mainBalance(again, "2050"));
	}

	@Test
	public void logoutCardMovesBalanceToMainCard() {
		Activity d = detail(list(), "刘梅");
		d.findViewById(R.id.supp_logout_card).performClick();
		verify(d);
		Activity l = follow(8000);
		assertTrue(waitFor(() -> texts(row(l.findViewById(R.id.my_supplementlistview), "刘梅")).contains("已注销"), 5000));
		assertTrue(mainBalance(l, "2200"));
	}

	@Test
	public void activateWaitingCard() {
		Activity d = detail(list(), "张小宝");
		d.findViewById(R.id.supp_activatecard).performClick();
		View v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// Activation takes the new card number and the password entered twice.
		setText(v, R.id.supp_mcno, "8810000000000002");
		setText(v, R.id.supp_password, "654321");
		setText(v, R.id.supp_confirm, "654321");
		v.findViewById(R.id.supp_submitbtn).performClick();
		verify(d);
		Activity a = detail(follow(8000).findViewById(R.id.my_supplementlistview), "张小宝");
		assertTrue(waitFor(() -> text(a, R.id.supp_status).equals("正常"), 5000));
	}

	@Test
	public void changeReservedPhoneAndPassword() {
		Activity d = detail(list(), "刘梅");
		d.findViewById(R.id.supp_account_manager).performClick();
		dialogClick(R.id.supp_phone_layout);
		View p = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		setText(p, R.id.supp_chphonenumber, "13900000011");
		p.findViewById(R.id.supp_submitbtn).performClick();
		verify(d);
		Activity again = detail(follow(8000).findViewById(R.id.my_supplementlistview), "刘梅");
		assertTrue(waitFor(() -> text(again, R.id.supp_phonenumber).equals("13900000011"), 5000));
		again.findViewById(R.id.supp_account_manager).performClick();
		dialogClick(R.id.supp_password_layout);
		View w = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		setText(w, R.id.supp_newpassword, "112233");
		setText(w, R.id.supp_subpassword, "112233");
		w.findViewById(R.id.supp_submitbtn).performClick();
		verify(again);
		follow(8000);
		assertEquals("修改成功", toast());
	}

	@Test
	public void frozenCardReissue() {
		Activity d = detail(list(), "刘梅");
		d.findViewById(R.id.supp_freeze_card).performClick();
		verify(d);
		Activity f = detail(follow(8000).findViewById(R.id.my_supplementlistview), "刘梅");
		// The reissue button only appears for a frozen card, so this waits for it after the
		// freeze.
		waitFor(() -> f.findViewById(R.id.supp_cardreissue).isShown(), 5000);
		f.findViewById(R.id.supp_cardreissue).performClick();
		View r = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		r.findViewById(R.id.supp_addreess).performClick();
		address("延安路100号");
		setText(r, R.id.supp_nowpassword, "123456");
		setText(r, R.id.supp_message_code, smsCode(r.findViewById(R.id.supp_sendmessagebtn)));
		r.findViewById(R.id.supp_submitbtn).performClick();
		ListView l = follow(8000).findViewById(R.id.my_supplementlistview);
		assertTrue(waitFor(() -> texts(row(l, "刘梅")).contains("待补卡"), 5000));
	}

	@Test
	public void cancelFailedApplication() {
		Activity d = detail(list(), "李桂兰");
		assertEquals("审核失败", text(d, R.id.supp_status));
		d.findViewById(R.id.supp_cancer_applyfor).performClick();
		// Confirms the cancel prompt.
		dialogClick(R.id.versionupdate_dialog_update_btn_26);
		ListView l = follow(8000).findViewById(R.id.my_supplementlistview);
		assertTrue(waitFor(() -> texts(row(l, "李桂兰")).contains("已取消"), 5000));
	}

	@Test
	public void editFailedApplicationResubmits() throws Exception {
		Activity d = detail(list(), "李桂兰");
		d.findViewById(R.id.supp_update_applyfor).performClick();
		Activity u = follow(5000);
		// The edit screen opens prefilled with the failed application's data.
		assertTrue(waitFor(() -> text(u, R.id.supp_family).equals("李桂兰"), 5000));
		assertEquals("13900000004", text(u, R.id.supp_suphonenumber));
		u.findViewById(R.id.supp_deleteleftimage).performClick();
		addPhoto(u, 0xff33cc66);
		setText(u, R.id.supp_suphonenumber, "13900000014");
		u.findViewById(R.id.supp_addreess).performClick();
		View a = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// Only the street is changed, so the addressee keeps the old recipient phone and region
		// (asserted at the end) while the card's reserved phone changes separately.
		setText(a, R.id.supp_adressdetail, "文三路18号");
		a.findViewById(R.id.supp_Save).performClick();
		setText(u, R.id.supp_messgeCode, smsCode(u.findViewById(R.id.supp_send_messagebtn)));
		u.findViewById(R.id.supp_submit_update).performClick();
		Activity again = detail(follow(8000).findViewById(R.id.my_supplementlistview), "李桂兰");
		assertTrue(waitFor(() -> text(again, R.id.supp_status).equals("审核中"), 5000));
		assertEquals("13900000014", text(again, R.id.supp_phonenumber));
		assertEquals("李桂兰  13900000004  浙江  杭州  西湖区  文三路18号", text(again, R.id.supp_addressee));
		// The replaced left photo gets a new numeric id other than 3; the untouched right photo
		// keeps id 4.
		assertTrue(photo(again, R.id.supp_imageleft).matches("\\d+") && !photo(again, R.id.supp_imageleft).equals("3"));
		assertEquals("4", photo(again, R.id.supp_image_right));
	}
}
