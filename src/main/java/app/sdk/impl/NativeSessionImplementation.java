package app.sdk.impl;

import android.webkit.WebView;

import app.sdk.ad.AdConfigurator;
import app.sdk.session.VerificationResource;

import org.json.JSONObject;

import java.util.Map;

/**
 * Session of a native ad: it has no WebView of its own, so one is created to run the verification
 * scripts and receive the session's calls.
 */
public final class NativeSessionImplementation extends AdSessionImplementation {

    public final Map<String, VerificationResource> verifications;
    public final String vendorKey;

    public NativeSessionImplementation(Map<String, VerificationResource> verifications, String vendorKey) {
        this.verifications = verifications;
        this.vendorKey = vendorKey;
    }

    /**
     * Needs SdkCore.init first, for AdConfigurator's context.
     */
    @Override
    public void initialize() {
        webView = new WebView(AdConfigurator.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        for (VerificationResource verification : verifications.values()) {
            // A resource without url has nothing to load.
            if (verification.url == null) continue;
            publish("var s = document.createElement('script'); s.src = "
                    + JSONObject.quote(verification.url.toString())
                    + "; document.head.appendChild(s);");
        }
        publish("sdkBridge.init(\"native\", " + JSONObject.quote(vendorKey) + ")");
    }
}
