package app.sdk;

/**
 * Static entry point that delegates to
 *
 * @see SdkCore
 */
public final class SdkFacade {

    /**
     * Created when the class loads; every static call goes through this one instance.
     */
    public static SdkCore sdk = new SdkCore();

    /**
     * Returns the version string of the shared SdkCore.
     */
    public static String getVersion() {
        return sdk.getVersion();
    }
}
