/*
 * Callbacks for a WebView: startLoad takes the view and URL and returns a string, and
 * webJsCallback receives a JSInterfaceHelper.
 */
package cn.zentalix.reader.proguard;

import android.webkit.WebView;

import cn.zentalix.reader.util.JSInterfaceHelper;

public interface WebLoadHandler {
    public String startLoad(WebView view, String url);

    public void webJsCallback(JSInterfaceHelper jsInterfaceHelper);
}
