package app.sdk.session;

/**
 * Options of an ad session
 *
 * @see AdSession
 */
public final class AdSessionOptions {

    /**
     * Who reports the impressions: the native code or the ad's JavaScript.
     */
    public final ScriptOwner impressionOwner;

    public AdSessionOptions(ScriptOwner impressionOwner) {
        this.impressionOwner = impressionOwner;
    }
}
