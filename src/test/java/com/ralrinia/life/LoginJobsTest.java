/*
 * Robolectric tests of login outcomes against the local test server: wrong password, empty fields,
 * a frozen card, first-login password change, activation of an inactive card, automatic login in a
 * new process, and both logout paths. tryLogin() types the card and password and clicks login.
 * nothingStarted() checks that no next screen follows, so refusal tests prove both the message and
 * that the app stays on the login page.
 */
package com.ralrinia.life;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.ralrinia.life.activity.ActivationActivity;
import com.ralrinia.life.activity.LoginActivity;
import com.ralrinia.life.activity.MainActivity;
import com.ralrinia.life.activity.UserAgreementActivity;
import com.ralrinia.life.activity.home.UpdatePasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.HealthCardServer;

public class LoginJobsTest extends AppTestBase {
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static boolean nothingStarted(long ms) {
		// Peeks instead of popping, so it only looks for a started intent and returns true when
		// none appears within ms.
		return !waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, ms);
	}

	private static Activity tryLogin(Activity login, String card, String password) {
		type(login, R.id.login_username, card);
		type(login, R.id.login_password, password);
		login.findViewById(R.id.login_button).performClick();
		return login;
	}

	@Test
	public void wrongPasswordShowsServerMessageAndStays() {
		// The server's own message for a wrong password is shown and no screen starts.
		tryLogin(launch(), "8800000000000001", "654321");
		assertTrue(waitFor(() -> "密码错误".equals(toast()), 8000));
		assertTrue(nothingStarted(500));
	}

	@Test
	public void emptyFieldsArePromptedAndNothingSent() {
		Activity login = launch();
		type(login, R.id.login_username, "");
		login.findViewById(R.id.login_button).performClick();
		assertEquals("请输入卡号", toast());
		type(login, R.id.login_username, "8800000000000001");
		login.findViewById(R.id.login_button).performClick();
		assertEquals("请输入密码", toast());
		// After a second of waiting, the password prompt must still be the last toast, so no
		// server reply replaced it.
		assertTrue(nothingStarted(1000));
		assertEquals("请输入密码", toast());
	}

	@Test
	public void frozenCardIsRefused() {
		tryLogin(launch(), "8800000000000004", "333333");
		assertTrue(waitFor(() -> "账号已冻结,请联系客服！".equals(toast()), 8000));
		assertTrue(nothingStarted(500));
	}

	@Test
	public void firstLoginChangesPassword() {
		Activity upd = loginAs("8800000000000002", "111111");
		assertTrue(upd instanceof UpdatePasswordActivity);
		assertTrue(waitFor(() -> texts(upd.getWindow().getDecorView()).contains("138****0002"), 8000));
		upd.findViewById(R.id.account_sendmessage).performClick();
		// Poll the server's record of the sent SMS code, then type it back into the form.
		assertTrue(waitFor(() -> HealthCardServer.lastSmsCode("8800000000000002") != null, 8000));
		type(upd, R.id.location_password, "111111");
		type(upd, R.id.update_password_new, "999999");
		type(upd, R.id.update_password_news, "999999");
		type(upd, R.id.account_editmesasgecode, HealthCardServer.lastSmsCode("8800000000000002"));
		upd.findViewById(R.id.btn_modify_ok).performClick();
		Activity login = follow(8000);
		assertEquals("修改用户信息成功", toast());
		// Once changed, the old password is refused and the new one reaches MainActivity.
		tryLogin(login, "8800000000000002", "111111");
		assertTrue(waitFor(() -> "密码错误".equals(toast()), 8000));
		tryLogin(login, "8800000000000002", "999999");
		assertTrue(follow(8000) instanceof MainActivity);
	}

	@Test
	public void inactiveCardAgreesAndActivates() {
		Activity agree = loginAs("8800000000000003", "222222");
		assertTrue(agree instanceof UserAgreementActivity);
		agree.findViewById(R.id.user_agreement_check_area).performClick();
		agree.findViewById(R.id.user_agreement_next).performClick();
		Activity act = follow(8000);
		assertTrue(act instanceof ActivationActivity);
		// Wait for active_safety before filling the form; the card number must show on the page.
		assertTrue(waitFor(() -> act.findViewById(R.id.active_safety).isShown(), 8000));
		assertTrue(texts(act.getWindow().getDecorView()).contains("8800000000000003"));
		type(act, R.id.activation_id_card, "310115199003030033");
		type(act, R.id.activation_phone, "13800001111");
		type(act, R.id.activation_edit_cvv, "123");
		act.findViewById(R.id.activation_button).performClick();
		Activity login = follow(8000);
		tryLogin(login, "8800000000000003", "222222");
		assertTrue(follow(8000) instanceof MainActivity);
	}

	@Test
	public void autoLoginWithSavedHash() throws Exception {
		loginAs("8800000000000001", "123456");
		// The saved login survives into a fresh process, so launch goes straight to MainActivity
		// and the mine page loads the user.
		endProcess();
		asNewProcess();
		Activity home = launch();
		assertTrue(home instanceof MainActivity);
		home.findViewById(R.id.main_tab_mine).performClick();
		assertTrue(waitFor(() -> texts(home.getWindow().getDecorView()).contains("小明"), 8000));
	}

	@Test
	public void logoutFromMinePage() {
		Activity main = loginAs("8800000000000001", "123456");
		main.findViewById(R.id.main_tab_mine).performClick();
		assertTrue(waitFor(() -> main.findViewById(R.id.mine_my_logout) != null, 5000));
		main.findViewById(R.id.mine_my_logout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.versionupdate_dialog_update_btn_26).performClick();
		assertTrue(follow(8000) instanceof LoginActivity);
		// The default x tells a missing key apart from one cleared to the empty string, which is
		// what logout must leave.
		assertEquals("", app().getSharedPreferences("UserCity", 0).getString("McNonew", "x"));
	}

	@Test
	public void logoutByBackFromMain() {
		Activity main = loginAs("8800000000000001", "123456");
		main.onBackPressed();
		// Back on main asks for confirmation in the same dialog the mine-page logout uses.
		ShadowDialog.getLatestDialog().findViewById(R.id.versionupdate_dialog_update_btn_26).performClick();
		assertTrue(follow(8000) instanceof LoginActivity);
		assertEquals("", app().getSharedPreferences("UserCity", 0).getString("McNonew", "x"));
	}
}
