/*
 * Robolectric tests that drive the account screens of the mine tab against the HealthCardServer
 * started on this machine, using the login, navigation, dialog and waiting helpers of AppTestBase.
 * Each test signs in as card 8800000000000001 with password 123456 and expects the nickname 小明. It
 * then changes a value through the account info dialogs and checks the value on screen and, after
 * a fresh login, on the mine tab. SMS steps read the code that the server recorded for the card.
 */
package com.ralrinia.life;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.project.hkw.routing.ActivityRouter;
import com.ralrinia.life.activity.mine.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.HealthCardServer;

public class AccountJobsTest extends AppTestBase {
	@Before
	public void freshData() throws Exception {
		// Calls start again before every test with the port the base class chose, so the server
		// address given to the app still matches.
		HealthCardServer.start(port);
	}

	static Activity mine(String card, String password) {
		app().getSharedPreferences("UserCity", 0).edit().putString("McNonew", "").commit();
		Activity home = loginAs(card, password);
		home.findViewById(R.id.main_tab_mine).performClick();
		// The phone label filling in is the sign that the account data has arrived, and up to 5 s
		// of main-looper time is allowed for it.
		waitFor(() -> home.findViewById(R.id.mine_account_phone) != null && ((TextView) home.findViewById(R.id.mine_account_phone)).length() > 0, 5000);
		return home;
	}

	static Activity account() {
		mine("8800000000000001", "123456").findViewById(R.id.mine_user_message).performClick();
		// The app starts the info screen itself, so follow picks up that intent and starts it.
		Activity a = follow(5000);
		waitFor(() -> ((TextView) a.findViewById(R.id.account_info_phone)).length() > 0, 5000);
		return a;
	}

	static View open(Activity a, int entry) {
		a.findViewById(entry).performClick();
		// The entry must show its dialog during the click, because the latest dialog is read right
		// away.
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	static void submitCode(Activity a, String code) {
		// This reads whichever dialog is latest, so it must be the SMS code dialog opened by the
		// previous step.
		View v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((EditText) v.findViewById(R.id.account_editmesasgecode)).setText(code);
		v.findViewById(R.id.accouant_submit_phonenumber).performClick();
	}

	@Test
	public void mineTabShowsCardAndOpensEntries() {
		Activity home = mine("8800000000000001", "123456");
		assertTrue(texts(home.getWindow().getDecorView()).containsAll(Arrays.asList("小明", "zhangming@example.com", "13800000001", "2000", "50", "2030-12-31")));
		int[] entries = { R.id.mine_user_message, R.id.mine_advances_record, R.id.mine_insurance_record, R.id.mine_claims_record, R.id.mine_my_members,
				R.id.mine_my_appoinment, R.id.mine_my_supplementcard, R.id.mine_my_messagest, R.id.mine_my_advieses_feed, R.id.mine_mupoints };
		Class<?>[] screens = { AccountInfoActivity.class, AdvancesRecordActivity.class, InsuranceRecordActivity.class, ClaimsRecordActivity.class,
				MyMembersActivity.class, MyMakeAppointmentActivity.class, MySupplementCardActivity.class, MyMessagesActivity.class,
				MyAdvisesActivity.class, MyPointsActivity.class };
		// The three arrays run in parallel. For example, index 7, the messages entry, must open
		// MyMessagesActivity with the card number as its ActivityDataMark.
		String[] marks = { "0", "0", "1", "2", "0", "0", "4", "8800000000000001", "0", "0" };
		for (int i = 0; i < entries.length; i++) {
			// After the first round, each round starts its own mine page through the router
			// instead of reusing home.
			Activity tab = i == 0 ? home : start(ActivityRouter.newActivityIntent(app(), "AKEY_MinePage", "0"));
			waitFor(() -> ((TextView) tab.findViewById(R.id.mine_account_phone)).length() > 0, 5000);
			tab.findViewById(entries[i]).performClick();
			// Pausing mirrors leaving the screen. The started intent is then taken from the
			// application's queue rather than actually launched.
			new Instrumentation().callActivityOnPause(tab);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertEquals(marks[i], next.getStringExtra("ActivityDataMark"));
		}
	}

	@Test
	public void nicknameEditShowsAndLasts() {
		Activity a = account();
		View d = open(a, R.id.account_info_nickname_modify);
		((EditText) d.findViewById(R.id.update_name)).setText("大明");
		d.findViewById(R.id.btn_modify_ok).performClick();
		assertTrue(waitFor(() -> text(a, R.id.account_info_nicknames).equals("大明"), 5000));
		new Instrumentation().callActivityOnPause(a);
		// A new login that reads the mine tab shows the nickname lasted beyond the screen it was
		// edited on.
		assertTrue(texts(mine("8800000000000001", "123456").getWindow().getDecorView()).contains("大明"));
	}

	@Test
	public void emailEditShowsAndLasts() {
		Activity a = account();
		View d = open(a, R.id.account_info_email);
		((EditText) d.findViewById(R.id.update_email)).setText("daming@example.com");
		d.findViewById(R.id.btn_modifyemail_ok).performClick();
		assertTrue(waitFor(() -> text(a, R.id.account_info_emailtext).equals("daming@example.com"), 5000));
		new Instrumentation().callActivityOnPause(a);
		assertTrue(texts(mine("8800000000000001", "123456").getWindow().getDecorView()).contains("daming@example.com"));
	}

	@Test
	public void birthdayPickedShowsAndLasts() {
		Activity a = account();
		View d = open(a, R.id.account_birthdaylayout);
		d.findViewById(R.id.update_name).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so month 1 is February, and the field reads 1981-2-2
		// without zero padding.
		picker.updateDate(1981, 1, 2);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(waitFor(() -> "1981-2-2".equals(((TextView) d.findViewById(R.id.update_name)).getText().toString()), 2000));
		assertEquals("1981-2-2", ((TextView) d.findViewById(R.id.update_name)).getText().toString());
		d.findViewById(R.id.btn_modify_ok).performClick();
		assertTrue(waitFor(() -> text(a, R.id.account_showbirthday).equals("1981-2-2"), 5000));
		new Instrumentation().callActivityOnPause(a);
		Activity again = account();
		assertEquals("1981-2-2", text(again, R.id.account_showbirthday));
	}

	@Test
	public void dialogsRefuseEmptyFutureAndMismatched() {
		Activity a = account();
		View d = open(a, R.id.account_birthdaylayout);
		TextView date = d.findViewById(R.id.update_name);
		// An empty date and a far-future date are each refused with a toast before any update is
		// queued.
		date.setText("");
		d.findViewById(R.id.btn_modify_ok).performClick();
		assertEquals("日期不能为空", toast());
		date.setText("2999-1-1");
		d.findViewById(R.id.btn_modify_ok).performClick();
		assertEquals("生日不能大于当前时间", toast());
		View p = open(a, R.id.account_info_password_modify);
		((EditText) p.findViewById(R.id.location_password)).setText("123456");
		((EditText) p.findViewById(R.id.update_password_new)).setText("654321");
		((EditText) p.findViewById(R.id.update_password_news)).setText("654322");
		// The new and confirmation passwords differ by one digit, which gives 密码不一致.
		p.findViewById(R.id.comfirm_the_submission).performClick();
		assertEquals("密码不一致", toast());
		((EditText) p.findViewById(R.id.location_password)).setText("111111");
		// With a wrong current password the expected toast becomes 当前密码不正确, even though the new
		// entries still differ, so the current-password check is the one reported.
		p.findViewById(R.id.comfirm_the_submission).performClick();
		assertEquals("当前密码不正确", toast());
	}

	@Test
	public void phoneChangeNeedsTheSmsCode() {
		Activity a = account();
		View d = open(a, R.id.account_info_phone_bind);
		((EditText) d.findViewById(R.id.update_phone)).setText("13911112222");
		d.findViewById(R.id.btn_modifyphone_ok).performClick();
		// Confirming the number opens an SMS dialog, whose send button makes the server record a
		// code for the card.
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.account_sendmessage).performClick();
		assertTrue(waitFor(() -> HealthCardServer.lastSmsCode("8800000000000001") != null, 5000));
		// Submits a code that is sure to differ from the real one: 000000, or 111111 if the
		// server's code happens to be 000000.
		submitCode(a, "000000".equals(HealthCardServer.lastSmsCode("8800000000000001")) ? "111111" : "000000");
		assertTrue(waitFor(() -> "短信验证码错误".equals(toast()), 5000));
		submitCode(a, HealthCardServer.lastSmsCode("8800000000000001"));
		assertTrue(waitFor(() -> text(a, R.id.account_info_phone).equals("13911112222"), 5000));
		// The nickname must stay 小明, showing that a phone change leaves the other fields as they
		// were.
		assertEquals("小明", text(a, R.id.account_info_nicknames));
		new Instrumentation().callActivityOnPause(a);
		assertTrue(texts(mine("8800000000000001", "123456").getWindow().getDecorView()).contains("13911112222"));
	}

