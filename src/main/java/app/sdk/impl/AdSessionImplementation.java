package app.sdk.impl;

import android.webkit.WebView;

import app.sdk.session.AdSession;
import app.sdk.session.AdSessionConfig;
import app.sdk.session.AdSessionOptions;

import org.json.JSONObject;

/**
 * Publishes a session's state to the measurement script of its WebView, one JavaScript call on
 * the {@code sdkBridge} object per change.
 *
 * @see HtmlSessionImplementation
 * @see NativeSessionImplementation
 */
public abstract class AdSessionImplementation {

    public WebView webView;

    /**
     * Prepares the WebView and tells the bridge the kind of session.
     */
    public abstract void initialize();

    public void setOptions(AdSessionOptions options) {
        publish("sdkBridge.setImpressionOwner(" + JSONObject.quote(String.valueOf(options.impressionOwner)) + ")");
    }

    /**
     * Level between 0 and 1, e.g. sdkBridge.setVolume(0.5).
     */
    public void setVolume(float volume) {
        publish("sdkBridge.setVolume(" + volume + ")");
    }

    public void startWith(AdSession session, AdSessionConfig config) {
        String partner = config.owner == null ? null : config.owner.name;
        String partnerVersion = config.owner == null ? null : config.owner.version;
        publish("sdkBridge.start(" + JSONObject.quote(session.id)
                + ", " + JSONObject.quote(config.creativeType.value)
                + ", " + JSONObject.quote(partner)
                + ", " + JSONObject.quote(partnerVersion)
                + ", " + JSONObject.quote(config.customReferenceData) + ")");
    }

    public void publish(String script) {
        webView.evaluateJavascript(script, null);
    }
}
