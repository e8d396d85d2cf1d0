package com.ralrinia.life;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.project.hkw.activity.WelComeActivity;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.backgroundservice.SyncThread;
import com.ralrinia.life.account.AccountManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.HealthCardServer;

/** Runs the app under Robolectric against the replacement server, started once per test class. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		port = HealthCardServer.start(0);
		System.setProperty("hkw.server", "http://127.0.0.1:" + port);
	}

	private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

	/** Each test runs as a new process would: the machine's clock, a fresh AppState, logged out. */
	@Before
	public void asNewProcess() {
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		ProjectApplication.statsCollector = new AppState();
		AccountManager.getInstance().setLoggedIn(false);
	}

	/** Ends what the test's process left running, its screens and its sync thread, before the next test's app starts. */
	@After
	public void endProcess() throws InterruptedException {
		pauseStarted();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof SyncThread) {
				((SyncThread) t).quit();
				t.join(2000);
			}
		}
	}

	/** The list row showing the text, scrolled into view once the list shows it (null if it never does). */
	protected static View row(ListView l, String text) {
		View[] found = new View[1];
		int[] next = {0};
		waitFor(() -> {
			for (int i = 0; i < l.getChildCount(); i++) {
				if (texts(l.getChildAt(i)).contains(text)) {
					found[0] = l.getChildAt(i);
					return true;
				}
			}
			if (l.getCount() > 0) {
				l.setSelection(next[0]++ % l.getCount());
			}
			return false;
		}, 5000);
		return found[0];
	}

	protected static void dialogClick(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Pauses the screens a test left open, as leaving them would, so their refresh timers stop. */
	protected static void pauseStarted() {
		for (ActivityController<? extends Activity> c : started) {
			c.pause();
		}
		started.clear();
	}

	@AfterClass
	public static void stopServer() {
		HealthCardServer.stop();
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Lets the main looper run (timers, posted results) until the condition holds or the time is up. */
	protected static boolean waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			startServices();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return condition.getAsBoolean();
	}

	/** Starts the services the app asked for, as the system would. */
	@SuppressWarnings("unchecked")
	protected static void startServices() {
		Intent i;
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			try {
				Robolectric.buildService((Class<? extends Service>) Class.forName(i.getComponent().getClassName()), i).create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Starts the activity an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	protected static Activity start(Intent intent) {
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
			started.add(c);
			return c.setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the next activity the app starts and starts it. */
	protected static Activity follow(long millis) {
		ShadowApplication sa = shadowOf(RuntimeEnvironment.getApplication());
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = sa.getNextStartedActivity()) != null, millis);
		if (next[0] == null) {
			throw new AssertionError("no activity started");
		}
		return start(next[0]);
	}

	/** A later start: the launcher, the splash screen, then the screen the app opens (login, or home when a login is saved). */
	protected static Activity launch() {
		app().getSharedPreferences("phone", 0).edit().putBoolean("firststart", false).commit();
		Robolectric.buildActivity(WelComeActivity.class, new Intent(app(), WelComeActivity.class)).setup();
		follow(8000);
		return follow(8000);
	}

	/** Logs in from the login screen as a user does and returns the screen the app opens then. */
	protected static Activity loginAs(String card, String password) {
		Activity login = launch();
		((EditText) login.findViewById(R.id.login_username)).setText(card);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_button).performClick();
		return follow(10000);
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The texts a user sees on the screen. */
	protected static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
