/*
 * Drives the book detail screen's web page through a failed load and a retry by calling its
 * WebViewClient callbacks directly. The relative url extra must be loaded against the stub
 * server's host with JavaScript on. An error between page start and finish must leave the loading
 * layer and its error view visible. The retry button reloads the page, and a load that finishes
 * without error hides the layer.
 */
package cn.zentalix.reader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.zentalix.reader.R;
import cn.zentalix.reader.StubServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FindBookDetailTest {

	@Test
	public void failedPageShowsErrorAndRetryReloads() {
		String host = StubServerRule.server().getUrl();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindBookDetail.class)
				.putExtra("url", "/darkblue/detail.m?gid=1").putExtra("title", "剑来");
		FindBookDetail detail = Robolectric.buildActivity(FindBookDetail.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		WebView web = detail.find_detail_content;
		String url = shadowOf(web).getLastLoadedUrl();
		// The expected URL is the server host followed by the relative path from the extra.
		assertEquals(host + "/darkblue/detail.m?gid=1", url);
		assertTrue(web.getSettings().getJavaScriptEnabled());

		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		// Code -2 is passed with the error so the error path is taken before the page finishes.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR", url);
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		// The loading layer's second child is the error view, and that view's second child is the
		// button the test taps to retry.
		View error = detail.loadingpage.getChildAt(1);
		assertEquals(View.VISIBLE, detail.loadingpage.getVisibility());
		assertEquals(View.VISIBLE, error.getVisibility());

		((ViewGroup) error).getChildAt(1).performClick();
		// The tap calls reload exactly once; the second started/finished pair, with no error, then
		// clears the layer.
		assertEquals(1, shadowOf(web).getReloadInvocations());
		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertEquals(View.GONE, detail.loadingpage.getVisibility());
	}
}
