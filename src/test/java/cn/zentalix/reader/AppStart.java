/*
 * Walks the app's start as a user would see it, with the stub server up, and saves a 720 by 1280
 * PNG of every screen reached. The splash screen runs first. The test then follows whatever
 * activity the splash starts. On a guide it pages through each page and taps the last one to reach
 * home. It asserts that the walk ends on the home screen.
 */
package cn.zentalix.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zentalix.reader.activity.GuideActivity;
import cn.zentalix.reader.activity.HomeActivity;
import cn.zentalix.reader.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: the stub book server on loopback, then the app from its launcher
 * screen as a user starts it, through the guide to the home screen; each screen it reaches is
 * saved as a PNG under target/screens. Not part of the test run (its name ends in no "Test").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/**
	 * Native graphics mode is set on the class so that drawing into a bitmap produces real pixels
	 * in the saved images.
	 */
	@Test
	public void start() throws Exception {
		System.out.println("book server: " + StubServerRule.server().getUrl());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		save(splash, "1-splash");
		// Advancing the main looper 4.1 seconds of fake time lets the splash's delayed start fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The next screen is built from the class named in the splash's intent, so both the
		// first-launch guide path and the direct-to-home path work.
		Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		if (screen instanceof GuideActivity) {
			ViewPager pager = (ViewPager) screen.findViewById(R.id.guide_viewpager);
			for (int i = 0; i < pager.getAdapter().getCount(); i++) {
				// Each page is shown without animation and the looper is idled before saving, so
				// the drawn frame shows that page settled.
				pager.setCurrentItem(i, false);
				shadowOf(Looper.getMainLooper()).idle();
				save(screen, "2-guide-" + (i + 1));
			}
			// Takes the pager's last child as the final page; its centre image is the tap that
			// leaves the guide.
			View image = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.image_center);
			image.performClick();
			next = shadowOf(screen).getNextStartedActivity();
			screen = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		}
		assertEquals(HomeActivity.class, screen.getClass());
		// A condition that is already true idles the main looper once, so queued posts have run
		// before the home screen is drawn.
		StubServerRule.idleUntil(() -> true);
		save(screen, "3-home");
		System.out.println("screens saved in target/screens");
	}

	private static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Measuring and laying out at exactly 720 by 1280 gives the view tree a fixed size to draw
		// into the bitmap.
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		// mkdirs is harmless when the folder already exists, so each run overwrites the same file
		// names.
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
