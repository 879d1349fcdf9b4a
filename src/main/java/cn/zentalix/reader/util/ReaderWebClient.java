package cn.zentalix.reader.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps a page's links inside its WebView and reports when a page starts, fails and finishes.
 */
public class ReaderWebClient extends WebViewClient {
	private final WebView webView;
	private boolean isError;
	private LoadStartListener startListener;
	private ErrorListener errorListener;
	private LoadFinishListener finishListener;

	public ReaderWebClient(Context context, WebView webView) {
		this.webView = webView;
	}

	/**
	 * Sets the WebView up for the book server's pages.
	 */
	public void initSettings() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
	}

	/**
	 * Called before each load: the page has no error yet.
	 */
	public void resetError() {
		isError = false;
	}

	public void setLoadStartListener(LoadStartListener listener) {
		startListener = listener;
	}

	public void setErrorListener(ErrorListener listener) {
		errorListener = listener;
	}

	public void setLoadFinishListener(LoadFinishListener listener) {
		finishListener = listener;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		resetError();
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		isError = false;
		if (startListener != null)
			startListener.onLoadStarted(url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		isError = true;
		if (errorListener != null)
			errorListener.onErrorReceived();
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		if (request.isForMainFrame())
			onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
	}

	/**
	 * A page that failed keeps the loading page's error shown.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (!isError && finishListener != null)
			finishListener.onLoadFinished();
	}
}
