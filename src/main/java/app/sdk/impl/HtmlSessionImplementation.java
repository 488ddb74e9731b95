package app.sdk.impl;

import android.webkit.WebView;

/**
 * Session of an HTML ad: publishes on the ad's own WebView.
 */
public final class HtmlSessionImplementation extends AdSessionImplementation {

    public HtmlSessionImplementation(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void initialize() {
        webView.getSettings().setJavaScriptEnabled(true);
        publish("sdkBridge.init(\"html\")");
    }
}
