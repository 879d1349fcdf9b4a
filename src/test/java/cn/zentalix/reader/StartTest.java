package cn.zentalix.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import cn.zentalix.reader.activity.GuideActivity;
import cn.zentalix.reader.activity.HomeActivity;
import cn.zentalix.reader.activity.SplashActivity;
import cn.zentalix.reader.app.BookApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		StubServerRule.server();
	}

	private Intent launch() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
		assertTrue(controller.get().isFinishing());
		return shadowOf(controller.get()).getNextStartedActivity();
	}

	@Test
	public void firstLaunchOpensGuideThenHome() {
		Intent next = launch();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		int version = BookApplication.versionCode;
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean(version + "first_guide", true));

		next = launch();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
	}
}
