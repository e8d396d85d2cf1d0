/*
 * Covers the "more" tab and related screens. It checks the version label, the feedback dialog,
 * dialling the service number, the user agreement and join-us pages, and the update dialog, which
 * is offered or not depending on the installed versionCode. It also checks the API test screen's
 * log, and that feedback sent later shows up when the advice list is opened again. Intents are
 * read from the application-wide queue, and feedback goes through a single helper that waits for
 * its dialog to close.
 */
package com.ralrinia.life;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.base.hkw.activity.HkwBaseActivity;
import com.ralrinia.life.activity.more.JoinUsActivity;
import com.ralrinia.life.activity.more.UserAgreementCheckActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class MoreJobsTest extends AppTestBase {
	private static Dialog versionDialog() {
		// Matches any dialog that is still showing and holds verson_root. Returning null when none
		// is showing lets the tests poll for the dialog being dismissed.
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.findViewById(R.id.verson_root) != null)
				return d;
		return null;
	}

	private static Intent nextActivity() {
		// This reads and removes the next intent the application started, so each call sees a
		// newer one.
		return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static Activity moreTab() {
		Activity main = loginAs("8800000000000001", "123456");
		// The more tab lives inside the main activity, so that activity is returned and no new
		// screen has to be followed.
		main.findViewById(R.id.main_tab_more).performClick();
		return main;
	}

	private static void sendFeedback(Activity main, String text) {
		main.findViewById(R.id.mine_advises).performClick();
		Dialog fb = ShadowDialog.getLatestDialog();
		((EditText) fb.findViewById(R.id.advises_context)).setText(text);
		((EditText) fb.findViewById(R.id.advices_phone)).setText("13800000000");
		fb.findViewById(R.id.send_button).performClick();
		// Callers go on tapping the main screen right after this, so the dialog must have closed
		// within 8 s, or the test fails here.
		assertTrue(waitFor(() -> !fb.isShowing(), 8000));
	}

	@Test
	public void moreTabVersionFeedbackDialAgreementAndJoinUs() {
		Activity main = moreTab();
		assertEquals("1.0", ((TextView) main.findViewById(R.id.verson_name)).getText().toString());
		sendFeedback(main, "希望增加夜间门诊");
		assertEquals("建议提交成功", toast());
		main.findViewById(R.id.mine_call_service).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.send_phonenumber).performClick();
		// The call button in the dial dialog starts an intent holding the service number.
		assertEquals("tel:4000001234", nextActivity().getDataString());
		main.findViewById(R.id.mine_user_agreement).performClick();
		Activity agreement = follow(8000);
		assertTrue(agreement instanceof UserAgreementCheckActivity);
		assertNotNull(shadowOf((WebView) agreement.findViewById(R.id.user_agreement_check_webview)).getLastLoadedUrl());
		agreement.findViewById(R.id.comm_back).performClick();
		// Going back from the agreement returns to the main activity, and its join-us entry is
		// tapped at once.
		follow(8000).findViewById(R.id.mine_join_us).performClick();
		assertTrue(follow(8000) instanceof JoinUsActivity);
	}

	@Test
	public void newerVersionIsOfferedDownloadedAndInstalled() {
		// External storage is reported as mounted, so the downloaded package has somewhere to be
		// written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity login = launch();
		assertTrue(waitFor(() -> versionDialog() != null, 8000));
		// The dialog appears at launch, before login; here it is turned down.
		versionDialog().findViewById(R.id.versionupdate_dialog_notupdate_btn_26).performClick();
		assertTrue(waitFor(() -> versionDialog() == null, 2000));
		((EditText) login.findViewById(R.id.login_username)).setText("8800000000000001");
		((EditText) login.findViewById(R.id.login_password)).setText("123456");
		login.findViewById(R.id.login_button).performClick();
		follow(10000);
		// Turning the dialog down at launch does not stop it from being offered again after login.
		assertTrue(waitFor(() -> versionDialog() != null, 8000));
		Dialog d = versionDialog();
		d.findViewById(R.id.versionupdate_dialog_update_btn_26).performClick();
		// A one-element array lets the lambda store the intent, because captured locals must be
		// effectively final.
		Intent[] install = new Intent[1];
		assertTrue(waitFor(() -> (install[0] = nextActivity()) != null, 8000));
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		// The installed package must be at least 32 * 1024 = 32768 bytes, so a real file was
		// downloaded.
		assertTrue(new File(install[0].getData().getPath()).length() >= 32 * 1024);
	}

	@Test
	public void sameOrOlderVersionIsNotOffered() {
		// With versionCode 2 installed, no dialog shows at launch. Raising it to 3 before login
		// keeps the dialog away after login as well.
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 2;
		Activity login = launch();
		assertFalse(waitFor(() -> versionDialog() != null, 2000));
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 3;
		((EditText) login.findViewById(R.id.login_username)).setText("8800000000000001");
		((EditText) login.findViewById(R.id.login_password)).setText("123456");
		login.findViewById(R.id.login_button).performClick();
		follow(10000);
		assertFalse(waitFor(() -> versionDialog() != null, 2000));
	}

	@Test
	public void apiTestScreenLogsEachResult() {
		Activity main = loginAs("8800000000000001", "123456");
		((HkwBaseActivity) main).GotoOtherActivity("AKEY_TestInterface", "0");
		Activity test = follow(8000);
		TextView log = (TextView) test.findViewById(R.id.test_log);
		test.findViewById(R.id.test_record).performClick();
		test.findViewById(R.id.test_activity).performClick();
		test.findViewById(R.id.test_member).performClick();
		// The test accepts either the TextView's line count or the number of newline-separated
		// parts, because getLineCount depends on layout.
		assertTrue(waitFor(() -> log.getLineCount() >= 3 || log.getText().toString().split("\n").length >= 3, 8000));
		String text = log.getText().toString();
		// The record query succeeds, the team-list request is logged, and the member call reports
		// that no user is logged in.
		assertTrue(text, text.contains("RecordQueryThread: 成功") && text.contains("TeamListRequest") && text.contains("未登录"));
	}

	@Test
	public void screenOpenedAgainGetsFreshDataFromBackgroundSync() {
		Activity main = moreTab();
		// The first visit shows only the feedback already on the server. The feedback sent
		// afterwards has to appear when the list is opened a second time.
		main.findViewById(R.id.main_tab_mine).performClick();
		main.findViewById(R.id.mine_my_advieses_feed).performClick();
		Activity advises = follow(8000);
		assertTrue(waitFor(() -> texts(advises.getWindow().getDecorView()).contains("希望增加更多体检机构"), 8000));
		advises.findViewById(R.id.comm_back).performClick();
		Activity back = follow(8000);
		back.findViewById(R.id.main_tab_more).performClick();
		sendFeedback(back, "希望增加夜间门诊");
		back.findViewById(R.id.main_tab_mine).performClick();
		back.findViewById(R.id.mine_my_advieses_feed).performClick();
		Activity again = follow(8000);
		assertTrue(waitFor(() -> texts(again.getWindow().getDecorView()).contains("希望增加夜间门诊"), 8000));
	}
}