	@Test
	public void passwordChangeWorksOnNextLogin() {
		Activity a = account();
		View p = open(a, R.id.account_info_password_modify);
		((EditText) p.findViewById(R.id.location_password)).setText("123456");
		((EditText) p.findViewById(R.id.update_password_new)).setText("654321");
		((EditText) p.findViewById(R.id.update_password_news)).setText("654321");
		p.findViewById(R.id.comfirm_the_submission).performClick();
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.account_sendmessage).performClick();
		assertTrue(waitFor(() -> HealthCardServer.lastSmsCode("8800000000000001") != null, 5000));
		submitCode(a, HealthCardServer.lastSmsCode("8800000000000001"));
		assertTrue(waitFor(() -> "修改用户信息成功".equals(toast()), 5000));
		assertEquals("zhangming@example.com", text(a, R.id.account_info_emailtext));
		// Clears the saved card again so that the new password is tried through the login form.
		app().getSharedPreferences("UserCity", 0).edit().putString("McNonew", "").commit();
		loginAs("8800000000000001", "654321");
		assertEquals("登录成功", toast());
	}

	@Test
	public void securityAndPlainScreensOpen() {
		account().findViewById(R.id.account_info_security_setup).performClick();
		// The app starts the security setup screen itself. The other screens are opened directly
		// through their router keys.
		assertEquals("设置安保问题", text(follow(5000), R.id.comm_titleid));
		String[][] screens = { { "AKEY_BindPhone", "绑定手机" }, { "AKEY_MyPassWord", "修改密码" }, { "AKEY_My_Collect", "我的收藏" } };
		Activity a = null;
		for (String[] s : screens) {
			a = start(ActivityRouter.newActivityIntent(app(), s[0], "0"));
			assertEquals(s[1], text(a, R.id.comm_titleid));
		}
		// a is the last screen opened, the collection list, which must hold 12 rows from the
		// server data.
		assertEquals(12, ((ListView) a.findViewById(R.id.mycoll_common_listview)).getAdapter().getCount());
	}
}
