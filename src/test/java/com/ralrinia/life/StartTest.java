/*
 * Drives the app's launch flow and its command dispatch under Robolectric. Each start test hands
 * the launcher intent to run(), which keeps starting whatever activity the app opens next until
 * none follows within four seconds. Along the way show() records every screen in screens and saves
 * a PNG of it, and classes() turns that record into the class sequence the assertions compare. The
 * dispatch tests send named commands through BaseApplication.instance.request via request() and
 * transfer(), then read the current parent back as "key/mark" with parent(). Native graphics mode
 * lets the decor views really draw into those PNGs.
 */
package com.ralrinia.life;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.achievedata.TransferActivity;
import com.base.hkw.stats.ActivityParamMap;
import com.base.hkw.stats.BaseApplication;
import com.base.hkw.stats.DataResponse;
import com.project.hkw.activity.AndyViewPagerActivity;
import com.project.hkw.activity.WelComeActivity;
import com.ralrinia.life.activity.LoginActivity;
import com.ralrinia.life.activity.MainActivity;
import com.ralrinia.life.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start job; also the README start command (-Dtest=StartTest#firstStart, #laterStart or #savedCardStart). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {
	/**
	 * Gives the running test's method name, which show() puts first in each PNG file name.
	 */
	@Rule
	public TestName name = new TestName();
	/**
	 * Activities run() reached in the current test, in start order; JUnit 4 builds a new instance
	 * per test method, so the list starts empty each time.
	 */
	private final List<Activity> screens = new ArrayList<>();

	/** A first start shows the guide (dots follow the page); its last page leads back through the launcher and splash to login. */
	@Test
	public void firstStart() {
		Activity guide = run(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
		assertTrue(guide instanceof AndyViewPagerActivity);
		ViewPager pager = guide.findViewById(R.id.viewpager);
		ViewGroup dots = guide.findViewById(R.id.home_page_viewpager_ad_indicatorone);
		// Jumps without animation to index 4, the last of the five pages, so the fifth dot should
		// now carry the current-slide drawable.
		pager.setCurrentItem(4, false);
		// A condition that is never true turns waitFor into a plain pause of about 300 ms.
		waitFor(() -> false, 300);
		assertEquals(5, dots.getChildCount());
		// getDrawable returns a new Drawable object each call, but drawables from the same
		// resource share one ConstantState, so that is what gets compared.
		assertSame(app().getDrawable(R.drawable.home_slidecurrent).getConstantState(), dots.getChildAt(4).getBackground().getConstantState());
		// The pager keeps neighbouring pages as children too; only the page whose left edge equals
		// the scroll offset is on screen, so only the last page gets the click.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				pager.getChildAt(i).performClick();
			}
		}
		Activity login = run(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// Welcome appears twice because the guide's last page sends the app back through the
		// launcher activity.
		assertEquals(List.of(WelComeActivity.class, AndyViewPagerActivity.class, WelComeActivity.class, SplashActivity.class, LoginActivity.class), classes());
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_password).getVisibility());
	}

	/** A later start goes through the splash to login, after saving the location fix and the city list. */
	@Test
	public void laterStart() {
		// With firststart false the guide is skipped.
		app().getSharedPreferences("phone", 0).edit().putBoolean("firststart", false).commit();
		Activity login = run(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
		assertEquals(List.of(WelComeActivity.class, SplashActivity.class, LoginActivity.class), classes());
		assertEquals(View.VISIBLE, login.findViewById(R.id.login_username).getVisibility());
		// The expected name is the default city LocationClient reports when hkw.city is not set.
		assertEquals("北京市", app().getSharedPreferences("UserCity", 0).getString("loction_cityname", ""));
		// The city list is saved later than login appears, so this polls for up to 3 s.
		assertTrue(waitFor(() -> app().getSharedPreferences("cityslist", 0).getString("cityslist", "").contains("mCityInfoList"), 3000));
	}

	/** With a saved card the splash opens the home tab, whose failed auto-login goes to login. */
	@Test
	public void savedCardStart() {
		app().getSharedPreferences("phone", 0).edit().putBoolean("firststart", false).commit();
		// A saved card number makes the splash open MainActivity; the wrong password makes its
		// auto-login fail and move on to login.
		app().getSharedPreferences("UserCity", 0).edit().putString("McNonew", "8800000000000001").putString("Passwordnew", "wrong").commit();
		run(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
		assertEquals(List.of(WelComeActivity.class, SplashActivity.class, MainActivity.class, LoginActivity.class), classes());
	}

	/** A command reaches the achieve of its name; an unknown one answers error 16. */
	@Test
	public void commandsDispatchByName() {
		launch();
		DataResponse data = request("GetActivityData", "ActivityKey", "AKEY_Login");
		assertEquals(0, data.code);
		assertTrue(data.get("ActivityDataList") instanceof ActivityDataList);
		DataResponse unknown = request("NoSuchCommand");
		assertEquals(16, unknown.code);
		assertTrue(unknown.message.contains("NoSuchCommand"));
	}

	/** TransferActivity pushes the source as parent and trims back to a screen already on the stack; UpdateActivityAgain pops back to its screen. */
	@Test
	public void parentStackFollowsTransfers() {
		launch();
		// Argument order is key, mark, source, sourceMark, while the TransferActivity constructor
		// takes key, source, mark, sourceMark.
		transfer("AKEY_UserAgreement", "1", "AKEY_Login", "0");
		assertEquals("AKEY_Login/0", parent());
		transfer("AKEY_Activation", "2", "AKEY_UserAgreement", "1");
		assertEquals("AKEY_UserAgreement/1", parent());
		request("UpdateActivityAgain", "ActivityKey", "AKEY_UserAgreement", "DataMark", "1");
		assertEquals("AKEY_Login/0", parent());
		// Trace: the stack is Login/0, UserAgreement/1 again; moving to Login, which is already on
		// it, trims back past Login, so the next parent is the splash entry.
		transfer("AKEY_Activation", "2", "AKEY_UserAgreement", "1");
		transfer("AKEY_Login", "0", "AKEY_Activation", "2");
		assertEquals("AKEY_splashactivity/0", parent());
	}

	/**
	 * Params are read as key, value pairs, so callers must pass an even count. The test class name
	 * is used as the source.
	 */
	private static DataResponse request(String command, String... params) {
		ActivityParamMap p = new ActivityParamMap(StartTest.class.getName(), command);
		for (int i = 0; i < params.length; i += 2) {
			p.put(params[i], params[i + 1]);
		}
		return BaseApplication.instance.request(p);
	}

	private static void transfer(String key, String mark, String source, String sourceMark) {
		ActivityParamMap p = new ActivityParamMap(StartTest.class.getName(), "TransferActivity");
		p.put("TransferActivity", new TransferActivity(key, source, mark, sourceMark));
		// Every transfer must answer code 0, so a failed push stops the test here.
		assertEquals(0, BaseApplication.instance.request(p).code);
	}

	private static String parent() {
		ActivityDataList l = (ActivityDataList) request("GetActivityData", "ActivityKey", "AKEY_Login").get("ActivityDataList");
		return l.ParentActiviyKey + "/" + l.ParentDataMark;
	}

	/** Starts the activity, then each one the app opens next, until one waits for the user; prints and saves each screen. */
	private Activity run(Intent intent) {
		Activity a = start(intent);
		while (true) {
			waitFor(() -> false, 100);
			show(a);
			// A one-element array lets the lambda store the intent it polls for, because lambdas
			// capture only effectively final locals.
			Intent[] next = new Intent[1];
			// getNextStartedActivity removes the intent it returns. If none arrives within 4 s,
			// the current activity is taken to be waiting for the user.
			if (!waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 4000)) {
				return a;
			}
			a = start(next[0]);
		}
	}

	private void show(Activity a) {
		screens.add(a);
		View decor = a.getWindow().getDecorView();
		System.out.println(screens.size() + " " + a.getClass().getName() + " " + texts(decor));
		// Bitmap.createBitmap rejects a zero width or height, which a decor view that has not been
		// laid out would give.
		Bitmap b = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(b));
		File dir = new File(System.getProperty("build.dir", "target"), "screens");
		dir.mkdirs();
		// For example, the second screen of firstStart is saved as
		// firstStart-2-AndyViewPagerActivity.png.
		try (FileOutputStream out = new FileOutputStream(new File(dir, name.getMethodName() + "-" + screens.size() + "-" + a.getClass().getSimpleName() + ".png"))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			// An I/O failure becomes an AssertionError, so the test fails instead of needing a
			// throws clause.
			throw new AssertionError(e);
		}
	}

	private List<Class<?>> classes() {
		List<Class<?>> out = new ArrayList<>();
		for (Activity a : screens) {
			out.add(a.getClass());
		}
		return out;
	}
}
