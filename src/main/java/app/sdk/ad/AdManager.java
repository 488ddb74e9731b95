package app.sdk.ad;

import b.f.a.a.a.e.a_2;

/**
 * Argument checks and ad events of the SDK
 */
public final class AdManager {

    /**
     * Throws IllegalArgumentException with the given message when value is null.
     */
    public static void requireNonNull(Object value, String message) {
        if (value == null) throw new IllegalArgumentException(message);
    }

    /**
     * An ad was closed: loads the next interstitial, so one is ready for the next show.
     */
    public static void onAdEvent() {
        a_2.a();
    }
}
