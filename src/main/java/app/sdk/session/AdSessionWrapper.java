package app.sdk.session;

/**
 * Ad Session Wrapper container
 *
 * @see AdSession
 */
public final class AdSessionWrapper {

    public final AdSession adSession;

    /**
     * Holds a single ad session; the reference never changes after construction.
     */
    public AdSessionWrapper(AdSession session) {
        this.adSession = session;
    }
}
