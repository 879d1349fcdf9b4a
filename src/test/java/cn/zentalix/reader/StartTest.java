/*
 * Checks the launch flow and the online settings against the stub book server. launch runs the
 * splash past its delay and returns the intent it started. On a first launch the guide opens and
 * the first-guide flag for this version code is cleared. A later launch then goes straight to
 * home. The guide leaves only from its last page. applyOnlineConfig sets the replace switch, the
 * version code and the three sensitive-word lists.
 */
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
import cn.zentalix.reader.proguard.AppPaths;
import cn.zentalix.reader.util.OnlineConfigHelper;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		// Starting the stub server and pointing the app's host at it before each test lets the
		// app's requests be answered on loopback.
		StubServerRule.server();
	}

	private Intent launch() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		// Idling 4.1 seconds of fake time lets the splash's delayed start run; after that the
		// splash must be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
		assertTrue(controller.get().isFinishing());
		return shadowOf(controller.get()).getNextStartedActivity();
	}

	@Test
	public void firstLaunchOpensGuideThenHome() {
		Intent next = launch();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		int version = BookApplication.versionCode;
		// The flag key is the version code joined to "first_guide"; true is the default, so
		// reading false proves the guide marked this version as seen.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean(version + "first_guide", true));
		assertEquals(12, version);
		// The word list is fetched in the background, so the test waits until it arrives before
		// checking the stub server's list.
		StubServerRule.idleUntil(() -> BookApplication.getBookSensitiveWords() != null);
		assertEquals(Arrays.asList("23"), BookApplication.getBookSensitiveWords().getList());

		// Preferences persist within the test, so the second launch sees the cleared flag and
		// skips the guide.
		next = launch();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void onlyTheLastGuidePageEntersTheApp() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		shadowOf(Looper.getMainLooper()).idle();
		// A tap on the first page's image must start nothing.
		pager.getChildAt(0).findViewById(R.id.image_center).performClick();
		assertEquals(null, shadowOf(guide).getNextStartedActivity());

		// Page index 2 is taken as the last guide page; its image is expected to be visible and to
		// start home and finish the guide.
		pager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		View last = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.image_center);
		assertEquals(View.VISIBLE, last.getVisibility());
		last.performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void onlineConfigSetsTheSwitchAndTheWordLists() throws Exception {
		OnlineConfigHelper helper = new OnlineConfigHelper(RuntimeEnvironment.getApplication());
		// All values arrive as JSON strings: "1" and "12" must be read as a true switch and the
		// number 12. The search list is split on the comma, with the space trimmed, into two
		// words.
		helper.applyOnlineConfig(new JSONObject("{\"replace_word_switch\":\"1\",\"replace_version_code\":\"12\","
				+ "\"search_sensitive_words\":\"赌博, 色情\",\"book_sensitive_words\":\"23\"}"));
		assertTrue(AppPaths.replaceWordEnabled);
		assertEquals(12, AppPaths.replaceVersionCode);
		assertEquals(Arrays.asList("赌博", "色情"), BookApplication.getSearchSensitiveWords().getList());
		assertEquals(Arrays.asList("23"), BookApplication.getBookSensitiveWords().getList());
		// A list missing from the config is left empty, not null.
		assertTrue(BookApplication.getReadSensitiveWords().getList().isEmpty());

		// A config holding only the switch turns it off; the test does not check what happens to
		// the other fields.
		helper.applyOnlineConfig(new JSONObject("{\"replace_word_switch\":\"0\"}"));
		assertFalse(AppPaths.replaceWordEnabled);
	}
}
